/*
 * Pop-menu action that removes a conversation through the conversation manager singleton, using
 * the position and item supplied when the action is tapped.
 */
package com.jalremex.bsbb.ui.fragment;

import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/*
 * 长按会话删除
 */
class DeleteConversationListener implements PopActionClickListener {
    DeleteConversationListener(Fragment_Message messageFragment) {
        this.fragment = messageFragment;
    }

    private final Fragment_Message fragment;

    @Override
    public void onActionClick(int position, Object data) {
        // The data argument must be a ConversationInfo, or the cast throws ClassCastException.
        ConversationManagerKit.getInstance().deleteConversation(position, (ConversationInfo) data);
    }
}
