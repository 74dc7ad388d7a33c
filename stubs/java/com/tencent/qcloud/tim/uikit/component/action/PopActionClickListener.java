// Stand-in for Tencent's TUIKit (IM UI kit; not published, and it drives the IM SDK's native
// core): what a pop-menu action does when chosen.
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    /**
     * @param position the row of the list the menu was opened on
     * @param data     what the menu was opened on (a conversation, for the conversation list)
     */
    void onActionClick(int position, Object data);
}
