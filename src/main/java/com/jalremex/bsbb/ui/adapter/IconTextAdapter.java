/*
 * Fills usercenter_grid_item cells with one title each from the array given at construction, plus
 * an icon from iconIds where one exists and an arrow whose visibility depends on the title. The
 * cell count is the length of the title array. Each cell's views are found once and cached in an
 * IconTextViewHolder tag.
 */
package com.jalremex.bsbb.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.util.ImageLoader;

public class IconTextAdapter extends BaseAdapter {
    private Context context;
    private int[] iconIds = {};
    private LayoutInflater inflater;
    private String[] titles;

    /**
     * titles must not be null, since getCount reads its length on the first layout.
     */
    public IconTextAdapter(Context context, String[] titles) {
        this.context = context;
        this.titles = titles;
        this.inflater = LayoutInflater.from(this.context);
    }

    public int getCount() {
        return this.titles.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        IconTextViewHolder viewHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.usercenter_grid_item, null);
            viewHolder = new IconTextViewHolder();
            viewHolder.titleView = view.findViewById(R.id.title);
            viewHolder.iconView = view.findViewById(R.id.icon);
            viewHolder.arrowView = view.findViewById(R.id.arrow);
            view.setTag(viewHolder);
        } else {
            viewHolder = (IconTextViewHolder) view.getTag();
        }
        // position runs from 0 to titles.length - 1, as reported by getCount.
        viewHolder.titleView.setText(this.titles[position]);
        // iconIds holds no icons, so a row past its end shows none instead of failing
        if (position < this.iconIds.length) {
            ImageLoader.loadImageResource(this.context, viewHolder.iconView, this.iconIds[position]);
        }
        // Both visibilities are set because a recycled cell may arrive with either one.
        if (this.titles[position].contains("")) {
            viewHolder.arrowView.setVisibility(View.GONE);
        } else {
            viewHolder.arrowView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    class IconTextViewHolder {
        ImageView arrowView;
        ImageView iconView;
        TextView titleView;

        IconTextViewHolder() {
        }
    }
}
