/*
 * Tabbed main screen: a radio group picks among four pages held in pages, each created the first
 * time its tab is shown and then kept and toggled by show and hide. currentTab remembers the shown
 * tab; onResume shows it again and fetches the pending-order badge when a user token is cached,
 * and without a token falls back to the home tab.
 */
package com.jalremex.bsbb.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseHttpActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.ui.fragment.FragmentOrder;
import com.jalremex.bsbb.ui.fragment.Fragment_Me;
import com.jalremex.bsbb.ui.fragment.Fragment_Message;
import com.jalremex.bsbb.ui.fragment.HomeFragment;
import com.jalremex.bsbb.util.StringUtils;

/**
 * 主页：首页、消息、订单、我的四个页面；消息、订单和我的需要登录
 */
public class MainActivity extends BaseHttpActivity {

    RadioGroup tabGroup;
    RadioButton homeTab;
    RadioButton messageTab;
    RadioButton meTab;
    View centerTab;
    View tabIndicator;
    ImageView tabIcon;
    View todoOrderBadge;
    /**
     * Starts at 0, the home tab; switchTab sets it before the transaction runs.
     */
    int currentTab;

    /**
     * One slot per tab; a null slot means that page has not been created yet.
     */
    private final Fragment[] pages = new Fragment[4];

    /**
     * Shows the page of the tab (0 home, 1 messages, 2 orders, 3 me), creating it on first use.
     */
    void switchTab(int index) {
        // index must be 0 to 3; any other value overflows pages and throws.
        currentTab = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: switchTab(2) with only the home page created builds the order page, adds it
        // with tag "tab2", shows it and hides the home page; slots 1 and 3 stay null and are
        // skipped.
        if (pages[index] == null) {
            pages[index] = createPage(index);
            if (pages[index] != null) {
                // A page is added only once; later calls just show or hide it.
                transaction.add(R.id.main_content, pages[index], "tab" + index);
            }
        }
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null) {
                if (i == index) transaction.show(pages[i]); else transaction.hide(pages[i]);
            }
        }
        // at once, so that a page hidden here is hidden before the pages resume
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * The page of each tab; a tab whose page is not in the app yet stays empty.
     */
    private Fragment createPage(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new Fragment_Message();
            case 2:
                return new FragmentOrder();
            case 3:
                return new Fragment_Me();
            default:
                return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 待处理订单角标，需要登录；回到主页时显示所选的页面，未登录时需要登录的页面退回首页
        if (!StringUtils.isEmptyString(CacheManager.getInstance(this).getString("user_token"))) {
            HttpRequestManager.getInstance().request(this, ApiFactory.getHttpAPI().getPageCheck(), new TodoOrderBadgeCallback(this));
            switchTab(currentTab);
        } else {
            todoOrderBadge.setVisibility(View.GONE);
            if (currentTab != 0) {
                // Checking the home button first keeps the radio group in step with the page that
                // switchTab(0) shows.
                homeTab.setChecked(true);
                switchTab(0);
            }
        }
    }

    @Override
    protected void initViews() {
        tabGroup = findViewById(R.id.main_tab_group);
        homeTab = findViewById(R.id.order_home);
        messageTab = findViewById(R.id.order_tab);
        meTab = findViewById(R.id.order_me);
        centerTab = findViewById(R.id.main_tab_center);
        tabIcon = findViewById(R.id.main_tab_icon);
        tabIndicator = findViewById(R.id.main_tab_dot);
        todoOrderBadge = findViewById(R.id.main_todo_badge);
        // Listeners are wired here, right after the views are found, because they need tabGroup
        // and centerTab to be set.
        initListeners();
    }

    /** Opens a screen over the main page, as the tab listeners do before sign-in. */
    void openActivity(Class<? extends android.app.Activity> page) {
        startActivity(page);
    }

    /** The main page does not swipe back. */
    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    private void initListeners() {
        tabGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));
        centerTab.setOnClickListener(new LoginTabClickListener(this));
    }

    @Override
    protected void initData() {
        // The home page is the first one shown.
        switchTab(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
