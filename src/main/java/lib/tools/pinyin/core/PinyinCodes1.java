package lib.tools.pinyin.core;

/**
 * Pinyin indexes of the characters at offsets 0 to 6999 from 一.
 */
final class PinyinCodes1 {
    static final byte[] HIGH_BITS = PinyinTable.highBits(0);
    static final byte[] LOW_BYTES = PinyinTable.lowBytes(0);

    private PinyinCodes1() {
    }
}
