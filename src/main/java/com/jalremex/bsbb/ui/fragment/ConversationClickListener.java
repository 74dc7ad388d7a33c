/*
 * Opens the chat screen for a tapped conversation, passing the conversation's id and true to
 * ChatActivity.startChatFromMessage from the fragment's attached activity. Only the conversation
 * info picks the chat.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.jalremex.bsbb.chat.ChatActivity;

class ConversationClickListener implements ConversationListLayout.OnItemClickListener {
    final Fragment_Message fragment;

    ConversationClickListener(Fragment_Message fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, ConversationInfo messageInfo) {
        ChatActivity.startChatFromMessage(this.fragment.getAttachActivity(), messageInfo.getId(), true);
    }
}
