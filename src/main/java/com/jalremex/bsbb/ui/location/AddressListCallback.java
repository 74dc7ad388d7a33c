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
        // An empty list shows the add icon and leaves the adapter's previous contents; a non-empty
        // list hides the icon and replaces them.
        if(addresslistbean.list.size() <= 0){
            owner.addButtonIcon.setVisibility(View.VISIBLE);
            return;
        } else {
            owner.addButtonIcon.setVisibility(View.GONE);
            owner.addressAdapter.setAddresses(((AddressListBean)addresslistbean).list);
        }
    }

    public void onFailure(String s) {
    }
}
