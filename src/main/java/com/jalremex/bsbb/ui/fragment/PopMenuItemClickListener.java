/*
 * Runs the chosen entry of a conversation's popup menu. The row index picks a PopMenuAction from
 * the fragment's popMenuActions, and its listener gets the conversation position and info captured
 * when the menu opened.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

class PopMenuItemClickListener implements AdapterView.OnItemClickListener {
    final ConversationInfo info;
    final Fragment_Message fragment;
    final int position;

    PopMenuItemClickListener(Fragment_Message fragment, int position, ConversationInfo info) {
        this.fragment = fragment;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        PopMenuAction action = this.fragment.popMenuActions.get(i);
        if (action.getActionClickListener() != null) {
            action.getActionClickListener().onActionClick(this.position, this.info);
        }
        // Dismissal runs even when the action has no listener, so any tap closes the menu.
        this.fragment.popupWindow.dismiss();
    }
}
