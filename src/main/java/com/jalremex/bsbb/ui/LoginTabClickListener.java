/*
 * Click handler for a bottom tab entry that needs a login: it clears the three radio tabs, hides
 * the indicator, swaps the tab icon and records tab 1 as current. It then opens WxLoginUI when no
 * user_token is cached, or switches to tab 1 when one is.
 */
package com.jalremex.bsbb.ui;

import android.view.View;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.ui.login.WxLoginUI;
import com.jalremex.bsbb.util.StringUtils;

/**
 * 登录后才能进入的底部tab入口
 */
class LoginTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    LoginTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.homeTab.setChecked(false);
        activity.messageTab.setChecked(false);
        activity.meTab.setChecked(false);
        activity.tabIndicator.setVisibility(View.GONE);
        activity.tabIcon.setImageResource(R.mipmap.add);
        // Set before the login check, so currentTab reads 1 even when the login screen opens
        // instead of the tab.
        activity.currentTab = 1;
        if (StringUtils.isEmptyString(CacheManager.getInstance(activity).getString("user_token"))) {
            activity.openActivity(WxLoginUI.class);
        } else {
            activity.switchTab(1);
        }
    }
}
