/*
 * Tapping a city sets the "mapFrom" flag to "location" and opens MapUI with that city's lat, lng
 * and name as edit_ extras. MapUI centres on those instead of locating, and a "location" flag
 * sends its confirm down the default branch.
 */
package com.jalremex.bsbb.ui.location;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalremex.bsbb.component.CacheManager;

class CityItemClickListener implements AdapterView.OnItemClickListener {

    final CitySelectUI owner;

    CityItemClickListener(CitySelectUI ui) {
        owner = ui;
    }


    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        CacheManager.getInstance(owner).put("mapFrom", "location");
        Bundle bundle = new Bundle();
        bundle.putString("edit_lat", owner.cityAdapter.getCities().get(i).lat);
        bundle.putString("edit_lng", owner.cityAdapter.getCities().get(i).lng);
        bundle.putString("edit_city", owner.cityAdapter.getCities().get(i).name);
        owner.startActivity(MapUI.class, bundle);
    }
}
