package util.text.number.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字字符串运算
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * True when the first number is larger, e.g. version digits "110" against "100". Text that is
     * not a number counts as 0.
     */
    public static boolean isGreater(String first, String second) {
        return toDecimal(first).compareTo(toDecimal(second)) > 0;
    }

    /**
     * value / divisor with the given decimals, rounded half up: ("450", "100", 1) gives "4.5".
     */
    public static String divide(String value, String divisor, int scale) {
        return toDecimal(value).divide(new BigDecimal(divisor), scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Metres as kilometres: ("1234", "1000", 1) gives "1.2km".
     */
    public static String toKilometres(String metres, String divisor, int scale) {
        return divide(metres, divisor, scale) + "km";
    }

    /**
     * An amount typed in yuan as the integer cents the server takes: "12.5" gives "1250".
     */
    public static String parse(String yuan) {
        return toDecimal(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal toDecimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
