// Stand-in for the WeChat OpenSDK (not usable here: it needs the WeChat app on the device):
// makes the IWXAPI handle.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    /**
     * appId is registered later with IWXAPI.registerApp; checkSignature has no effect here: the
     * stand-in checks no signatures.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXApi(context);
    }
}
