/*
 * Receives location fixes for the map screen. On ERROR_OK it copies latitude, longitude and city
 * into MapUI's fields, caches the coordinates and recenters the map there. Any other error code
 * only writes a log line.
 */
package com.jalremex.bsbb.ui.location;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.mapsdk.raster.model.LatLng;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.util.Logger;

class LocationChangeListener implements TencentLocationListener {
    final MapUI outerUi;

    LocationChangeListener(MapUI ui) {
        outerUi = ui;
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (error == TencentLocation.ERROR_OK) {
            outerUi.latitude = location.getLatitude();
            outerUi.longitude = location.getLongitude();
            // The coordinates are cached as strings under lat and lng, so any reader has to parse
            // them back into numbers.
            CacheManager.getInstance(outerUi).put("lat", String.valueOf(outerUi.latitude));
            CacheManager.getInstance(outerUi).put("lng", String.valueOf(outerUi.longitude));
            outerUi.city = location.getCity();
            outerUi.tencentMap.setCenter(new LatLng(outerUi.latitude, outerUi.longitude));
        } else {
            Logger.getInstance().error("定位失败");
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {}
}
