/*
 * Works like the list reply handler but reads the poiList field of the location reply: a non-null
 * list replaces the POI adapter's contents, while a null list or a failure changes nothing.
 */
package com.jalremex.bsbb.ui.location;

import com.jalremex.bsbb.model.bean.LocationBean;
import com.jalremex.bsbb.model.bean.PoiListBean;
import com.jalremex.bsbb.model.http.HttpCallback;

import java.util.List;

class PoiResponseCallback implements HttpCallback<LocationBean> {
    final MapUI outerUi;

    PoiResponseCallback(MapUI ui) {
        outerUi = ui;
    }

    @Override
    public void onSuccess(LocationBean bean) {
        List<PoiListBean> list = bean.poiList;
        if (list == null) {
            return;
        }
        outerUi.poiAdapter.setPoiList(list);
    }

    @Override
    public void onFailure(String msg) {}
}
