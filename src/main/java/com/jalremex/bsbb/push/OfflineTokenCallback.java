/*
 * Sets PushTokenManager.tokenUploaded once the IM SDK accepts the offline push token, which makes
 * later uploadToken calls return early.
 */
package com.jalremex.bsbb.push;

import com.tencent.imsdk.TIMCallBack;

class OfflineTokenCallback implements TIMCallBack {
    final PushTokenManager manager;

    OfflineTokenCallback(PushTokenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess() {
        this.manager.tokenUploaded = true;
    }

    @Override
    public void onError(int code, String desc) {

    }
}
