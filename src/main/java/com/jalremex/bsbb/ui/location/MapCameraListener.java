/*
 * Watches MapUI's map camera. Each time a move finishes it bounces the hint icon and copies the
 * map centre into owner.latitude/longitude. From the second finished move on, it also starts a
 * nearby-place query.
 */
package com.jalremex.bsbb.ui.location;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

class MapCameraListener implements TencentMap.OnMapCameraChangeListener{
    final MapUI owner;

    MapCameraListener(MapUI mapuiactivity){
        owner = mapuiactivity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraposition){

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraposition){
        owner.animateHint();
        owner.latitude = owner.tencentMap.getMapCenter().getLatitude();
        owner.longitude = owner.tencentMap.getMapCenter().getLongitude();
        // The first finished move only sets initialized, so no query runs for it.
        if(!owner.initialized){
            owner.initialized = true;
            return;
        } else{
            owner.loadNearbyPois();
            return;
        }
    }
}
