/*
 * Lists address results as text rows, drawing the selected entry in the app's primary color on a
 * tinted background and the others in black on white. Selection lives in each entry's select flag.
 * setPoiList marks the first entry, and each row's PoiItemClickListener moves the flag and calls
 * back through OnPoiSelectListener. poiList and listener are package-private so that listener can
 * change and notify them.
 */
package com.jalremex.bsbb.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.PoiListBean;

import java.util.ArrayList;
import java.util.List;

public class PoiListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Replaced, not copied, by setPoiList. getPoiList returns this same list, so callers can read
     * the select flags.
     */
    List<PoiListBean> poiList;
    private LayoutInflater inflater;

    OnPoiSelectListener listener;


    class PoiViewHolder {
        TextView addressView;
    }

    public interface OnPoiSelectListener {
        void onPoiSelected(int position);
    }

    public PoiListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        poiList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return poiList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(com.jalremex.bsbb.R.layout.item_poi, null);
            holder = new PoiViewHolder();
            holder.addressView = convertView.findViewById(com.jalremex.bsbb.R.id.tv_address);
            convertView.setTag(holder);
        } else {
            holder = (PoiViewHolder) convertView.getTag();
        }
        PoiListBean poiListBean = poiList.get(position);
        holder.addressView.setText(poiListBean.formattedAddress);
        if (poiListBean.select) {
            holder.addressView.setTextColor(context.getResources().getColor(com.jalremex.bsbb.R.color.app_primary_color));
            holder.addressView.setBackgroundColor(Color.parseColor("#1aff5e45"));
        } else {
            holder.addressView.setTextColor(context.getResources().getColor(R.color.black));
            holder.addressView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // A new listener per bind captures the current position, so a recycled view always acts on
        // the row it now shows.
        holder.addressView.setOnClickListener(new PoiItemClickListener(this, position));


        return convertView;
    }

    public void setPoiList(List<PoiListBean> poiList) {
        // An empty list gets no selection. Otherwise the first entry is marked before the list is
        // stored, so it appears selected on first draw. Any other flags already set in the list
        // are kept.
        if (poiList.size() > 0) {
            poiList.get(0).select = true;
        }
        this.poiList = poiList;
        notifyDataSetChanged();
    }

    public List<PoiListBean> getPoiList() {
        return poiList;
    }

    public void setOnPoiSelectListener(OnPoiSelectListener listener) {
        this.listener = listener;
    }
}
