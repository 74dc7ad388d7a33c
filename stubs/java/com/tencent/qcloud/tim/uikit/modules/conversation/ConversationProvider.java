// Stand-in for Tencent's TUIKit (IM UI kit; not published, and it drives the IM SDK's native
// core): the signed-in user's conversation list as ConversationManagerKit last read it from the
// IM store. Each change puts a new list in place (a list handed out before is not changed
// under its holder) and gives the provider to every attached adapter's setData.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConversationProvider implements IConversationProvider {
    private List<ConversationInfo> dataSource = new ArrayList<>();
    /** Weak: an adapter whose screen is gone is dropped. */
    private final List<WeakReference<ConversationListAdapter>> adapters = new ArrayList<>();

    ConversationProvider() {
    }

    @Override
    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    @Override
    public void attachAdapter(ConversationListAdapter adapter) {
        if (adapter == null) {
            return;
        }
        for (Iterator<WeakReference<ConversationListAdapter>> it = adapters.iterator();
                it.hasNext(); ) {
            ConversationListAdapter attached = it.next().get();
            if (attached == null) {
                it.remove();
            } else if (attached == adapter) {
                return;
            }
        }
        adapters.add(new WeakReference<>(adapter));
    }

    /** Puts list in place; the attached adapters are told when notify is true. */
    void setDataSource(List<ConversationInfo> list, boolean notify) {
        dataSource = list;
        if (!notify) {
            return;
        }
        List<ConversationListAdapter> live = new ArrayList<>();
        for (Iterator<WeakReference<ConversationListAdapter>> it = adapters.iterator();
                it.hasNext(); ) {
            ConversationListAdapter adapter = it.next().get();
            if (adapter == null) {
                it.remove();
            } else {
                live.add(adapter);
            }
        }
        for (ConversationListAdapter adapter : live) {
            adapter.setData(this);
        }
    }
}
