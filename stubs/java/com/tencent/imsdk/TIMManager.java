// Stand-in for the Tencent IM SDK (legacy imsdk; its native core and Tencent's IM service are
// not usable here): the IM session of this app and the IM service's message store, kept in
// process. One user is signed in at a time; what belongs to a user (their profile, their
// conversations and each conversation's messages) is kept per user id in an Account, which stays
// when the user signs out, as it would on the IM server. Every user of the app is a user of the
// same in-process IM: a message sent to a peer lands in the peer's Account too.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager INSTANCE = new TIMManager();

    /** Profile field holding a user's nickname. */
    static final String PROFILE_NICK = "Tag_Profile_IM_Nick";
    /** Profile field holding a user's avatar URL. */
    static final String PROFILE_IMAGE = "Tag_Profile_IM_Image";

    /** What the IM service keeps for one user. */
    static final class Account {
        final String identifier;
        final HashMap<String, Object> profile = new HashMap<>();
        /** The user's conversations, by peer id. */
        final Map<String, Chat> chats = new HashMap<>();

        Account(String identifier) {
            this.identifier = identifier;
        }
    }

    /** One conversation of one user with a peer. */
    static final class Chat {
        final TIMConversationType type;
        final String peer;
        /** Oldest first. */
        final List<TIMMessage> messages = new ArrayList<>();
        long unread;
        boolean pinned;
        /** Sequence number of the latest activity; the higher, the nearer the top. */
        long order;

        Chat(TIMConversationType type, String peer) {
            this.type = type;
            this.peer = peer;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final List<TIMRefreshListener> refreshListeners = new CopyOnWriteArrayList<>();
    private String loginUser = "";
    private TIMOfflinePushToken offlinePushToken;
    /** Message ids and conversation order both come from this counter. */
    private long sequence;

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's identifier, or "" when nobody is signed in. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** Signs identifier in, replacing whoever was signed in. TUIKit.login calls this. */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "identifier and userSig must not be empty");
            return;
        }
        synchronized (this) {
            if (!identifier.equals(loginUser)) {
                offlinePushToken = null;
            }
            loginUser = identifier;
            account(identifier);
        }
        refreshed();
        succeed(callback);
    }

    public void logout(TIMCallBack callback) {
        synchronized (this) {
            loginUser = "";
            offlinePushToken = null;
        }
        refreshed();
        succeed(callback);
    }

    /** Registers the device's vendor push token for the signed-in user. */
    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callback) {
        if (token == null || TextUtils.isEmpty(token.getToken())) {
            fail(callback, ERR_INVALID_PARAMETERS, "empty push token");
            return;
        }
        synchronized (this) {
            if (loginUser.isEmpty()) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            offlinePushToken = token;
        }
        succeed(callback);
    }

    /** Forgets every account and conversation, as a new IM service would. (Stand-in hook for tests.) */
    public void clear() {
        synchronized (this) {
            accounts.clear();
        }
        logout(null);
    }

    /** The push token registered for the signed-in user, or null. (Stand-in hook for tests.) */
    public synchronized TIMOfflinePushToken getOfflinePushToken() {
        return offlinePushToken;
    }

    /**
     * The signed-in user's conversations: pinned ones first, then the most recently active first.
     * Empty when nobody is signed in.
     */
    public List<TIMConversation> getConversationList() {
        List<Chat> chats;
        String owner;
        synchronized (this) {
            Account account = currentAccount();
            if (account == null) {
                return new ArrayList<>();
            }
            owner = account.identifier;
            chats = new ArrayList<>(account.chats.values());
            Collections.sort(chats, (a, b) -> {
                if (a.pinned != b.pinned) {
                    return a.pinned ? -1 : 1;
                }
                return Long.compare(b.order, a.order);
            });
        }
        List<TIMConversation> list = new ArrayList<>(chats.size());
        for (Chat chat : chats) {
            list.add(new TIMConversation(this, owner, chat.type, chat.peer));
        }
        return list;
    }

    /**
     * The signed-in user's conversation with peer, whether or not a message has been exchanged
     * yet (it appears in getConversationList from its first message). Null when nobody is signed
     * in or peer is empty.
     */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        if (loginUser.isEmpty() || TextUtils.isEmpty(peer)) {
            return null;
        }
        return new TIMConversation(this, loginUser,
                type == null ? TIMConversationType.C2C : type, peer);
    }

    /**
     * Deletes the signed-in user's conversation with peer and its messages (the peer keeps
     * theirs). True when there was one to delete.
     */
    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        synchronized (this) {
            Account account = currentAccount();
            if (account == null || peer == null || account.chats.remove(peer) == null) {
                return false;
            }
        }
        refreshed();
        return true;
    }

    /** Listeners are told on the main thread whenever the signed-in user's conversations change. */
    public void addRefreshListener(TIMRefreshListener listener) {
        if (listener != null && !refreshListeners.contains(listener)) {
            refreshListeners.add(listener);
        }
    }

    public void removeRefreshListener(TIMRefreshListener listener) {
        refreshListeners.remove(listener);
    }

    /**
     * Stand-in hook for tests: fromId sends text to toId, as if from fromId's own device. The
     * message lands in both users' stores (unread for toId) and is returned; null when an id or
     * the text is empty.
     */
    public TIMMessage deliver(String fromId, String toId, String text) {
        if (TextUtils.isEmpty(fromId) || TextUtils.isEmpty(toId) || TextUtils.isEmpty(text)) {
            return null;
        }
        return send(fromId, toId, TIMConversationType.C2C, text);
    }

    /**
     * Stand-in hook for tests: the messages of userId's conversation with peerId, oldest first;
     * empty when there is none.
     */
    public synchronized List<TIMMessage> getMessages(String userId, String peerId) {
        Chat chat = chat(userId, peerId);
        return chat == null ? new ArrayList<>() : new ArrayList<>(chat.messages);
    }

    /** Stores a message from one user to another in both users' stores. */
    TIMMessage send(String from, String to, TIMConversationType type, String text) {
        TIMMessage message;
        boolean concernsLoginUser;
        synchronized (this) {
            message = new TIMMessage(++sequence, from, to, text, System.currentTimeMillis());
            append(account(from), type, to, message, false);
            if (!to.equals(from)) {
                append(account(to), type, from, message, true);
            }
            concernsLoginUser = from.equals(loginUser) || to.equals(loginUser);
        }
        if (concernsLoginUser) {
            refreshed();
        }
        return message;
    }

    private void append(Account account, TIMConversationType type, String peer,
            TIMMessage message, boolean incoming) {
        Chat chat = account.chats.get(peer);
        if (chat == null) {
            chat = new Chat(type, peer);
            account.chats.put(peer, chat);
        }
        chat.messages.add(message);
        if (incoming) {
            chat.unread++;
        }
        chat.order = message.getMsgId();
    }

    /** owner's conversation with peer, or null. Call holding the lock. */
    Chat chat(String owner, String peer) {
        Account account = owner == null ? null : accounts.get(owner);
        return account == null || peer == null ? null : account.chats.get(peer);
    }

    /** A profile field of a user as text, or "" when the user or the field is unknown. */
    synchronized String profileText(String identifier, String field) {
        Account account = accounts.get(identifier);
        Object value = account == null ? null : account.profile.get(field);
        return value == null ? "" : String.valueOf(value);
    }

    synchronized boolean isLoginUser(String identifier) {
        return !loginUser.isEmpty() && loginUser.equals(identifier);
    }

    /** Tells the refresh listeners, on the main thread, that the signed-in user's store changed. */
    void refreshed() {
        if (refreshListeners.isEmpty()) {
            return;
        }
        onMain(() -> {
            for (TIMRefreshListener listener : refreshListeners) {
                listener.onRefresh();
            }
        });
    }

    /** The signed-in user's account, or null when nobody is signed in. */
    synchronized Account currentAccount() {
        return loginUser.isEmpty() ? null : account(loginUser);
    }

    private Account account(String identifier) {
        Account account = accounts.get(identifier);
        if (account == null) {
            account = new Account(identifier);
            accounts.put(identifier, account);
        }
        return account;
    }

    static void succeed(TIMCallBack callback) {
        if (callback != null) {
            onMain(callback::onSuccess);
        }
    }

    static void fail(TIMCallBack callback, int code, String desc) {
        if (callback != null) {
            onMain(() -> callback.onError(code, desc));
        }
    }

    /** Callbacks come on the main thread, after the call has returned. */
    static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
