/*
 * Shows second-level categories in a RecyclerView, one row per entry, with its name as the title
 * and a grid of its third-level children below. Each bind builds a fresh ClassThreeAdapter for the
 * row's grid and attaches a ClassTwoItemClickListener that reads this adapter's context, so taps
 * on a grid cell are handled per second-level entry. The list is empty until setClassTwoList
 * supplies one.
 */
package com.jalremex.bsbb.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.ClassChildBean;
import com.jalremex.bsbb.widget.NestGridView;

import java.util.ArrayList;
import java.util.List;

public class ClassCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    /**
     * Package-private so ClassTwoItemClickListener can reach it to open pages and to get the
     * cache.
     */
    Context context;

    private List<ClassChildBean.ClassTwo> classTwoList;


    class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        NestGridView gridView;


        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            gridView = itemView.findViewById(R.id.ngv_three_class);
        }
    }

    public ClassCategoryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        classTwoList = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return classTwoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is ever created, so this check passes for every holder made by
        // onCreateViewHolder.
        if (holder instanceof CategoryViewHolder) {
            ClassChildBean.ClassTwo classTwo = classTwoList.get(position);
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            categoryHolder.titleView.setText(classTwo.name);
            // A new grid adapter per bind means a recycled row never shows the previous entry's
            // children. The listener indexes classTwo.list, the same list handed to the grid, so
            // click positions line up with cells.
            ClassThreeAdapter adapter = new ClassThreeAdapter(context);
            adapter.setClassThreeList(classTwo.list);
            categoryHolder.gridView.setAdapter(adapter);

            categoryHolder.gridView.setOnItemClickListener(new ClassTwoItemClickListener(this, classTwo));

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(inflater.inflate(R.layout.item_class_category, parent, false));
    }

    public void setClassTwoList(List<ClassChildBean.ClassTwo> classTwoList) {
        // The given list is kept by reference, not copied, and must not be null because
        // getItemCount calls size on it.
        this.classTwoList = classTwoList;
        notifyDataSetChanged();
    }
}
