/*
 * Handles the server's reply to a WeChat-code login. An empty status logs a register event, caches
 * the token and user id when present, and then starts the IM login chain, closes the page or opens
 * LoginInUI. A non-empty status only shows a blocking dialog, and failures are ignored.
 */
package com.jalremex.bsbb.ui.login;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.bean.BindWxBean;
import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

class BindWxCallback implements HttpCallback<BindWxBean> {
    final WxLoginUI wxLoginUi;

    BindWxCallback(WxLoginUI ui) {
        wxLoginUi = ui;
    }

    @Override
    public void onSuccess(BindWxBean body) {
        // An empty status takes the login path. Any other status shows a dialog that can't be
        // cancelled, carrying body.risk and nothing else.
        if (TextUtils.isEmpty(body.status)) {

            Map<String, String> map = new HashMap<>();
            map.put("userid", body.userId);
            MobclickAgent.onEvent(wxLoginUi, "__register", map);
            String token = StringUtils.isEmptyString(body.token) ? "" : body.token;

            Boolean tmpMobile = body.withMobile;
            // A missing withMobile counts as true, so only an explicit false leads to LoginInUI.
            boolean hasPhoneNumber = tmpMobile == null || tmpMobile;

            if (!StringUtils.isEmptyString(token)) {
                CacheManager.getInstance(wxLoginUi).put("user_token", token);
            }
            String userId = StringUtils.isEmptyString(body.userId) ? "" : body.userId;
            // With a user id, the customer-service url is fetched and loginIm starts the chain
            // that later picks the main screen or LoginInUI. Without one, hasPhoneNumber alone
            // decides between closing the page and opening LoginInUI.
            if (!StringUtils.isEmptyString(userId)) {
                CacheManager.getInstance(wxLoginUi).put("user_id", userId);
                wxLoginUi.fetchCustomConfig();
                wxLoginUi.loginIm(userId, hasPhoneNumber, body.nick, body.avatar);
            } else if (hasPhoneNumber) {
                wxLoginUi.closePage();
            } else {
                wxLoginUi.openActivity(LoginInUI.class);
            }

        } else {
            com.hjq.dialog.ConfirmDialogBuilder dialog = new com.hjq.dialog.ConfirmDialogBuilder(wxLoginUi);
            dialog.setMessage(body.risk);
            dialog.setConfirm("确定");
            dialog.setTitle("提示");
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void onFailure(String msg) {}
}
