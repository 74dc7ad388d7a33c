// Stand-in for Tencent's TUIKit (IM UI kit; not published, and it drives the IM SDK's native
// core): the result of a kit call, delivered on the main thread.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    /**
     * @param module  the part of the kit that failed
     * @param errCode the IM error code
     * @param errMsg  what went wrong
     */
    void onError(String module, int errCode, String errMsg);
}
