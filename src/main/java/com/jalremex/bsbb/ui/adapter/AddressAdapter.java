/*
 * Binds a list of address beans to address_item rows, each showing a 1-based index, the name with
 * phone, the full address, and edit and delete buttons. An edit tap opens AddressAddUI for that
 * address through AddressEditClickListener. A delete tap goes through AddressDeleteClickListener
 * to the OnDeleteListener set with setOnDeleteListener. setAddresses replaces the backing list and
 * refreshes the rows.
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

public class AddressAdapter extends BaseAdapter {
    /**
     * Package-private so AddressDeleteClickListener can read it; it stays null until
     * setOnDeleteListener is called, and delete taps do nothing while it is null.
     */
    OnDeleteListener listener;
    private List<AddrItemBean> addresses;
    Context context;
    /**
     * When true, getView hides the delete button of every row.
     */
    private boolean hideDelete;
    private LayoutInflater inflater;

    public interface OnDeleteListener {
        /**
         * Receives the adapter position of the row whose delete button was tapped.
         */
        void onDelete(int i);
    }

    public AddressAdapter(Context context, boolean hideDelete) {
        this.hideDelete = false;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.addresses = new ArrayList<>();
        this.hideDelete = hideDelete;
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
     * On a recycled view the holder comes from the view's tag, so findViewById runs only once per
     * inflated row.
     */
    public View getView(int position, View view, ViewGroup parent) {
        AddressViewHolder viewHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.address_item, null);
            viewHolder = new AddressViewHolder();
            viewHolder.indexText = view.findViewById(R.id.index);
            viewHolder.nameText = view.findViewById(R.id.name_phone);
            viewHolder.editButton = view.findViewById(R.id.edit_button);
            viewHolder.addressText = view.findViewById(R.id.address_info);
            viewHolder.deleteButton = view.findViewById(R.id.delete_button);
            view.setTag(viewHolder);
        } else {
            viewHolder = (AddressViewHolder) view.getTag();
        }
        AddrItemBean addressBean = this.addresses.get(position);
        viewHolder.nameText.setText(addressBean.name + (addressBean.gender == 1 ? "" : "") + " " + addressBean.phone);
        // The index is 1-based, so position 0 shows "1".
        viewHolder.indexText.setText(String.valueOf(position + 1));
        viewHolder.addressText.setText(addressBean.finalAddress);
        // Both listeners are replaced on every bind, so a recycled row never keeps the address or
        // position of the item it showed before.
        viewHolder.editButton.setOnClickListener(new AddressEditClickListener(this, addressBean));
        viewHolder.deleteButton.setOnClickListener(new AddressDeleteClickListener(this, position));
        // Both branches are needed because a recycled row may arrive with either visibility.
        if (this.hideDelete) {
            viewHolder.deleteButton.setVisibility(View.GONE);
        } else {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Keeps the caller's list itself, not a copy, and getAddresses returns that same list.
     */
    public void setAddresses(List<AddrItemBean> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public List<AddrItemBean> getAddresses() {
        return this.addresses;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    class AddressViewHolder {
        TextView addressText;
        TextView deleteButton;
        TextView editButton;
        TextView indexText;
        TextView nameText;

        AddressViewHolder() {
        }
    }
}
