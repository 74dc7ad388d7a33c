package lib.tools.pinyin.core;

/**
 * Pinyin indexes of the characters at offsets 7000 to 13999 from 一.
 */
final class PinyinCodes2 {
    static final byte[] HIGH_BITS = PinyinTable.highBits(7000);
    static final byte[] LOW_BYTES = PinyinTable.lowBytes(7000);

    private PinyinCodes2() {
    }
}
