// Stand-in for Tencent's TUIKit (IM UI kit; not published, and it drives the IM SDK's native
// core): what a conversation list adapter shows, kept current by ConversationManagerKit.
package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public interface IConversationProvider {
    /** The conversations, in list order (pinned first, then the latest first). */
    List<ConversationInfo> getDataSource();

    /**
     * adapter is given the provider (ConversationListAdapter.setData) each time the
     * conversations change.
     */
    void attachAdapter(ConversationListAdapter adapter);
}
