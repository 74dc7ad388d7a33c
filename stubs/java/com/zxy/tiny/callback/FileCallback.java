// Stand-in for Tiny (com.zxy.tiny, the image compression library; not served from any reachable
// Maven repository): hears the end of a file compression, on the main looper.
package com.zxy.tiny.callback;

public interface FileCallback {
    /** outfile is the compressed JPEG's path when isSuccess, null otherwise. */
    void callback(boolean isSuccess, String outfile);
}
