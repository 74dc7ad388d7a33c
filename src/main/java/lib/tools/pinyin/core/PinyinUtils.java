/*
 * Converts a character to its pinyin string. getPinyin checks isPinyinChar, returns "LING" for
 * '〇', and otherwise reads PinyinTable.PINYINS at the index that getIndex builds. Any other
 * character comes back as a one-character string.
 */
package lib.tools.pinyin.core;

/**
 * 汉字转拼音
 */
public final class PinyinUtils {
    public static boolean isPinyinChar(char ch) {
        // An index of 0 counts as no entry. The range test short-circuits, so getIndex only sees
        // characters from '一' on, while '〇' passes through the separate test.
        return '一' <= ch && ch <= '龥' && getIndex(ch) > 0 ? true : '〇' == ch;
    }

    public static String getPinyin(char ch) {
        if (isPinyinChar(ch)) {
            return ch == '〇' ? "LING" : PinyinTable.PINYINS[getIndex(ch)];
        } else {
            return String.valueOf(ch);
        }
    }

    private static int getIndex(char ch) {
        int offset = ch - 19968;
        // 19968 is the code of '一'. An offset of 7005, for example, selects the second table at
        // index 5.
        return 0 <= offset && offset < 7000 ? lookupCode(PinyinTable.HIGH_BITS[0], PinyinTable.LOW_BYTES[0], offset) : (7000 <= offset && offset < 14000 ? lookupCode(PinyinTable.HIGH_BITS[1], PinyinTable.LOW_BYTES[1], offset - 7000) : lookupCode(PinyinTable.HIGH_BITS[2], PinyinTable.LOW_BYTES[2], offset - 14000));
    }

    // low eight bits come from one table, the ninth bit from a packed bit set
    private static short lookupCode(byte[] highBits, byte[] lowBytes, int index) {
        int byteIndex = index / 8;
        int bitIndex = index % 8;
        // Index 13 reads lowBytes[13] and the mask at bitIndex 5 in highBits[1]. A set bit adds
        // 256, so codes span 0 to 511.
        short code = (short) (lowBytes[index] & 255);
        if ((highBits[byteIndex] & PinyinTable.BIT_MASKS[bitIndex]) != 0) {
            code = (short) (code | 256);
        }

        return code;
    }
}
