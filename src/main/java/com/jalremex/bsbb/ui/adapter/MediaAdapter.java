/*
 * Shows picked media as grid cells, where an entry with an empty or null path stands for the
 * add-photo slot and is drawn as the add icon, centered inside the cell. Entries with a path are
 * loaded and center-cropped. The scale type is set in both branches because a recycled cell may
 * carry either one.
 */
package com.jalremex.bsbb.ui.adapter;

import com.jalremex.bsbb.util.ImageLoader;

import android.text.TextUtils;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalremex.bsbb.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MediaAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public MediaAdapter(List<LocalMedia> list) {
        super(R.layout.item_grid_photo, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView iv = helper.getView(R.id.iv);
        if (TextUtils.isEmpty(item.getPath())) {
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv.setImageResource(R.mipmap.add_photo_icon);
        } else {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(iv, item.getPath());
        }
    }
}
