/*
 * Handles taps on the category cells of a home list row. It caches the tapped entry's name, then
 * opens the service list by one category id or by a list of ids.
 */
package com.jalremex.bsbb.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.view.View;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.bean.HomeBean;

/**
 * Routes clicks on the two category cells of a row. cl_category_1 reads list entry 0 and
 * cl_category_2 reads entry 1, so each row's list needs at least two entries.
 */
class CategoryClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final HomeFragment fragment;

    CategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HomeBean.CategoryList item = this.fragment.adapter.getItem(position);
        // A null item is skipped, so the list lookups below never run on it.
        if (item == null) {
            return;
        }
        if (view.getId() == R.id.cl_category_1) {
            // The name is stored under serveName before the new screen starts.
            CacheManager.getInstance(this.fragment.getActivity()).putString("serveName", item.list.get(0).name);
            // An entry with null ids opens by its single id. An entry with ids passes the whole
            // list under the categoryIds extra instead.
            if (item.list.get(0).ids == null) {
                this.fragment.openCategory(item.list.get(0).id);
            } else {
                this.fragment.openServiceList("categoryIds", item.list.get(0).ids);
            }
        } else if (view.getId() == R.id.cl_category_2) {
            // Same steps as the first cell, applied to entry 1.
            CacheManager.getInstance(this.fragment.getActivity()).putString("serveName", item.list.get(1).name);
            if (item.list.get(1).ids == null) {
                this.fragment.openCategory(item.list.get(1).id);
            } else {
                this.fragment.openServiceList("categoryIds", item.list.get(1).ids);
            }
        }
    }
}
