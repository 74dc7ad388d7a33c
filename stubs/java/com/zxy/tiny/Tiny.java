// Stand-in for Tiny (com.zxy.tiny, the image compression library; not served from any reachable
// Maven repository): Tiny.getInstance().source(path).asFile().withOptions(options)
// .compress(callback) decodes the image file, scales it down so its longest side is at most
// 1280 px (never up), writes it as a JPEG into the app's cache folder and calls back on the
// main looper with the new file's path, or with (false, null) when the file can't be decoded.
package com.zxy.tiny;

import com.zxy.tiny.core.CompressEngine;

public final class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /** Starts a compression of the image file at path. */
    public CompressEngine source(String path) {
        return new CompressEngine(path);
    }

    /** How an image file is compressed. */
    public static class FileCompressOptions {
        /** JPEG quality, 0..100. */
        public int quality = 76;
        /** Where to write the JPEG; null writes a new file in the app's cache folder. */
        public String outfile;
    }
}
