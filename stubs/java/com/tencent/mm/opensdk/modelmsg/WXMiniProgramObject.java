// Stand-in for the WeChat OpenSDK (not usable here: it needs the WeChat app on the device):
// a mini program card shared through SendMessageToWX.
package com.tencent.mm.opensdk.modelmsg;

import android.text.TextUtils;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    /** The page older WeChat clients open instead of the mini program. */
    public String webpageUrl;
    /** The mini program's original id. */
    public String userName;
    /** The page inside the mini program, with its query. */
    public String path;
    /** 0 release, 1 test, 2 preview build. */
    public int miniprogramType;

    @Override
    public boolean checkArgs() {
        return !TextUtils.isEmpty(webpageUrl) && !TextUtils.isEmpty(userName)
                && miniprogramType >= 0 && miniprogramType <= 2;
    }
}
