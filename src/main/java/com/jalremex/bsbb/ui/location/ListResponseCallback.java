/*
 * Takes the reply to a location request and hands its list field to the map screen's POI adapter;
 * a null list or a failure leaves the adapter as it was.
 */
package com.jalremex.bsbb.ui.location;

import com.jalremex.bsbb.model.bean.LocationBean;
import com.jalremex.bsbb.model.bean.PoiListBean;
import com.jalremex.bsbb.model.http.HttpCallback;

import java.util.List;

class ListResponseCallback implements HttpCallback<LocationBean> {
    final MapUI outerUi;

    ListResponseCallback(MapUI ui) {
        outerUi = ui;
    }

    @Override
    public void onSuccess(LocationBean bean) {
        List<PoiListBean> list = bean.list;
        if (list == null) {
            return;
        }
        outerUi.poiAdapter.setPoiList(list);
    }

    @Override
    public void onFailure(String msg) {}
}
