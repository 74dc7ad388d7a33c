/*
 * Puts a loaded city list into the page's city adapter, replacing what was there; a failed load
 * leaves the current list in place.
 */
package com.jalremex.bsbb.ui.location;

import com.jalremex.bsbb.model.bean.CityListBean;
import com.jalremex.bsbb.model.http.HttpCallback;

import java.util.List;

class CityListCallback implements HttpCallback<List<CityListBean>> {
    final CitySelectUI owner;

    CityListCallback(CitySelectUI cityselectactivity){
        owner = cityselectactivity;
    }

    public void onSuccess(List<CityListBean> s) {
        owner.cityAdapter.setCities(s);
    }

    public void onFailure(String s) {
    }
}
