/*
 * Carries the login context from loginIm to the IM login. When the signature arrives, it caches
 * userSig under user_im_sign and logs into IM, passing withMobile, nick and avatar on to the next
 * step.
 */
package com.jalremex.bsbb.ui.login;

import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.bean.UserImBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class UserImCallback implements HttpCallback<UserImBean> {
    final WxLoginUI wxLoginUi;

    final boolean withMobile;

    final String userId;

    final String avatar;

    final String nick;

    UserImCallback(WxLoginUI ui, String userId, boolean withMobile, String nick, String avatar) {
        wxLoginUi = ui;
        this.userId = userId;
        this.withMobile = withMobile;
        this.nick = nick;
        this.avatar = avatar;
    }

    @Override
    public void onSuccess(UserImBean body) {
        CacheManager.getInstance(wxLoginUi).put("user_im_sign", body.userSig);
        // userId is held without its prefix, so the prefix is added again here. User 42 logs in as
        // 1-42, the same id the signature was requested for.
        wxLoginUi.loginTencentIm("1-" + userId, body.userSig, withMobile, nick, avatar);
    }

    @Override
    public void onFailure(String msg) {}
}
