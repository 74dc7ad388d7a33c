package com.jalremex.bsbb.ui.adapter;

import android.widget.ImageView;

import com.jalremex.bsbb.R;

import java.util.List;

import d.e.b.e_2;
import d.k.a.a.a.f;
import d.k.a.a.a.h;
import d.k.a.b.c_2;

public class ImageAdapter extends f<String, h> {
    public ImageAdapter(List<String> list) {
        super(R.layout.item_grid_circle_photo, list);
    }

    public ImageAdapter(int layoutResId, List<String> list) {
        super(layoutResId, list);
    }

    @Override
    protected void a(h helper, String item) {
        c_2.a("-----" + item);

        ImageView iv = (ImageView) helper.getView(R.id.iv);
        e_2.a(iv, item);
    }
}
