/*
 * Binds address beans to address_list_item rows, each showing a 1-based index, the name with
 * phone, and the full address, with no click handling of its own. setAddresses keeps the given
 * list by reference, getAddresses returns that same list, and setting a list refreshes all rows.
 */
package com.jalremex.bsbb.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.AddrItemBean;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends BaseAdapter {
    private List<AddrItemBean> addresses;
    private Context context;
    private LayoutInflater inflater;

    public AddressListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // Starts empty, so getCount returns 0 until a list is set.
        this.addresses = new ArrayList();
    }

    public void setAddresses(List<AddrItemBean> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.addresses.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * On first use it inflates the row and caches its views in an AddressListViewHolder tag; on
     * reuse it only rewrites the three texts for the given position.
     */
    public View getView(int position, View view, ViewGroup parent) {
        AddressListViewHolder viewHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.address_list_item, null);
            viewHolder = new AddressListViewHolder();
            viewHolder.indexView = view.findViewById(R.id.list_index);
            viewHolder.nameView = view.findViewById(R.id.list_name_phone);
            viewHolder.addressView = view.findViewById(R.id.list_address);
            viewHolder.deleteButton = view.findViewById(R.id.delete_button);
            view.setTag(viewHolder);
        } else {
            viewHolder = (AddressListViewHolder) view.getTag();
        }
        // position runs from 0 to getCount() - 1, so the list must not shrink without a
        // notifyDataSetChanged call.
        AddrItemBean addressBean = this.addresses.get(position);
        viewHolder.indexView.setText(String.valueOf(position + 1));
        viewHolder.nameView.setText(addressBean.name + (addressBean.gender == 1 ? "" : "") + " " + addressBean.phone);
        viewHolder.addressView.setText(addressBean.finalAddress);
        return view;
    }

    public List<AddrItemBean> getAddresses() {
        return this.addresses;
    }

    class AddressListViewHolder {
        TextView addressView;
        TextView deleteButton;
        TextView indexView;
        TextView nameView;

        AddressListViewHolder() {
        }
    }
}
