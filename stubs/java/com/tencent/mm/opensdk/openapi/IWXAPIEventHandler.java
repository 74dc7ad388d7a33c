// Stand-in for the WeChat OpenSDK (not usable here: it needs the WeChat app on the device):
// receives what WeChat sends back to the app's entry activities.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    /** A request started in WeChat (this stand-in sends none). */
    void onReq(BaseReq req);

    /** WeChat's answer to one of the app's requests. */
    void onResp(BaseResp resp);
}
