/*
 * Manages Glide's image caches and bitmap output: it measures and formats the size of Glide's
 * photo cache folder, clears the memory cache on the main thread and the disk cache away from it,
 * shrinks an encoded bitmap toward a target size by lowering compression quality, and writes a
 * bitmap under external storage before asking the media scanner to index it. The size path runs
 * getCacheSize into getFolderSize, then formatSize. All methods are static and share no state.
 */
package com.jalremex.bsbb.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.jalremex.bsbb.app.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * 图片缓存工具
 */
public class ImageCacheUtil {

    /**
     * 删除文件，若为文件夹则删除其下一层的文件
     *
     * @param file 要删除的Flie对象
     */
    public static void deleteFile(File file) {
        // A path that does not exist is ignored.
        if (!file.exists()) {
            return;
        }

        // Only the directory's direct children are deleted; the directory itself stays, and
        // File.delete fails on a non-empty subdirectory, so nested content survives.
        if (file.isDirectory()) {
            final String[] fileNames = file.list();
            for (int i = 0; i < fileNames.length; i++) {
                final File childFile = new File(file, fileNames[i]);
                childFile.delete();
            }
        } else {
            file.delete();
        }
    }

    /**
     * 递归获取传入file文件的大小
     */
    private static long getFolderSize(File file) {
        // Subdirectories add their own recursive totals; an exception at this level ends the loop
        // and the sum gathered so far is returned.
        long size = 0;
        try {
            final File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取格式化的缓存大小
     */
    public static String getCacheSize() {
        String cacheSize;
        try {
            // Any exception while measuring or formatting yields the text 获取失败 instead of a size.
            cacheSize = formatSize(getFolderSize(Glide.getPhotoCacheDir(App.getInstance())));
        } catch (Exception e) {
            e.printStackTrace();
            cacheSize = "获取失败";
        }
        return cacheSize;
    }

    /**
     * 单位转换
     */
    private static String formatSize(double size) {
        // Divides by 1024 step by step and stops at the first unit whose value is below 1: 1536
        // bytes gives 1.5 KB, printed as 1.50KB.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Under 1024 bytes the raw double is printed, so 500 bytes shows as 500.0B.
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // The BigDecimal is built from the double's shortest decimal text, then rounded
            // half-up to two places.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            final BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        final BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 清除内存缓存
     */
    public static boolean clearMemoryCache() {
        // Off the main thread nothing is cleared and false is returned; false is also returned if
        // Glide throws.
        try {
            //只能在主线程执行
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(App.getInstance()).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清除磁盘缓存
     */
    public static boolean clearDiskCache() {
        try {
            //只能在子线程执行
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // On the main thread the clearing is handed to a new thread and true is returned
                // at once, before the cache is actually empty; on a worker thread it clears before
                // returning.
                new Thread(new GlideCacheClearTask()).start();
            } else {
                Glide.get(App.getInstance()).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 压缩图片大小
     */
    public static byte[] compressBitmap(Bitmap bitmap, float targetMaxKB, Bitmap.CompressFormat format) {

        // Quality starts at 80; the first encoding only measures whether any shrinking is needed.
        int quality = 80;
        ByteArrayOutputStream out = null;
        byte[] result = null;

        try {
            out = new ByteArrayOutputStream();

            bitmap.compress(format, quality, out);
            int length = out.toByteArray().length;

            // Size is in KB rounded to two places, e.g. 33,280 bytes gives 32.5.
            double size = (new BigDecimal(length / 1024.0))
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();

            // Each pass re-encodes at the current quality, then lowers it by 10, through 80, 70
            // and down to 0, so at most nine passes run and the last output can still exceed
            // targetMaxKB.
            while (size > targetMaxKB && quality >= 0) {
                // reset empties the stream so it holds only the latest encoding.
                out.reset();
                bitmap.compress(format, quality, out);
                length = out.toByteArray().length;

                size = (new BigDecimal(length / 1024.0))
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue();
                Logger.getInstance().error("size = " + size + "KB");

                quality -= 10;
            }

            // If an exception occurs, result stays null and the caller gets null.
            result = out.toByteArray();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The input bitmap is recycled even when compression fails, so callers must not draw or
        // reuse it afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * 保存大图到相册
     */
    public static void saveBitmapToGallery(final Context context, final Bitmap bitmap) {
        //获取外部存储目录
        final File vFile = Environment.getExternalStorageDirectory();
        // The subfolder is fixed under the external storage root; mkdirs creates every missing
        // level.
        final File cFile = new File(vFile, "/syan/cpg/download");
        if (!cFile.exists()) {
            cFile.mkdirs();
        }

        //创建新文件
        final File destFile = new File(cFile, StringUtils.generateImageName());
        try {
            // Write errors are only printed, and the scan broadcast below still runs for this path
            // even if nothing was written.
            destFile.createNewFile();
            try (FileOutputStream out = new FileOutputStream(destFile)) {
                // Always JPEG at quality 100, whatever the bitmap came from.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast lets gallery apps find the new file.
        Uri uri = Uri.fromFile(destFile);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

}
