package com.jalremex.bsbb.ui.location;

import android.view.View;

import com.jalremex.bsbb.model.bean.AddressListBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class AddressListCallback implements HttpCallback<AddressListBean> {
    final AddressListUI owner;

    AddressListCallback(AddressListUI ui){
        owner = ui;
    }

    public void onSuccess(AddressListBean addresslistbean) {
        // An empty list shows the add icon and empties the adapter; a non-empty list hides the
        // icon and replaces its contents.
        if(addresslistbean.list.size() <= 0){
            owner.addButtonIcon.setVisibility(View.VISIBLE);
            owner.addressAdapter.setAddresses(addresslistbean.list);
            return;
        } else {
            owner.addButtonIcon.setVisibility(View.GONE);
            owner.addressAdapter.setAddresses(addresslistbean.list);
        }
    }

    public void onFailure(String s) {
    }
}
