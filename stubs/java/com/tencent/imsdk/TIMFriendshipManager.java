// Stand-in for the Tencent IM SDK (legacy imsdk; its native core and Tencent's IM service are
// not usable here): the signed-in user's profile.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the given profile fields (e.g. "Tag_Profile_IM_Nick", "Tag_Profile_IM_Image") of the
     * signed-in user; fields not named keep their values.
     */
    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callback) {
        if (profile == null || profile.isEmpty()) {
            TIMManager.fail(callback, TIMManager.ERR_INVALID_PARAMETERS, "empty profile");
            return;
        }
        TIMManager manager = TIMManager.getInstance();
        synchronized (manager) {
            TIMManager.Account account = manager.currentAccount();
            if (account == null) {
                TIMManager.fail(callback, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            account.profile.putAll(profile);
        }
        TIMManager.succeed(callback);
    }

    /**
     * A copy of the signed-in user's profile fields; empty when nobody is signed in.
     * (Stand-in hook for tests.)
     */
    public Map<String, Object> getSelfProfileFields() {
        TIMManager manager = TIMManager.getInstance();
        synchronized (manager) {
            TIMManager.Account account = manager.currentAccount();
            return account == null ? new HashMap<>() : new HashMap<>(account.profile);
        }
    }
}
