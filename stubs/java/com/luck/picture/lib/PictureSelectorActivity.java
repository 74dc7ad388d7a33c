// Stand-in for PictureSelector 2.x's gallery (com.luck.picture.lib; see PictureSelector for why):
// an activity without UI that picks at once, like a user taking the first pictures shown, and
// finishes with RESULT_OK and the picked paths (RESULT_CANCELED when there are none). The
// gallery is the image files (jpg, jpeg, png, webp, gif, bmp; newest first) of the folder named
// by the system property bsbb.gallery.dir, by default the app's external files folder
// "Pictures"; an empty gallery folder first gets three small generated JPEG pictures. The
// preselected pictures come first, then gallery pictures not yet picked, up to the maximum.
// The app's manifest declares it:
//   <activity android:name="com.luck.picture.lib.PictureSelectorActivity"
//             android:theme="@android:style/Theme.NoDisplay" />
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MIME_TYPE = "com.luck.picture.lib.mimeType";
    static final String EXTRA_MAX = "com.luck.picture.lib.max";
    static final String EXTRA_PRESELECTED = "com.luck.picture.lib.preselected";
    /** System property naming the gallery folder. */
    static final String GALLERY_DIR_PROPERTY = "bsbb.gallery.dir";

    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int max = Math.max(1, in.getIntExtra(EXTRA_MAX, 9));
        ArrayList<String> picked = new ArrayList<>();
        ArrayList<String> preselected = in.getStringArrayListExtra(EXTRA_PRESELECTED);
        if (preselected != null) {
            for (String p : preselected) {
                if (picked.size() < max && p != null && !p.isEmpty() && !picked.contains(p)) picked.add(p);
            }
        }
        for (File f : galleryImages(this)) {
            if (picked.size() >= max) break;
            String p = f.getAbsolutePath();
            if (!picked.contains(p)) picked.add(p);
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_RESULT_SELECTION, picked));
        }
        finish();
    }

    /** The gallery folder's pictures, newest first (then by name); generated when it is empty. */
    static List<File> galleryImages(Context context) {
        File dir = galleryDir(context);
        List<File> images = listImages(dir);
        if (images.isEmpty()) {
            generateSamples(dir);
            images = listImages(dir);
        }
        return images;
    }

    static File galleryDir(Context context) {
        String configured = System.getProperty(GALLERY_DIR_PROPERTY);
        if (configured != null && !configured.trim().isEmpty()) return new File(configured.trim());
        File external = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return external != null ? external : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
    }

    private static List<File> listImages(File dir) {
        File[] files = dir.listFiles();
        List<File> images = new ArrayList<>();
        if (files == null) return images;
        for (File f : files) {
            if (f.isFile() && f.length() > 0 && isImageName(f.getName())) images.add(f);
        }
        images.sort(Comparator.comparingLong(File::lastModified).reversed().thenComparing(File::getName));
        return images;
    }

    private static boolean isImageName(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return Arrays.stream(IMAGE_EXTENSIONS).anyMatch(lower::endsWith);
    }

    /** Three 640x480 JPEG pictures, each a coloured field with its number. */
    private static void generateSamples(File dir) {
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        int[] colors = {Color.rgb(230, 120, 60), Color.rgb(70, 140, 210), Color.rgb(90, 170, 100)};
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        text.setTextSize(160);
        text.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < colors.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(colors[i]);
            canvas.drawText(String.valueOf(i + 1), 320, 300, text);
            File out = new File(dir, String.format(Locale.ROOT, "sample-%d.jpg", i + 1));
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, os);
            } catch (IOException e) {
                out.delete();
            }
            bitmap.recycle();
        }
    }
}
