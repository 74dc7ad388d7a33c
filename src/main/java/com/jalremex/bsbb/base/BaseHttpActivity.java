/*
 * Activity base on top of BaseUIActivity for screens that load data over the network. It makes
 * this activity the click listener of a BaseTopBar title bar, binds ButterKnife views once the
 * layout step runs, and registers the activity with ActivityStackManager from initActivity until
 * onDestroy. Loading, no-network and error states go through a LoadingHintHelper and error toast
 * dialogs. Each onResume posts the string "start" on the default EventBus before the superclass
 * resume. setTitle keeps the window title and the title bar text in step.
 */
package com.jalremex.bsbb.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.dialog.ToastDialog;
import com.hjq.dialog.ToastDialogBuilder;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.BaseTopBar;
import com.jalremex.bsbb.hint.LoadingHintHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseHttpActivity extends BaseUIActivity implements OnTitleBarListener {

    // 注解框架 ButterKnife
    private Unbinder unbinder;

    // 多种状态切换帮助类
    private final LoadingHintHelper loadingHelper = new LoadingHintHelper();

    @Override
    public boolean isFitsSystemWindows() {
        return true;
    }

    public BaseTopBar getTitleBar() {
        // Returns null when getTitleId() is not positive or the view with that id is not a BaseTopBar.
        if (getTitleId() > 0 && findViewById(getTitleId()) instanceof BaseTopBar) {
            return findViewById(getTitleId());
        }
        return null;
    }

    @Override
    protected void initActivity() {
        super.initActivity();
        // 加入Activity的管理
        com.hjq.base.ActivityStackManager.getInstance().onActivityCreated(this);
    }

    @Override
    protected void onResume() {
        // Posted before super.onResume, and every subscriber to String events on the default bus
        // receives it each time the activity resumes.
        EventBus.getDefault().post("start");
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initLayout() {
        super.initLayout();

        // Only a BaseTopBar gets this activity as its listener. A title id that points at another
        // type of view is ignored here, though setupImmersion still passes it to ImmersionBar.
        if (getTitleId() > 0 && findViewById(getTitleId()) instanceof BaseTopBar) {
            BaseTopBar basTopBar = findViewById(getTitleId());
            basTopBar.setOnTitleBarListener(this);
        }

        // 绑定注解框架
        unbinder = ButterKnife.bind(this);

        // 初始化横竖屏
        initOrientation();
    }

    /**
     * 初始化横竖屏
     */
    protected void initOrientation() {
        // Only an unspecified orientation is changed, so an orientation already requested by the
        // manifest or a subclass is kept.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Shows a plain toast. A String argument resolves to the more specific showToast(String)
     * below, which shows an error dialog instead, so only a non-String CharSequence reaches this
     * method.
     */
    public void showToast(CharSequence text) {
        ToastUtils.show(text);
    }

    @Override
    public void hideLoading() {
        loadingHelper.dismissLoading();
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading(this);
    }

    @Override
    public void showError() {
        // The no-network hint is placed over the view returned by getContentView.
        loadingHelper.showNoNetworkHint(getContentView());
    }

    @Override
    public Resources getResources() {
        // Same as in BaseActivity: font scale and the other configuration values are reset to
        // defaults, and any exception falls back to the plain resources.
        try {
            Resources resources = super.getResources();
            Configuration config = new Configuration();
            config.setToDefaults();
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            return resources;
        } catch (Exception e) {
            return super.getResources();
        }
    }


    @Override
    protected void onDestroy() {
        // Runs after super.onDestroy and undoes the ButterKnife binding from initLayout and the
        // stack registration from initActivity.
        super.onDestroy();
        // ButterKnife 解绑
        if (unbinder != null) {
            unbinder.unbind();
        }
        // 移除Activity的管理
        com.hjq.base.ActivityStackManager.getInstance().onActivityDestroyed(this);
    }

    @Override
    public void showToast(String message) {
        ToastDialogBuilder toastDialog = new ToastDialogBuilder(this);
        toastDialog.setType(ToastDialog.Type.ERROR);
        // TextUtils.isEmpty is true for both null and "", so either one shows the fixed fallback
        // text.
        toastDialog.setMessage(TextUtils.isEmpty(message) ? "未知错误" : message);
        toastDialog.show();
    }

    @Override
    public void onLeftClick(View view) {
        // The title bar's left button behaves like back, so BaseUIActivity's swipe check in
        // onBackPressed applies to it.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void setTitle(@StringRes int id) {
        // Resolves the string resource and passes it on, so the title bar is updated only in the
        // CharSequence overload.
        setTitle(getText(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        // Null when there is no BaseTopBar, in which case only the window title changes.
        BaseTopBar basTopBar = getTitleBar();
        if (basTopBar != null) {
            basTopBar.setTitle(title);
        }
    }

}
