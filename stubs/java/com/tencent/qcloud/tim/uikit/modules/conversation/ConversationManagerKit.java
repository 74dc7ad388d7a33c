// Stand-in for Tencent's TUIKit (IM UI kit; not published, and it drives the IM SDK's native
// core): the signed-in user's conversation list. It reads the in-process IM store (TIMManager)
// into one ConversationProvider, pins, unpins and deletes conversations in the store, and
// whenever the store changes gives the fresh list to the provider's attached adapters. Callbacks
// and adapter updates come on the main thread.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {
    private static final String MODULE = "ConversationManagerKit";
    private static final int ERR_NOT_LOGGED_IN = 6014;

    private static ConversationManagerKit instance;

    private final ConversationProvider provider = new ConversationProvider();
    /** What the provider's list was built from, to skip telling adapters of no change. */
    private String shownState = "";

    private ConversationManagerKit() {
        TIMManager.getInstance().addRefreshListener(() -> refresh(true));
    }

    public static synchronized ConversationManagerKit getInstance() {
        if (instance == null) {
            instance = new ConversationManagerKit();
        }
        return instance;
    }

    /**
     * Reads the signed-in user's conversations; callback.onSuccess gets the ConversationProvider
     * (an IConversationProvider), or onError when nobody is signed in. Either comes on the main
     * thread after this call has returned.
     */
    public void loadConversation(final IUIKitCallBack callback) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            if (callback != null) {
                post(() -> callback.onError(MODULE, ERR_NOT_LOGGED_IN, "not logged in"));
            }
            return;
        }
        post(() -> {
            refresh(false);
            if (callback != null) {
                callback.onSuccess(provider);
            }
        });
    }

    /**
     * Pins conversation to the top of the list, or unpins it when it is pinned (as the row
     * showed it). position is its row in the list.
     */
    public void setConversationTop(int position, ConversationInfo conversation) {
        if (conversation == null) {
            return;
        }
        TIMConversation stored = TIMManager.getInstance()
                .getConversation(TIMConversationType.C2C, conversation.getId());
        if (stored == null) {
            return;
        }
        boolean top = !conversation.isTop();
        if (stored.setPinned(top)) {
            conversation.setTop(top);
        }
        onMain(() -> refresh(true));
    }

    /** Deletes conversation and its messages for the signed-in user. position is its row. */
    public void deleteConversation(int position, ConversationInfo conversation) {
        if (conversation == null) {
            return;
        }
        TIMManager.getInstance()
                .deleteConversationAndLocalMsgs(TIMConversationType.C2C, conversation.getId());
        onMain(() -> refresh(true));
    }

    /**
     * Reads the store into the provider; when the list differs from the one shown and notify is
     * true, the attached adapters are given it. Main thread only.
     */
    private void refresh(boolean notify) {
        TIMManager manager = TIMManager.getInstance();
        String self = manager.getLoginUser();
        List<ConversationInfo> list = new ArrayList<>();
        StringBuilder state = new StringBuilder(self);
        for (TIMConversation conversation : manager.getConversationList()) {
            ConversationInfo info = new ConversationInfo();
            info.setId(conversation.getPeer());
            info.setTitle(conversation.getTitle());
            info.setIconUrl(conversation.getIconUrl());
            info.setTop(conversation.isPinned());
            info.setUnRead((int) Math.min(Integer.MAX_VALUE, conversation.getUnreadMessageNum()));
            TIMMessage last = conversation.getLastMsg();
            if (last != null) {
                info.setLastMessage(new MessageInfo(last, self.equals(last.getSender())));
                info.setLastMessageTime(last.getTime());
            }
            list.add(info);
            state.append('\n').append(info.getId()).append('|').append(info.isTop())
                    .append('|').append(info.getUnRead())
                    .append('|').append(last == null ? -1 : last.getMsgId())
                    .append('|').append(info.getTitle()).append('|').append(info.getIconUrl());
        }
        String next = state.toString();
        boolean changed = !next.equals(shownState);
        shownState = next;
        if (!notify) {
            provider.setDataSource(list, false);
        } else if (changed) {
            provider.setDataSource(list, true);
        }
    }

    private static void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
