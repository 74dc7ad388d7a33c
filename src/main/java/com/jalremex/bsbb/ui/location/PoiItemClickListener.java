/*
 * When a POI row is picked, records its index, takes that row's lat and lng strings as the new
 * coordinates and recenters the map on them.
 */
package com.jalremex.bsbb.ui.location;

import com.tencent.mapsdk.raster.model.LatLng;
import com.jalremex.bsbb.ui.adapter.PoiListAdapter;

class PoiItemClickListener implements PoiListAdapter.OnPoiSelectListener {
    final MapUI outerUi;

    PoiItemClickListener(MapUI ui) {
        outerUi = ui;
    }

    @Override
    public void onPoiSelected(int position) {
        outerUi.initialized = false;
        outerUi.selectedIndex = position;
        // Double.valueOf parses the row's string coordinate, so a non-numeric value throws
        // NumberFormatException here.
        outerUi.latitude = Double.valueOf(outerUi.poiAdapter.getPoiList().get(position).lat);
        outerUi.longitude = Double.valueOf(outerUi.poiAdapter.getPoiList().get(position).lng);
        outerUi.tencentMap.setCenter(new LatLng(outerUi.latitude, outerUi.longitude));
    }
}
