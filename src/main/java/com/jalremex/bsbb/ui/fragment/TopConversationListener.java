package com.jalremex.bsbb.ui.fragment;

import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * The "置顶聊天"/"取消置顶" menu action: passes the clicked list position and conversation to
 * setConversationTop, which pins the conversation or takes the pin off.
 */
class TopConversationListener implements PopActionClickListener {
  final Fragment_Message fragment;

  TopConversationListener(Fragment_Message fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onActionClick(int position, Object data) {
    // data must be a ConversationInfo, or the cast throws.
    ConversationManagerKit.getInstance().setConversationTop(position, (ConversationInfo) data);
  }
}
