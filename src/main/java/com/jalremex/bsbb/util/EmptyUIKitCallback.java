/*
 * Discards both the success and the error result, for TUIKit calls whose outcome the caller does
 * not use.
 */
package com.jalremex.bsbb.util;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

//空回调
final class EmptyUIKitCallback implements IUIKitCallBack {

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
    }

}
