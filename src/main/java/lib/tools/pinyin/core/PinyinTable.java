package lib.tools.pinyin.core;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.TreeSet;

/**
 * Pinyin of the characters 一 (U+4E00) to 龥 (U+9FA5), built from pinyin4j's table: PINYINS
 * lists the syllables (index 0 is "no pinyin"), and each character's index is stored as a low
 * byte plus a ninth bit, in three blocks of 7000 characters (HIGH_BITS and LOW_BYTES).
 */
final class PinyinTable {
    static final byte[] BIT_MASKS = {1, 2, 4, 8, 16, 32, 64, (byte) 128};
    static final String[] PINYINS;
    private static final short[] CODES = new short['龥' - '一' + 1];

    static {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        String[] first = new String[CODES.length];
        TreeSet<String> syllables = new TreeSet<>();
        for (int i = 0; i < CODES.length; i++) {
            try {
                String[] all = PinyinHelper.toHanyuPinyinStringArray((char) ('一' + i), format);
                if (all != null && all.length > 0) {
                    first[i] = all[0];
                    syllables.add(all[0]);
                }
            } catch (Exception e) {
                // no reading for this character
            }
        }
        PINYINS = new String[syllables.size() + 1];
        PINYINS[0] = "";
        int n = 1;
        for (String s : syllables) PINYINS[n++] = s;
        for (int i = 0; i < CODES.length; i++) {
            CODES[i] = first[i] == null ? 0 : (short) java.util.Arrays.binarySearch(PINYINS, 1, PINYINS.length, first[i]);
        }
    }

    /** The ninth bits and the low bytes of the characters at offsets 0, 7000 and 14000 from 一. */
    static final byte[][] HIGH_BITS = {highBits(0), highBits(7000), highBits(14000)};
    static final byte[][] LOW_BYTES = {lowBytes(0), lowBytes(7000), lowBytes(14000)};

    private PinyinTable() {
    }

    /** The low bytes of the 7000 characters from offset start. */
    static byte[] lowBytes(int start) {
        byte[] low = new byte[7000];
        for (int i = 0; i < 7000 && start + i < CODES.length; i++) low[i] = (byte) CODES[start + i];
        return low;
    }

    /** The ninth bits of the 7000 characters from offset start, eight to a byte. */
    static byte[] highBits(int start) {
        byte[] high = new byte[875];
        for (int i = 0; i < 7000 && start + i < CODES.length; i++) {
            if ((CODES[start + i] & 256) != 0) high[i / 8] |= BIT_MASKS[i % 8];
        }
        return high;
    }
}
