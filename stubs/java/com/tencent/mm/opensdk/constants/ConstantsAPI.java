// Stand-in for the WeChat OpenSDK (not usable here: it needs the WeChat app on the device):
// the command types that BaseReq/BaseResp.getType() report.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    /** Sign-in (SendAuth). */
    public static final int COMMAND_SENDAUTH = 1;
    /** Share to a chat or to Moments (SendMessageToWX). */
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    /** Payment (PayReq / PayResp). */
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
