/*
 * Handles location fixes for the city selection page. A successful fix sets owner.latitude and
 * owner.longitude and caches them as strings under "lat" and "lng". When the fix also names a
 * city, that city goes into both city labels and the loading bar is hidden. A fix with any other
 * error code changes nothing.
 */
package com.jalremex.bsbb.ui.location;

import android.view.View;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.util.Logger;
import com.jalremex.bsbb.util.StringUtils;

class CityLocationListener implements TencentLocationListener
{
    final CitySelectUI owner;

    CityLocationListener(CitySelectUI citysearch)
    {
        owner = citysearch;
    }

    public void onLocationChanged(TencentLocation tencentlocation, int error, String reason)
    {
        if(error == TencentLocation.ERROR_OK)
        {
            owner.latitude = tencentlocation.getLatitude();
            owner.longitude = tencentlocation.getLongitude();
            CacheManager.getInstance(owner).put("lat", String.valueOf(owner.latitude));
            CacheManager.getInstance(owner).put("lng", String.valueOf(owner.longitude));
            // The loading bar hides only when the fix carries a city; a fix without one still
            // updates coordinates and cache but leaves the bar showing.
            if(!StringUtils.isEmptyString(tencentlocation.getCity()))
            {
                Logger.getInstance().error(tencentlocation.getCity());
                owner.cityText.setText(tencentlocation.getCity());
                owner.locateText.setText(tencentlocation.getCity());
                owner.loadingBar.setVisibility(View.GONE);
            }
            return;
        }
    }

    public void onStatusUpdate(String s, int i, String s1)
    {
    }
}
