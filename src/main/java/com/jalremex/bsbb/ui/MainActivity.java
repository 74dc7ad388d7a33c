package com.jalremex.bsbb.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.util.StringUtils;

/**
 * 主页：首页、消息、订单、我的四个页面；消息、订单和我的需要登录
 */
public class MainActivity extends BaseActivity {

    RadioGroup tabGroup;
    RadioButton homeTab;
    RadioButton messageTab;
    RadioButton meTab;
    View centerTab;
    View tabIndicator;
    ImageView tabIcon;
    View todoOrderBadge;
    int currentTab;

    private final Fragment[] pages = new Fragment[4];

    /**
     * Shows the page of the tab (0 home, 1 messages, 2 orders, 3 me), creating it on first use.
     */
    void switchTab(int index) {
        currentTab = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (pages[index] == null) {
            pages[index] = createPage(index);
            if (pages[index] != null) {
                transaction.add(R.id.main_content, pages[index], "tab" + index);
            }
        }
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null) {
                if (i == index) transaction.show(pages[i]); else transaction.hide(pages[i]);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The page of each tab; a tab whose page is not in the app yet stays empty.
     */
    private Fragment createPage(int index) {
        switch (index) {
            default:
                return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 待处理订单角标，需要登录
        if (!StringUtils.isEmptyString(CacheManager.getInstance(this).getString("user_token"))) {
            HttpRequestManager.getInstance().request(this, ApiFactory.getHttpAPI().getPageCheck(), new TodoOrderBadgeCallback(this));
        } else {
            todoOrderBadge.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        tabGroup = findView(R.id.main_tab_group);
        homeTab = findView(R.id.order_home);
        messageTab = findView(R.id.order_tab);
        meTab = findView(R.id.order_me);
        centerTab = findView(R.id.main_tab_center);
        tabIcon = findView(R.id.main_tab_icon);
        tabIndicator = findView(R.id.main_tab_dot);
        todoOrderBadge = findView(R.id.main_todo_badge);
    }

    @Override
    protected void initListeners() {
        tabGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));
        centerTab.setOnClickListener(new LoginTabClickListener(this));
    }

    @Override
    protected void initData() {
        switchTab(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
