// Stand-in for the Tencent IM SDK (legacy imsdk; its native core and Tencent's IM service are
// not usable here): the result of an IM call, delivered on the main thread.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
