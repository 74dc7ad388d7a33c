package com.jalremex.bsbb.ui.user;

import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.util.ToastUtils2;

class NickSubmitCallback implements HttpCallback {

    private final UserCompileUI activity;

    NickSubmitCallback(UserCompileUI userCompileUI){
        activity = userCompileUI;
    }

    @Override
    public void onSuccess(Object o) {
        ToastUtils2.showToast("资料编辑成功",false);
    }

    @Override
    public void onFailure(String failReason) {

    }
}
