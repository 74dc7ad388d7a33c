package com.jalremex.bsbb.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalremex.bsbb.R;

import java.util.List;

import d.e.b.e_2;
import d.k.a.a.a.f;
import d.k.a.a.a.h;

public class MediaAdapter extends f<LocalMedia, h> {

    public MediaAdapter(List<LocalMedia> list) {
        super(R.layout.item_grid_photo, list);
    }

    @Override
    protected void a(h helper, LocalMedia item) {
        ImageView iv = (ImageView) helper.getView(R.id.iv);
        if (TextUtils.isEmpty(item.getPath())) {
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv.setImageResource(R.mipmap.add_photo_icon);
        } else {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            e_2.a(iv, item.getPath());
        }
    }
}
