// Stand-in for the WeChat OpenSDK (not usable here: it needs the WeChat app on the device):
// the app's handle on WeChat, made by WXAPIFactory.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Registers the app id with WeChat; true when accepted. */
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /**
     * Hands a request to WeChat. WeChat answers later by starting the app's
     * {@code <package>.wxapi.WXEntryActivity} (sign-in, share) or
     * {@code <package>.wxapi.WXPayEntryActivity} (pay). False when the request was refused.
     */
    boolean sendReq(BaseReq req);

    /**
     * Reads WeChat's answer from an intent that started an entry activity and passes it to
     * handler.onResp. False when the intent carries no answer.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
