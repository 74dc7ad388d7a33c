package com.app.ui.service;

import android.content.Intent;
import android.net.Uri;

import io.reactivex.functions.Consumer;

/**
 * Receives one combined result for the permission request: true only when every requested
 * permission was granted.
 */
class CallPermissionResultHandler implements Consumer<Boolean> {
    final CallPermissionDialogListener outer;

    CallPermissionResultHandler(CallPermissionDialogListener listener) {
        this.outer = listener;
    }


    @Override
    public void accept(Boolean aBoolean) {
        // On grant, the phone click is reported and the dialer opened only when shop info is
        // loaded. The data reload follows either way.
        if (aBoolean) {
            if (this.outer.outer.shopInfo != null) {
                this.outer.outer.presenter.reportPhoneClick(this.outer.outer.shopInfo.getUserId(), this.outer.outer.shopInfo.getPhone(), this.outer.outer.serviceBean.getId());
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call itself.
                this.outer.outer.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + this.outer.outer.shopInfo.getPhone())));
            }
            this.outer.outer.initData();
            return;
        }
        // Any denial ends here with a toast, so the dialer never opens.
        this.outer.outer.toast("未授权权限，部分功能不能使用");
    }
}
