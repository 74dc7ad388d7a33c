/*
 * Puts a loaded address list into LocationUI's poiAdapter, replacing its contents; a failed load
 * leaves the list as it was.
 */
package com.jalremex.bsbb.ui.location;

import com.jalremex.bsbb.model.bean.AddressListBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class LocationAddressListCallback implements HttpCallback<AddressListBean> {
    final LocationUI owner;

    LocationAddressListCallback(LocationUI locationuiactivity)
    {
        owner = locationuiactivity;
    }

    public void onSuccess(AddressListBean addresslistbean)
    {
        owner.poiAdapter.setAddresses(addresslistbean.list);
    }

    public void onFailure(String s)
    {
    }
}
