/*
 * Binds a list of CityListBean entries to city_list_item rows, each showing only the city name.
 * setCities swaps in the caller's list and refreshes the rows. getCities returns that same list,
 * so a position from the list widget is also an index into it.
 */
package com.jalremex.bsbb.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.CityListBean;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseAdapter {
    private List<CityListBean> cities;
    private Context context;
    private LayoutInflater inflater;

    public CityAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // Starts empty, so the list shows no rows until setCities is called.
        this.cities = new ArrayList();
    }

    public void setCities(List<CityListBean> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.cities.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * The holder is stored as the view's tag on first inflation, so a recycled row skips
     * findViewById and only has its name text rewritten.
     */
    public View getView(int position, View view, ViewGroup parent) {
        CityViewHolder viewHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.city_list_item, null);
            viewHolder = new CityViewHolder();
            viewHolder.nameView = view.findViewById(R.id.city_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) view.getTag();
        }
        CityListBean cityBean = this.cities.get(position);
        viewHolder.nameView.setText(cityBean.name);
        return view;
    }

    public List<CityListBean> getCities() {
        return this.cities;
    }

    class CityViewHolder {
        TextView nameView;

        CityViewHolder() {
        }
    }
}
