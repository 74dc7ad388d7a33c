/*
 * Makes the tapped address row the selected one. It clears the first selected entry it finds,
 * marks the row at its captured position, redraws the list and tells the adapter's listener, if
 * one is set.
 */
package com.jalremex.bsbb.ui.adapter;

import android.view.View;

import com.jalremex.bsbb.model.bean.PoiListBean;

class PoiItemClickListener implements View.OnClickListener {

    final int position;
    final PoiListAdapter adapter;

    PoiItemClickListener(PoiListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int size = adapter.poiList.size();
        // Stopping at the first hit keeps a single selection only if at most one entry was
        // selected before; setPoiList marks index 0.
        for (int i = 0; i < size; i++) {
            if (adapter.poiList.get(i).select) {
                adapter.poiList.get(i).select = false;
                break;
            }
        }
        adapter.poiList.get(position).select = true;
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onPoiSelected(position);
        }
    }
}
