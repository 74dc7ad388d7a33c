package lib.tools.pinyin.core;

/**
 * Pinyin indexes of the characters at offsets 14000 to 20999 from 一.
 */
final class PinyinCodes3 {
    static final byte[] HIGH_BITS = PinyinTable.highBits(14000);
    static final byte[] LOW_BYTES = PinyinTable.lowBytes(14000);

    private PinyinCodes3() {
    }
}
