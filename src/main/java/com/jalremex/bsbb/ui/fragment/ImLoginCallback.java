package com.jalremex.bsbb.ui.fragment;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

/**
 * Callback of the IM login, the first step of conversation loading: on success it asks the
 * conversation manager to load conversations. An error ends the chain with no message.
 */
class ImLoginCallback implements IUIKitCallBack {
  final Fragment_Message fragment;

  ImLoginCallback(Fragment_Message fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(String s, int i, String s1) {

  }

  @Override
  public void onSuccess(Object data) {
    ConversationManagerKit.getInstance().loadConversation(new ConversationProviderCallback(this));
  }
}
