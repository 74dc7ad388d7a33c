/*
 * Handles location fixes for LocationUI. A successful fix stores the coordinates in
 * owner.latitude/longitude and, as strings, in CacheManager under "lat" and "lng". It then fills
 * the address label from the nearest listed place and the city label from the fix. Fixes with any
 * other error code change nothing.
 */
package com.jalremex.bsbb.ui.location;

import android.view.View;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.util.Logger;
import com.jalremex.bsbb.util.StringUtils;

class PoiLocationListener implements TencentLocationListener {
    final LocationUI owner;

    PoiLocationListener(LocationUI locationuiactivity)
    {
        owner = locationuiactivity;
    }

    public void onLocationChanged(TencentLocation tencentlocation, int error, String reason)
    {
        if(error == TencentLocation.ERROR_OK)
        {
            owner.latitude = tencentlocation.getLatitude();
            owner.longitude = tencentlocation.getLongitude();
            CacheManager.getInstance(owner).put("lat", String.valueOf(owner.latitude));
            CacheManager.getInstance(owner).put("lng", String.valueOf(owner.longitude));
            // Only the first POI's name is used. The loading bar hides only once that name is
            // non-empty; with no POIs it stays visible.
            if(tencentlocation.getPoiList() != null && tencentlocation.getPoiList().size() > 0)
            {
                String poiName = tencentlocation.getPoiList().get(0).getName();
                if(!StringUtils.isEmptyString(poiName))
                {
                    owner.addressText.setText(poiName);
                    owner.loadingBar.setVisibility(View.GONE);
                }
            }
            // The city is filled apart from the POI check, so it can appear while the address
            // label is still unset.
            if(!StringUtils.isEmptyString(tencentlocation.getCity()))
            {
                owner.cityText.setText(tencentlocation.getCity());
                Logger.getInstance().error(tencentlocation.getCity());
            }
            return;
        }
    }

    public void onStatusUpdate(String s, int i, String s1)
    {
    }
}
