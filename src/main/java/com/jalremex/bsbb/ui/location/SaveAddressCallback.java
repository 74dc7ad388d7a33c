/*
 * Reacts to an address save: success shows a toast and closes the edit page; failure logs the
 * message and keeps the page open.
 */
package com.jalremex.bsbb.ui.location;

import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.util.Logger;
import com.jalremex.bsbb.util.AppToast;

class SaveAddressCallback implements HttpCallback {
    final AddressAddUI owner;

    SaveAddressCallback(AddressAddUI ui) {
        owner = ui;
    }


    @Override
    public void onFailure(String errMsg) {
        Logger.getInstance().error(errMsg);
    }

    @Override
    public void onSuccess(Object response) {
        AppToast.showToast("保存成功", false);
        owner.closePage();
    }
}
