// Stand-in for the update_app library (com.vector.update_app; not on Maven Central): the HTTP
// client the app lends the update dialog, which downloads the new APK through it.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callback);

    void asyncPost(String url, Map<String, String> params, Callback callback);

    /** Downloads url into the file fileName in the folder path. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /**
         * @param progress  the share downloaded, 0 to 1
         * @param totalSize the file's size in bytes
         */
        void onProgress(float progress, long totalSize);

        void onError(String error);

        /** The download is starting. */
        void onBefore();

        /** The download is complete; file is the saved file. */
        void onResponse(File file);
    }
}
