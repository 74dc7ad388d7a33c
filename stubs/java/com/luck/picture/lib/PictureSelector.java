// Stand-in for PictureSelector 2.x (com.luck.picture.lib). The served 2.7.3-rc10 AAR was tried:
// its resources compile with the app's and its gallery activity starts under Robolectric, but
// calls to forResult(int) don't compile against the androidx.activity 1.1.0 the app pins (an
// overload takes androidx.activity.result.ActivityResultLauncher, from 1.2), it lacks
// glideOverride(int,int), needs an image engine, and its gallery, reading MediaStore, finds no
// pictures under Robolectric. This stand-in keeps the 2.x calls: create(activity).openGallery(..)
// ...forResult(requestCode) opens PictureSelectorActivity (no UI), which answers the activity's
// onActivityResult(requestCode, RESULT_OK, data) with the pictures of the device's gallery (see
// there); obtainMultipleResult(data) reads them back.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Result extra: the picked pictures' paths (ArrayList of String). */
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Starts describing a gallery of the given kind (PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** The pictures a gallery answered with; an empty (modifiable) list when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION);
        if (paths == null) return result;
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            result.add(media);
        }
        return result;
    }
}
