/*
 * Stand-in for OkGo 3.x (not served): writes the response body to destFileDir/destFileName,
 * reporting downloadProgress on the main thread, and answers the written File.
 */
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.SystemClock;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.MainThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    /** At most one progress report per this many milliseconds, besides the final one. */
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String destFileDir;
    private final String destFileName;

    /**
     * @param destFileDir  the folder to write to; when empty, the public Download folder
     * @param destFileName the file name; when empty, the last segment of the URL
     */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("response has no body");

        File dir = isEmpty(destFileDir)
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                : new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create folder " + dir);
        }
        File file = new File(dir, isEmpty(destFileName) ? nameFromUrl(response) : destFileName);

        long total = body.contentLength();
        long done = 0;
        long lastReport = 0;
        boolean written = false;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    report(done, total);
                }
            }
            out.flush();
            written = true;
        } finally {
            if (!written) file.delete();
        }
        // The final report counts a body of unknown length as complete.
        report(done, total > 0 ? total : done);
        return file;
    }

    private void report(long current, long total) {
        final Progress progress = new Progress(current, total);
        if (total == current && total == 0) progress.fraction = 1f;
        MainThread.post(() -> downloadProgress(progress));
    }

    private static String nameFromUrl(okhttp3.Response response) {
        List<String> segments = response.request().url().pathSegments();
        for (int i = segments.size() - 1; i >= 0; i--) {
            if (!segments.get(i).isEmpty()) return segments.get(i);
        }
        return "download";
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
