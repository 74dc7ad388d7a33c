// Stand-in for the WeChat OpenSDK (not usable here: it needs the WeChat app on the device):
// WeChat's answer to a request, delivered to the app's wxapi entry activities.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    /** Result codes carried in errCode. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    private static final String KEY_ERR_CODE = "wx_standin_resp_err_code";
    private static final String KEY_ERR_STR = "wx_standin_resp_err_str";
    private static final String KEY_TRANSACTION = "wx_standin_resp_transaction";

    public int errCode;
    public String errStr;
    /** The transaction of the request this answers. */
    public String transaction;

    /** One of the ConstantsAPI.COMMAND_* values. */
    public abstract int getType();

    /** Writes this response into the extras of the intent that carries it back to the app. */
    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_ERR_CODE, errCode);
        bundle.putString(KEY_ERR_STR, errStr);
        bundle.putString(KEY_TRANSACTION, transaction);
    }

    /** Reads what toBundle wrote. */
    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE);
        errStr = bundle.getString(KEY_ERR_STR);
        transaction = bundle.getString(KEY_TRANSACTION);
    }
}
