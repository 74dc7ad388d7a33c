package com.jalremex.bsbb.base;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.dialog.i;
import com.hjq.dialog.j;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.ui.login.WxLoginUI;
import com.jalremex.bsbb.view.BaseView;

/**
 * Adds swipe-back, the immersive status bar, and shared dialog helpers.
 */
public abstract class BaseUIActivity extends com.hjq.base.BaseActivity
        implements BGASwipeBackHelper.Delegate, ViewTreeObserver.OnGlobalLayoutListener, BaseView {
    // 沉浸式状态栏
    private ImmersionBar immersionBar;

    // 滑动返回
    private BGASwipeBackHelper swipeBackLayout;

    /**
     * 初始化滑动返回
     */
    private void initSwipeBack() {
        swipeBackLayout = new BGASwipeBackHelper(this, this);
        swipeBackLayout.f(true);
        swipeBackLayout.c(true);
        swipeBackLayout.e(true);
        swipeBackLayout.a(R.drawable.shape_swipe_back_boxshodow);
        swipeBackLayout.b(true);
        swipeBackLayout.d(true);
        swipeBackLayout.a(0.3f);
        swipeBackLayout.a(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper is built before super.onCreate. onBackPressed and r() use it with no null
        // check.
        initSwipeBack();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void z() {
        super.z();
        // 初始化沉浸式状态栏
        setupImmersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁沉浸式库
        if (immersionBar != null)
            immersionBar.a();

        // removeOnGlobalLayoutListener needs API 16. This line also runs when createImmersionBar
        // was never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {

    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void setupImmersion() {
        if (isImmersionEnabled()) {
            // 初始化沉浸式状态栏
            createImmersionBar().g();
            if (x() > 0) {
                ImmersionBar.b(this,
                        findViewById(x()));
            }
        }
    }

    @Override
    public com.hjq.base.BaseActivity b() {
        return this;
    }

    /**
     * 创建沉浸式配置
     */
    protected ImmersionBar createImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);

        immersionBar.b(isFitsSystemWindows());

        immersionBar.a(false, 0x22);

        this.immersionBar = immersionBar;
        // Each call adds this listener again. onDestroy removes it only once.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        return this.immersionBar;
    }


    /**
     * 是否使用沉浸式状态栏
     *
     * @return 默认启用沉浸式状态栏
     */
    public boolean isImmersionEnabled() {
        return true;
    }

    public boolean isFitsSystemWindows() {
        return true;
    }

    /**
     * 显示一个提示性对话框
     */
    public void showMessageDialog(String message) {
        // The single-button variants pass null for the title and cancel text.
        showDialog(null, message, "确定", null, null);
    }

    /**
     * 显示确认对话框
     */
    public void showConfirmDialog(String message, j listener) {
        showDialog(null, message, "确定", null, listener);
    }

    /**
     * 显示带标题的对话框
     */
    public void showTitledDialog(String title, String message, j listener) {
        showDialog(title, message, "确定", "取消", listener);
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
        // Makes the same deregistration call as BaseHttpActivity.onDestroy, before the login
        // screen is opened.
        com.hjq.base.a_2.a().b(this);
        a(WxLoginUI.class);
    }

    @Override
    public void onBackPressed() {
        // When swipeBackLayout.d() is true, the back press is consumed and the activity stays.
        if (swipeBackLayout.d()) {
            return;
        }
        swipeBackLayout.a();
        super.onBackPressed();
    }

    @Override
    public void r() {
        swipeBackLayout.e();
    }

    @Override
    public void t() {

    }

    @Override
    public void a(float xOffset) {

    }

    @Override
    public boolean s() {
        // True only below Android 9 (API 28).
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
    }
}
