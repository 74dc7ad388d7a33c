/*
 * Handles a conversation load from the IM UI kit. On success the fragment's conversation adapter
 * is given the returned IConversationProvider as its data source; on any error a long toast shows
 * a fixed failure message.
 */
package com.jalremex.bsbb.ui.fragment;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

class ConversationViewProviderCallback implements IUIKitCallBack {
  final Fragment_Message fragment;

  ConversationViewProviderCallback(Fragment_Message fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(String module, int errCode, String errMsg) {
    ToastUtil.toastLongMessage("加载消息失败");
  }

  @Override
  public void onSuccess(Object data) {
    fragment.conversationAdapter.setDataProvider((IConversationProvider) data);
  }
}
