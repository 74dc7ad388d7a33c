/*
 * Reacts to the main radio group's selection: each known tab id resets the tab icon, stores its
 * index in activity.currentTab and switches the shown page. The order tab (2) and the me tab (3)
 * need a cached user_token, and without one they open WxLoginUI instead of switching. The home tab
 * (0) always switches.
 */
package com.jalremex.bsbb.ui;

import android.widget.RadioGroup;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.ui.login.WxLoginUI;
import com.jalremex.bsbb.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    MainTabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.order_tab:
                activity.tabIcon.setImageResource(R.mipmap.add2);
                activity.currentTab = 2;
                // With no token, currentTab stays at 2 even though the page is not switched.
                if (StringUtils.isEmptyString(CacheManager.getInstance(activity).getString("user_token"))) {
                    activity.openActivity(WxLoginUI.class);
                } else {
                    // Posts the "refreshOrder" string on the default EventBus before tab 2 is
                    // shown, so any subscriber to that string is told first.
                    EventBus.getDefault().post("refreshOrder");
                    activity.switchTab(2);
                }
                break;
            // Home needs no login check.
            case R.id.order_home:
                activity.tabIcon.setImageResource(R.mipmap.add2);
                activity.currentTab = 0;
                activity.switchTab(0);
                break;
            case R.id.order_me:
                activity.tabIcon.setImageResource(R.mipmap.add2);
                activity.currentTab = 3;
                if (StringUtils.isEmptyString(CacheManager.getInstance(activity).getString("user_token"))) {
                    activity.openActivity(WxLoginUI.class);
                } else {
                    activity.switchTab(3);
                }
                break;
            // Unknown ids are ignored and leave currentTab unchanged.
            default:
                break;
        }
    }
}
