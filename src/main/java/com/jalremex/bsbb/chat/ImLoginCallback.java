/*
 * Continues the chat setup after the IM login started in ChatActivity.loginIm: success loads user
 * info, and errors are ignored.
 */
package com.jalremex.bsbb.chat;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

class ImLoginCallback implements IUIKitCallBack {
    final ChatActivity activity;

    ImLoginCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.loadUserInfo();

    }

    @Override
    public void onError(String module, int errCode, String errMsg) {

    }
}
