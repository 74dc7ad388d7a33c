package com.jalremex.bsbb.ui.fragment;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * Second step of conversation loading, created by ImLoginCallback after the IM login; it reaches
 * the fragment through that parent callback.
 */
class ConversationProviderCallback implements IUIKitCallBack {
  final ImLoginCallback parentCallback;

  ConversationProviderCallback(ImLoginCallback callback) {
    parentCallback = callback;
  }

  @Override
  public void onError(String s, int i, String s1) {
    ToastUtil.toastLongMessage("加载消息失败");
  }

  @Override
  public void onSuccess(Object data) {
    // data must be an IConversationProvider, or the cast throws ClassCastException.
    parentCallback.fragment.conversationAdapter.setDataProvider((IConversationProvider) data);
  }
}
