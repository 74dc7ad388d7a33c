// Stand-in for Tiny (com.zxy.tiny, the image compression library; not served from any reachable
// Maven repository): the source chosen with Tiny.source(path), turned into a file compression
// with asFile().
package com.zxy.tiny.core;

public class CompressEngine {

    private final String path;

    public CompressEngine(String path) {
        this.path = path;
    }

    /** Compresses the source into an image file. */
    public FileCompressEngine asFile() {
        return new FileCompressEngine(path);
    }
}
