/*
 * Handles clicks on chat messages for ChatActivity, reading its chatLayout, chatId and item. A
 * long press opens the message pop menu at the clicked position minus two. Tapping the peer's
 * avatar opens the store page of the item's owner.
 */
package com.jalremex.bsbb.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.jalremex.bsbb.ui.store.StoreHomePageActivity;

class MessageItemClickListener implements MessageLayout.OnItemClickListener {
    final ChatActivity chatActivity;

    MessageItemClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
        chatActivity.chatLayout.getMessageLayout().showItemPopMenu(position - 2, messageInfo, view);

    }

    @Override
    public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
        // Avatar taps do nothing until the item has loaded, and taps on messages from any sender
        // other than the chatId user are ignored.
        if (chatActivity.item == null || messageInfo == null) return;
        String sender = messageInfo.getFromUser();
        if (TextUtils.isEmpty(sender)) return;
        if (sender.equals(chatActivity.chatId)) {
            chatActivity.startActivity(new Intent(chatActivity, StoreHomePageActivity.class)
                    .putExtra("sellerId", chatActivity.item.getUserId()));

        }
    }
}
