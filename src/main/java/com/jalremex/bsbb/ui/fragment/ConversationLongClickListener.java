/*
 * Forwards a long press on a conversation to Fragment_Message.showConversationMenu, passing the
 * pressed view, its position and its conversation info unchanged, so the menu logic stays in the
 * fragment.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

class ConversationLongClickListener implements ConversationListLayout.OnItemLongClickListener {
    final Fragment_Message fragment;

    ConversationLongClickListener(Fragment_Message fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
        this.fragment.showConversationMenu(view, position, messageInfo);
    }
}
