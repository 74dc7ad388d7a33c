package com.jalremex.bsbb.ui.fragment;

import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * Pop-up menu action that passes the clicked list position and conversation to setConversationTop.
 */
class ConversationPopActionListener implements PopActionClickListener {
  final Fragment_Message fragment;

  ConversationPopActionListener(Fragment_Message fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onActionClick(int position, Object data) {
    // data must be a ConversationInfo, or the cast throws.
    ConversationManagerKit.getInstance().setConversationTop(position, (ConversationInfo) data);
  }
}
