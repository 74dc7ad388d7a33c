// Stand-in for the Tencent IM SDK (legacy imsdk; its native core and Tencent's IM service are
// not usable here): the IM session of this app, kept in process. One user is signed in at a
// time; what belongs to a user (their profile, later their conversations) is kept per user id
// in an Account, which stays when the user signs out, as it would on the IM server.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager INSTANCE = new TIMManager();

    /** What the IM service keeps for one user. */
    static final class Account {
        final String identifier;
        final HashMap<String, Object> profile = new HashMap<>();

        Account(String identifier) {
            this.identifier = identifier;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private String loginUser = "";
    private TIMOfflinePushToken offlinePushToken;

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
        succeed(callback);
    }

    public void logout(TIMCallBack callback) {
        synchronized (this) {
            loginUser = "";
            offlinePushToken = null;
        }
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

    /** The push token registered for the signed-in user, or null. (Stand-in hook for tests.) */
    public synchronized TIMOfflinePushToken getOfflinePushToken() {
        return offlinePushToken;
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
