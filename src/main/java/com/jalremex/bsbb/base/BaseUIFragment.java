package com.jalremex.bsbb.base;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.base.e_2;
import com.hjq.dialog.i;
import com.hjq.dialog.j;
import com.jalremex.bsbb.ui.login.WxLoginUI;
import com.jalremex.bsbb.view.BaseView;

public abstract class BaseUIFragment<A extends BaseUIActivity> extends e_2<A> implements BaseView {
    // 沉浸式状态栏
    private ImmersionBar immersionBar;

    protected boolean isFitsSystemWindows() {
        return true;
    }

    @Override
    protected void u() {
        // 初始化沉浸式状态栏
        setupImmersion();
        super.u();
    }

    /**
     * Each call replaces the field. Only the most recent bar is released in onDestroy.
     */
    private ImmersionBar createImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.b(isFitsSystemWindows());
        immersionBar.a(true);

        this.immersionBar = immersionBar;
        return this.immersionBar;
    }


    /**
     * 初始化沉浸式状态栏
     */
    protected void setupImmersion() {
        if (isImmersionEnabled()) {
            // 初始化沉浸式状态栏
            createImmersionBar().g();
            if (s() > 0)
                ImmersionBar.b(a,
                        a(s()));
        }
    }

    /**
     * 是否使用沉浸式状态栏
     *
     * @return 默认不启用沉浸式状态栏
     */
    public boolean isImmersionEnabled() {
        // Off by default, unlike BaseUIActivity. setupImmersion and the visibility hook do nothing
        // unless a subclass overrides this.
        return false;
    }

    public void showDialog(String title, String message, String confirm, String cancel, j listener) {
        i dialog = new i(b());
        dialog.c(message);
        dialog.b(confirm);
        dialog.d(title);
        dialog.a(false);
        dialog.a(cancel);
        dialog.a(listener);
        dialog.h();
    }

    @Override
    public void showEmpty() {
        // Unlike the activity version, nothing is deregistered before the login screen opens.
        a(WxLoginUI.class);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Builds and applies a new bar every time the fragment is reported visible and x() is
        // true.
        if (isVisibleToUser &&
                isImmersionEnabled()) {
            if (x()) {
                // 初始化沉浸式状态栏
                createImmersionBar().g();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 销毁沉浸式库
        if (immersionBar != null)
            immersionBar.a();
    }
}
