package com.jalremex.bsbb.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 图片选择工具
 */
public class PictureSelectorUtil {

    //打开相册选择图片
    public static void openPictureGallery(Activity activity){
        // Defaults are images only and single selection, with preview, camera entry and
        // compression enabled.
        openPictureGalleryWithOptions(activity,
                //选取图片模式
                PictureMimeType.ofImage(),
                //选择模式
                PictureConfig.SINGLE,
                //是否预览图片
                true,
                //是否开启相机
                true,
                //是否压缩
                true);
    }

    //打开相册选择图片，带其他选项
    public static void openPictureGalleryWithOptions(final Activity activity,
                                                     final int type,
                                                     final int selectionMode,
                                                     final boolean preview,
                                                     final boolean camera,
                                                     final boolean compress) {
        // Results return to the activity's onActivityResult with request code
        // PictureConfig.CHOOSE_REQUEST, so callers must check for that same code.
        PictureSelector.create(activity)
                .openGallery(type)
                .selectionMode(selectionMode)
                .previewImage(preview)
                .isCamera(camera)
                .compress(compress)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
