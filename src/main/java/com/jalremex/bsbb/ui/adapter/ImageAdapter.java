/*
 * Shows a list of image URLs or paths in grid cells, loading each into the ImageView with id iv
 * and logging the value at debug level. The one-argument constructor uses the circular-photo cell
 * layout, and the other accepts any layout that contains that id.
 */
package com.jalremex.bsbb.ui.adapter;

import com.jalremex.bsbb.util.Logger;

import com.jalremex.bsbb.util.ImageLoader;

import android.widget.ImageView;

import com.jalremex.bsbb.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter(List<String> list) {
        super(R.layout.item_grid_circle_photo, list);
    }

    public ImageAdapter(int layoutResId, List<String> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Logger.getInstance().debug("-----" + item);

        ImageView iv = helper.getView(R.id.iv);
        ImageLoader.loadImage(iv, item);
    }
}
