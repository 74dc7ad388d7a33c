// Stand-in for Tiny (com.zxy.tiny, the image compression library; not served from any reachable
// Maven repository): compresses one image file on a background thread. A file that does not
// start like an image (JPEG, PNG, GIF, WebP, BMP, HEIF) or does not decode fails. The image is
// decoded (sub-sampled while decoding when it is far larger than needed), scaled so its longest
// side is at most 1280 px (never up), turned upright by its EXIF orientation, and written as a
// JPEG of the options' quality (76 by default) to options.outfile or to a new file in the app's
// cache folder. The callback runs on the main looper.
package com.zxy.tiny.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class FileCompressEngine {

    private static final int MAX_SIDE = 1280;
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "tiny-compress");
        t.setDaemon(true);
        return t;
    });

    /** Compressions started and not yet handed to the main looper. */
    private static final AtomicInteger RUNNING = new AtomicInteger();

    private final String path;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    public FileCompressEngine(String path) {
        this.path = path;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        if (options != null) this.options = options;
        return this;
    }

    /** Starts the compression; the callback hears the result on the main looper. */
    public void compress(final FileCallback callback) {
        final Tiny.FileCompressOptions opts = options;
        final Handler main = new Handler(Looper.getMainLooper());
        RUNNING.incrementAndGet();
        WORKER.execute(() -> {
            String out = null;
            try {
                out = compressNow(path, opts);
            } catch (IOException | RuntimeException | OutOfMemoryError e) {
                out = null;
            }
            final String result = out;
            main.post(() -> {
                if (callback != null) callback.callback(result != null, result);
            });
            RUNNING.decrementAndGet();
        });
    }

    /** Whether a compression is under way (the host waits for it as for the network). */
    public static boolean busy() {
        return RUNNING.get() > 0;
    }

    private static String compressNow(String path, Tiny.FileCompressOptions opts) throws IOException {
        if (path == null || !new File(path).isFile() || !looksLikeImage(new File(path))) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;

        BitmapFactory.Options decode = new BitmapFactory.Options();
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= MAX_SIDE) sample *= 2;
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        if (bitmap == null) return null;

        Matrix matrix = new Matrix();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(w, h));
        if (scale < 1f) matrix.postScale(scale, scale);
        int rotation = exifRotation(path);
        if (rotation != 0) matrix.postRotate(rotation);
        Bitmap scaled = matrix.isIdentity() ? bitmap : Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

        File outFile = opts.outfile != null ? new File(opts.outfile) : newCacheFile();
        File dir = outFile.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) return null;
        int quality = Math.max(0, Math.min(100, opts.quality));
        Bitmap opaque = flatten(scaled);
        boolean written;
        try (OutputStream os = new FileOutputStream(outFile)) {
            written = opaque.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        if (opaque != scaled) opaque.recycle();
        if (scaled != bitmap) scaled.recycle();
        bitmap.recycle();
        return written ? outFile.getAbsolutePath() : null;
    }

    /** Whether the file starts like a JPEG, PNG, GIF, WebP, BMP or HEIF image. */
    private static boolean looksLikeImage(File file) throws IOException {
        byte[] h = new byte[12];
        int n;
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            n = in.read(h);
        }
        if (n < 4) return false;
        if ((h[0] & 0xFF) == 0xFF && (h[1] & 0xFF) == 0xD8) return true;                      // JPEG
        if ((h[0] & 0xFF) == 0x89 && h[1] == 'P' && h[2] == 'N' && h[3] == 'G') return true;   // PNG
        if (h[0] == 'G' && h[1] == 'I' && h[2] == 'F') return true;                            // GIF
        if (h[0] == 'B' && h[1] == 'M') return true;                                           // BMP
        if (n >= 12 && h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F'
                && h[8] == 'W' && h[9] == 'E' && h[10] == 'B' && h[11] == 'P') return true;    // WebP
        return n >= 12 && h[4] == 'f' && h[5] == 't' && h[6] == 'y' && h[7] == 'p';             // HEIF
    }

    /** JPEG has no alpha: draw transparent images on white instead of black. */
    private static Bitmap flatten(Bitmap source) {
        if (!source.hasAlpha()) return source;
        Bitmap opaque = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.RGB_565);
        android.graphics.Canvas canvas = new android.graphics.Canvas(opaque);
        canvas.drawColor(android.graphics.Color.WHITE);
        canvas.drawBitmap(source, 0, 0, null);
        return opaque;
    }

    private static int exifRotation(String path) {
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (o) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static File newCacheFile() {
        File dir = cacheDir();
        String name = "tiny-" + System.currentTimeMillis() + "-" + COUNTER.incrementAndGet() + ".jpg";
        return new File(new File(dir, "tiny"), name);
    }

    /** The app's cache folder (Tiny is used without init, so the application is looked up). */
    private static File cacheDir() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                File dir = ((Context) app).getCacheDir();
                if (dir != null) return dir;
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // no application: fall back to the JVM's temporary folder
        }
        return new File(System.getProperty("java.io.tmpdir"));
    }
}
