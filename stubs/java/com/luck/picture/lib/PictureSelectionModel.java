// Stand-in for PictureSelector 2.x (com.luck.picture.lib; see PictureSelector for why): the
// options of one gallery opening, ended by forResult(requestCode). The stand-in gallery has no
// UI and hands over the original files, so only the kind, the selection mode, maxSelectNum and
// the preselected pictures change its answer; the display, camera, crop and compression options
// are accepted and kept for the calls' sake.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private final ArrayList<String> preselected = new ArrayList<>();
    // display, camera, crop and compression options: no effect in the UI-less stand-in
    private int imageSpanCount = 4;
    private boolean previewImage = true;
    private boolean previewVideo = true;
    private boolean camera = true;
    private boolean zoomAnim = true;
    private boolean compress;
    private boolean synOrAsy = true;
    private int overrideWidth;
    private int overrideHeight;
    private boolean freeStyleCropEnabled;
    private int cropCompressQuality = 90;
    private int minimumCompressSize = 100;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    /** PictureConfig.SINGLE (one picture) or PictureConfig.MULTIPLE (up to maxSelectNum). */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Pictures already picked: they stay picked, first in the answer. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        preselected.clear();
        if (selected != null) {
            for (LocalMedia m : selected) {
                if (m != null && !TextUtils.isEmpty(m.getPath())) preselected.add(m.getPath());
            }
        }
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        this.previewImage = enable;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        this.previewVideo = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        this.synOrAsy = synOrAsy;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        this.freeStyleCropEnabled = enabled;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        this.cropCompressQuality = quality;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    /**
     * Opens the gallery; its answer arrives in the activity's
     * onActivityResult(requestCode, RESULT_OK or RESULT_CANCELED, data).
     */
    public void forResult(int requestCode) {
        if (activity == null || activity.isFinishing()) return;
        int max = selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, maxSelectNum);
        Intent intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType)
                .putExtra(PictureSelectorActivity.EXTRA_MAX, max)
                .putStringArrayListExtra(PictureSelectorActivity.EXTRA_PRESELECTED, new ArrayList<>(preselected));
        activity.startActivityForResult(intent, requestCode);
    }
}
