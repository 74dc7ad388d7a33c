/*
 * Feeds a grid or list with third-level category names, one text cell per entry, and recycles
 * cells through a holder stored in the view tag. The list starts empty and is replaced as a whole
 * by setClassThreeList, which also refreshes the view.
 */
package com.jalremex.bsbb.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.ClassChildBean;

import java.util.ArrayList;
import java.util.List;

public class ClassThreeAdapter extends BaseAdapter {


    class ClassThreeViewHolder {
        TextView nameView;
    }


    private Context context;
    private LayoutInflater inflater;
    private List<ClassChildBean.ClassThree> classThreeList;


    public ClassThreeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        classThreeList = new ArrayList<>();
    }

    public void setClassThreeList(List<ClassChildBean.ClassThree> list) {
        // The caller's list is stored by reference, so a caller indexing that same list sees the
        // same order as the cells.
        this.classThreeList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return classThreeList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed, so click handlers look entries up by position in the list
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassThreeViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_class_three, null);
            holder = new ClassThreeViewHolder();
            holder.nameView = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ClassThreeViewHolder) convertView.getTag();
        }
        ClassChildBean.ClassThree classThree = classThreeList.get(position);
        holder.nameView.setText(classThree.name);

        return convertView;
    }
}
