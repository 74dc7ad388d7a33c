/*
 * Opens the gallery picker when any cell of the photo grid is tapped, photo or plus cell alike,
 * since the position argument is never read.
 */
package com.jalremex.bsbb.ui.evaluation;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

class AddPictureClickListener implements BaseQuickAdapter.OnItemClickListener {
    final AddEvaluationActivity activity;

    AddPictureClickListener(AddEvaluationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The trailing placeholder has an empty path; it is removed so that only real photos are
        // passed to the picker as already selected.
        if (activity.selectedMedia.size() > 0 && TextUtils.isEmpty(activity.selectedMedia.get(activity.selectedMedia.size() - 1).getPath())) {
            // 移除末尾的空占位项
            activity.selectedMedia.remove(activity.selectedMedia.size() - 1);
        }
        // The limit of 5 here matches the grid's five columns and the placeholder rule in
        // onActivityResult, and request code 1001 is the one onActivityResult checks.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//媒体文件样式 图片
                .selectionMode(PictureConfig.SINGLE)//单选
                .imageSpanCount(4)//每行显示个数
                .maxSelectNum(5)//最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)//多选
                .previewImage(true)//是否可预览图片
                .previewVideo(true)//是否可预览视频
                .selectionMedia(activity.selectedMedia)//传入已选图片
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .freeStyleCropEnabled(true)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(1001);//结果回调onActivityResult code
    }
}
