// Stand-in for the Tencent IM SDK (legacy imsdk; its native core and Tencent's IM service are
// not usable here): a handle on one user's conversation with a peer in the in-process IM store.
// It reads and changes the store of the user it was made for (TIMManager.getConversation gives
// the signed-in user's); sending needs that user to be still signed in.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class TIMConversation {
    private final TIMManager manager;
    private final String owner;
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMManager manager, String owner, TIMConversationType type, String peer) {
        this.manager = manager;
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    /** The other user's id, e.g. "2-2001". */
    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** The peer's nickname from their IM profile, else the peer id. */
    public String getTitle() {
        String nick = manager.profileText(peer, TIMManager.PROFILE_NICK);
        return nick.isEmpty() ? peer : nick;
    }

    /** The peer's avatar URL from their IM profile, else "". */
    public String getIconUrl() {
        return manager.profileText(peer, TIMManager.PROFILE_IMAGE);
    }

    /** Messages received since the conversation was last read. */
    public long getUnreadMessageNum() {
        synchronized (manager) {
            TIMManager.Chat chat = manager.chat(owner, peer);
            return chat == null ? 0 : chat.unread;
        }
    }

    /** The latest message, or null when there is none. */
    public TIMMessage getLastMsg() {
        synchronized (manager) {
            TIMManager.Chat chat = manager.chat(owner, peer);
            return chat == null || chat.messages.isEmpty()
                    ? null : chat.messages.get(chat.messages.size() - 1);
        }
    }

    /** The messages, oldest first. */
    public List<TIMMessage> getLocalMessages() {
        synchronized (manager) {
            TIMManager.Chat chat = manager.chat(owner, peer);
            return chat == null ? new ArrayList<>() : new ArrayList<>(chat.messages);
        }
    }

    public boolean isPinned() {
        synchronized (manager) {
            TIMManager.Chat chat = manager.chat(owner, peer);
            return chat != null && chat.pinned;
        }
    }

    /**
     * Pins the conversation to the top of the list, or unpins it. False when the conversation
     * has not started (no message was exchanged, or it was deleted).
     */
    public boolean setPinned(boolean pinned) {
        synchronized (manager) {
            TIMManager.Chat chat = manager.chat(owner, peer);
            if (chat == null) {
                return false;
            }
            if (chat.pinned == pinned) {
                return true;
            }
            chat.pinned = pinned;
        }
        changed();
        return true;
    }

    /**
     * Sends text from the owner to the peer: it is added to this conversation at once, which
     * moves to the top of the unpinned ones, and lands in the peer's store as unread. Returns
     * the message, or null when it could not be sent (empty text, owner no longer signed in);
     * callback (may be null) hears the outcome on the main thread.
     */
    public TIMMessage sendTextMessage(String text, TIMValueCallBack<TIMMessage> callback) {
        if (TextUtils.isEmpty(text)) {
            fail(callback, TIMManager.ERR_INVALID_PARAMETERS, "empty message");
            return null;
        }
        if (!manager.isLoginUser(owner)) {
            fail(callback, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        TIMMessage message = manager.send(owner, peer, type, text);
        if (callback != null) {
            TIMManager.onMain(() -> callback.onSuccess(message));
        }
        return message;
    }

    /** Marks every message read. callback (may be null) hears on the main thread. */
    public void setReadMessage(TIMCallBack callback) {
        boolean changed = false;
        synchronized (manager) {
            TIMManager.Chat chat = manager.chat(owner, peer);
            if (chat != null && chat.unread != 0) {
                chat.unread = 0;
                changed = true;
            }
        }
        if (changed) {
            changed();
        }
        TIMManager.succeed(callback);
    }

    /** Removes one message from this conversation (the peer keeps it). True when it was there. */
    public boolean removeMessage(long msgId) {
        synchronized (manager) {
            TIMManager.Chat chat = manager.chat(owner, peer);
            if (chat == null) {
                return false;
            }
            boolean removed = false;
            for (int i = chat.messages.size() - 1; i >= 0; i--) {
                if (chat.messages.get(i).getMsgId() == msgId) {
                    chat.messages.remove(i);
                    removed = true;
                    break;
                }
            }
            if (!removed) {
                return false;
            }
            int received = 0;
            for (TIMMessage message : chat.messages) {
                if (!owner.equals(message.getSender())) {
                    received++;
                }
            }
            chat.unread = Math.min(chat.unread, received);
        }
        changed();
        return true;
    }

    private void changed() {
        if (manager.isLoginUser(owner)) {
            manager.refreshed();
        }
    }

    private static void fail(TIMValueCallBack<TIMMessage> callback, int code, String desc) {
        if (callback != null) {
            TIMManager.onMain(() -> callback.onError(code, desc));
        }
    }
}
