/*
 * Activity base over the hjq BaseActivity that adds left-edge swipe-back, an immersive status bar,
 * and shared dialog and navigation helpers. The swipe helper is built before super.onCreate, and
 * the immersion bar is set up in initLayout. onDestroy releases the bar and removes the
 * global-layout listener that createImmersionBar registers. The title id, the view setup and the
 * dialogs each use alias chains that end in one implementation. showEmpty, from the BaseView
 * contract, opens WxLoginUI.
 */
package com.jalremex.bsbb.base;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.dialog.ConfirmDialogBuilder;
import com.hjq.dialog.DialogCallback;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.ui.login.WxLoginUI;
import com.jalremex.bsbb.view.BaseView;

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
        swipeBackLayout.setSwipeBackEnable(true);
        swipeBackLayout.setIsOnlyTrackingLeftEdge(true);
        swipeBackLayout.setIsWeChatStyle(true);
        swipeBackLayout.setShadowResId(R.drawable.shape_swipe_back_boxshodow);
        swipeBackLayout.setIsNeedShowShadow(true);
        swipeBackLayout.setIsShadowAlphaGradient(true);
        swipeBackLayout.setSwipeBackThreshold(0.3f);
        swipeBackLayout.setIsNavigationBarOverlap(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper is built before super.onCreate. onBackPressed and onSwipeBackLayoutExecuted use it with no null
        // check.
        initSwipeBack();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        super.initLayout();
        // 初始化沉浸式状态栏
        setupImmersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁沉浸式库
        if (immersionBar != null)
            immersionBar.destroy();

        // removeOnGlobalLayoutListener exists only from API 16, hence the version check.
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
        // When immersion is on and getTitleId is positive, the title view is passed to
        // ImmersionBar.setTitleBar. An id of 0 skips that step.
        if (isImmersionEnabled()) {
            // 初始化沉浸式状态栏
            createImmersionBar().init();
            if (getTitleId() > 0) {
                ImmersionBar.setTitleBar(this,
                        findViewById(getTitleId()));
            }
        }
    }

    @Override
    public com.hjq.base.BaseActivity getBaseActivity() {
        return this;
    }

    public com.hjq.base.BaseActivity getActivityContext() {
        return this;
    }

    /** The title bar's id, under the names the screens give it. */
    @Override
    protected int getTitleId() {
        // Chain: getTitleId, then getTitleBarId, getToolbarId and getMenuId, ending at 0. For
        // example, a screen that overrides getToolbarId to return its bar's id gets that id here,
        // and an override higher up the chain hides everything below it.
        return getTitleBarId();
    }

    protected int getTitleBarId() {
        return getToolbarId();
    }

    protected int getToolbarId() {
        return getMenuId();
    }

    protected int getMenuId() {
        return 0;
    }

    /** The views' setup, under the names the screens give it. */
    @Override
    protected void initView() {
        // Chain: initView, then initViews, then setupViews. The default does nothing.
        initViews();
    }

    protected void initViews() {
        setupViews();
    }

    protected void setupViews() {
    }

    public void openPage(Class<? extends android.app.Activity> page) {
        startActivity(page);
    }

    public void toast(CharSequence text) {
        android.widget.Toast.makeText(this, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        toast(message);
    }

    /**
     * 创建沉浸式配置
     */
    protected ImmersionBar createImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);

        // isFitsSystemWindows is true unless overridden, and BaseHttpActivity also returns true.
        immersionBar.fitsSystemWindows(isFitsSystemWindows());

        // Keyboard handling is turned off here; the soft-input flags are passed but not enabled.
        immersionBar.keyboardEnable(false,
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        this.immersionBar = immersionBar;
        // onDestroy removes this listener.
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
        // Confirm button only: the title, cancel text and callback are all null.
        showDialog(null, message, "确定", null, null);
    }

    /**
     * 显示确认对话框
     */
    public void showConfirmDialog(String message, DialogCallback listener) {
        showDialog(null, message, "确定", null, listener);
    }

    /**
     * 显示带标题的对话框
     */
    public void showTitledDialog(String title, String message, DialogCallback listener) {
        showDialog(title, message, "确定", "取消", listener);
    }

    /**
     * Example: showDialog(message, listener) goes to showConfirmDialog(message, listener), which
     * ends at the five-argument showDialog with a null title and a null cancel.
     */
    public void showDialog(String message, DialogCallback listener) {
        showConfirmDialog(message, listener);
    }

    public void showConfirmDialog(String title, String message, DialogCallback listener) {
        showTitledDialog(title, message, listener);
    }

    public void showConfirmDialog(String title, String message, String confirm, String cancel, DialogCallback listener) {
        showDialog(title, message, confirm, cancel, listener);
    }

    public void showDialog(String title, String message, String confirm, String cancel, DialogCallback listener) {
        ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(getBaseActivity());
        dialog.setMessage(message);
        dialog.setConfirm(confirm);
        dialog.setTitle(title);
        // Not cancelable, so back and outside touches do not dismiss it, and the dialog closes
        // through its buttons.
        dialog.setCancelable(false);
        dialog.setCancel(cancel);
        dialog.setListener(listener);
        dialog.show();
    }

    @Override
    public void showEmpty() {
        // Removes this activity from ActivityStackManager's list before opening WxLoginUI, without
        // finishing it.
        com.hjq.base.ActivityStackManager.getInstance().onActivityDestroyed(this);
        startActivity(WxLoginUI.class);
    }

    @Override
    public void onBackPressed() {
        // While a swipe is under way, the back press is consumed and the activity stays.
        if (swipeBackLayout.isSliding()) {
            return;
        }
        swipeBackLayout.backward();
        super.onBackPressed();
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Called once a swipe completes, and hands the close over to the helper.
        swipeBackLayout.swipeBackward();
    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutSlide(float xOffset) {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return isSwipeEnabled();
    }

    public boolean isSwipeEnabled() {
        // Swipe-back is on only below Android 9 (API 28) unless a subclass overrides this.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
    }
}
