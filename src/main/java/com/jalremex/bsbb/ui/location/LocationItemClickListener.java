/*
 * Tapping a place caches its lat, lng, detail address and city, then leaves the page. The
 * "loginLocation" cache flag decides how: without it the page just closes; with it the flag is
 * removed and the main page opens.
 */
package com.jalremex.bsbb.ui.location;

import android.view.View;
import android.widget.AdapterView;

import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.util.StringUtils;

class LocationItemClickListener implements AdapterView.OnItemClickListener {
    final LocationUI owner;

    LocationItemClickListener(LocationUI ui){
        owner = ui;
    }
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        CacheManager.getInstance(owner).put("lat", owner.poiAdapter.getAddresses().get(i).lat);
        CacheManager.getInstance(owner).put("lng", owner.poiAdapter.getAddresses().get(i).lng);
        // Removing the flag means only the first pick after it is set goes to the main page; later
        // picks just close.
        if(StringUtils.isEmptyString(CacheManager.getInstance(owner).getString("loginLocation"))){
            CacheManager.getInstance(owner).put("locationAddress", owner.poiAdapter.getAddresses().get(i).detail);
            CacheManager.getInstance(owner).put("locationCity", owner.poiAdapter.getAddresses().get(i).city);
            owner.closePage();
        } else {
            CacheManager.getInstance(owner).remove("loginLocation");
            CacheManager.getInstance(owner).put("locationAddress", owner.poiAdapter.getAddresses().get(i).detail);
            CacheManager.getInstance(owner).put("locationCity", owner.poiAdapter.getAddresses().get(i).city);
            owner.enterMain();
        }
    }
}
