/*
 * Receives the result of a conversation load from the IM UI kit. On success the result, cast to
 * IConversationProvider, becomes the data source of the fragment's conversation adapter; on any
 * error a long toast shows a fixed failure message.
 */
package com.jalremex.bsbb.ui.fragment;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

class ConversationLoadCallback implements IUIKitCallBack {
    final Fragment_Message fragment;

    ConversationLoadCallback(Fragment_Message fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        ToastUtil.toastLongMessage("加载消息失败");
    }

    @Override
    public void onSuccess(Object data) {
        // A success value of any other type throws ClassCastException here.
        this.fragment.conversationAdapter.setDataProvider((IConversationProvider) data);
    }
}
