// Stand-in for Tencent's TUIKit (IM UI kit; not published, and it drives the IM SDK's native
// core): the rows of a pop menu for any ListView, one text row (built in code) per action's
// name, in the list's order.
package com.tencent.qcloud.tim.uikit.component.action;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopDialogAdapter extends BaseAdapter {
    private List<PopMenuAction> dataSource = new ArrayList<>();

    public PopDialogAdapter() {
    }

    /** The actions to show; the list is read again each time the menu is drawn. */
    public void setDataSource(List<PopMenuAction> dataSource) {
        this.dataSource = dataSource == null ? new ArrayList<>() : dataSource;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public PopMenuAction getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView
                ? (TextView) convertView : new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        int h = Math.round(20 * density);
        int v = Math.round(12 * density);
        row.setPadding(h, v, h, v);
        row.setMinWidth(Math.round(120 * density));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        String name = getItem(position).getActionName();
        row.setText(name == null ? "" : name);
        return row;
    }
}
