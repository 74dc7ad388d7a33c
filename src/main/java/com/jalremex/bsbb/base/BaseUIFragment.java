/*
 * Fragment base over the hjq BaseLazyFragment for pages inside a BaseUIActivity. initFragment sets
 * up the optional immersion bar before the superclass's own init. The bar is rebuilt whenever a
 * loaded fragment is reported visible, and onDestroy releases the last bar built. The layout,
 * title id and view hooks forward through alias chains, and dialogs are shown on the attached
 * activity. showEmpty opens WxLoginUI.
 */
package com.jalremex.bsbb.base;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.dialog.ConfirmDialogBuilder;
import com.hjq.dialog.DialogCallback;
import com.jalremex.bsbb.ui.login.WxLoginUI;
import com.jalremex.bsbb.view.BaseView;

public abstract class BaseUIFragment<A extends BaseUIActivity> extends com.hjq.base.BaseLazyFragment<A> implements BaseView {
    // 沉浸式状态栏
    private ImmersionBar immersionBar;

    protected boolean isFitsSystemWindows() {
        return true;
    }

    @Override
    protected void initFragment() {
        // 初始化沉浸式状态栏
        setupImmersion();
        super.initFragment();
    }

    private ImmersionBar createImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(isFitsSystemWindows());
        // The keyboard is enabled here, unlike in the activity's immersion setup.
        immersionBar.keyboardEnable(true);

        // Only the newest bar is kept. Each rebuild replaces this reference, and onDestroy
        // destroys only the one held here.
        this.immersionBar = immersionBar;
        return this.immersionBar;
    }


    /**
     * 初始化沉浸式状态栏
     */
    protected void setupImmersion() {
        if (isImmersionEnabled()) {
            // 初始化沉浸式状态栏
            createImmersionBar().init();
            if (getTitleId() > 0)
                ImmersionBar.setTitleBar(mActivity,
                        findViewById(getTitleId()));
        }
    }

    /**
     * 是否使用沉浸式状态栏
     *
     * @return 默认不启用沉浸式状态栏
     */
    public boolean isImmersionEnabled() {
        // Off by default, unlike BaseUIActivity. setupImmersion and the visibility hook do nothing
        // unless a subclass overrides this or isTopBarEnabled.
        return isTopBarEnabled();
    }

    public boolean isTopBarEnabled() {
        return false;
    }

    public void showDialog(String title, String message, String confirm, String cancel, DialogCallback listener) {
        ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(getAttachActivity());
        dialog.setMessage(message);
        dialog.setConfirm(confirm);
        dialog.setTitle(title);
        // Not cancelable, the same as the activity's dialogs.
        dialog.setCancelable(false);
        dialog.setCancel(cancel);
        dialog.setListener(listener);
        dialog.show();
    }

    public A getBaseActivity() {
        return getAttachActivity();
    }

    public void showConfirmDialog(String title, String message, String confirm, String cancel, DialogCallback listener) {
        showDialog(title, message, confirm, cancel, listener);
    }

    /** The layout, the title bar and the views' setup, under the names the pages give them. */
    @Override
    protected int getLayoutId() {
        // Without an override of this or getLayoutResId, the layout id is 0.
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getTitleId() {
        // Chain: getTitleId, then getTopBarId, then getToolbarId, ending at 0, so by default no
        // title view is given to ImmersionBar.
        return getTopBarId();
    }

    protected int getTopBarId() {
        return getToolbarId();
    }

    protected int getToolbarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Chain: initView, then initListener, then initListeners. The default does nothing.
        initListener();
    }

    protected void initListener() {
        initListeners();
    }

    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showEmpty() {
        startActivity(WxLoginUI.class);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Builds and applies a new bar every time the fragment is reported visible after it
        // has loaded.
        if (isVisibleToUser &&
                isImmersionEnabled()) {
            if (isLazyLoad()) {
                // 初始化沉浸式状态栏
                createImmersionBar().init();
            }
        }

    }

    @Override
    public void onDestroy() {
        // The bar is destroyed after the superclass teardown, and only if one was created.
        super.onDestroy();

        // 销毁沉浸式库
        if (immersionBar != null)
            immersionBar.destroy();
    }
}
