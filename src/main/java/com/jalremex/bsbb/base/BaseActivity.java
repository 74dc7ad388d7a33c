/*
 * Base class for the app's swipe-back activities. onCreate locks the screen to portrait and gives
 * it a transparent status bar. It then sets the layout from getLayoutId and calls the view,
 * listener and data hooks in that order. It turns off the swipe gesture for the screens whose
 * simple names are MainActivity, GuideUI and SplashUI. Most hooks and navigation helpers are
 * aliases that forward to one another, so a subclass can override whichever name it uses. Views
 * looked up by id are cached per instance, and onPause and onResume report to MobclickAgent.
 */
package com.jalremex.bsbb.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.ui.MainActivity;
import com.jalremex.bsbb.ui.login.LoginInUI;
import com.jalremex.bsbb.ui.login.WxLoginUI;
import com.jalremex.bsbb.widget.LoadingDialogUtil;
import com.jalremex.bsbb.widget.StatusBarUtil;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity
        implements View.OnClickListener {

    /**
     * Maps view ids to the views found by findCachedView. It is created in onCreate only after the
     * splash check, so it stays null when setupWindow has already finished the activity.
     */
    private SparseArray<View> viewCache;
    /**
     * Simple name of the concrete subclass. It is compared against fixed screen names to pick the
     * splash and gesture behaviour, so a renamed subclass no longer matches those names.
     */
    public String className = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置窗口通用属性
        setupWindow();
        if (isFinishing()) {
            return;
        }

        // findCachedView and getView read this cache, so it has to exist before any hook that
        // might call them.
        viewCache = new SparseArray<>();
        // getLayoutId falls through getLayoutResId to 0 unless a subclass overrides one of them,
        // and 0 is not a layout resource.
        setContentView(getLayoutId());
        initViews();
        initListeners();
        initData();
        // The three screens matched here lose swipe-to-close, and every other subclass keeps it.
        if (className.equals("MainActivity") || className.equals("GuideUI") || className.equals("SplashUI")) {
            getSwipeBackLayout().setEnableGesture(false);//禁止手势滑动
        }
    }

    /**
     * 设置窗口通用属性
     */
    private void setupWindow() {
        // 屏幕方向默认竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 启动页被重新带到前台时直接关闭
        if (className.equals("SplashUI") && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // onCreate sees the activity finishing and sets no layout and runs no init hook.
            finish();
            return;
        }

        // Reached only when the splash-restart branch above did not finish the activity.
        StatusBarUtil.setTransparentStatusBar(this);
    }

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void initViews() {
        initView();
    }

    protected void initView() {
    }

    /**
     * Runs all four listener aliases in a fixed order (initListener, bindListeners,
     * initClickListeners, setListeners), so a subclass that overrides several of them gets each
     * one called.
     */
    protected void initListeners() {
        initListener();
        bindListeners();
        initClickListeners();
        setListeners();
    }

    protected void setListeners() {
    }

    protected void initClickListeners() {
    }

    protected void initListener() {
    }

    protected void bindListeners() {
    }

    protected abstract void initData();

    public void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the existing task first, so MainActivity
        // becomes the root of a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    public <T extends View> T findView(int resId) {
        return (T) super.findViewById(resId);
    }

    /**
     * On a cache miss the lookup result is stored even when it is null, and a later get returns
     * null again, so a missing id is searched again each time. The cast is unchecked, so a wrong E
     * fails at the caller.
     */
    public <E extends View> E findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return (E) view;
    }

    /**
     * 禁止改变字体的百分比适配
     */
    @Override
    public Resources getResources() {
        // Resets a fresh Configuration to defaults on every call, so the system font scale does
        // not reach this activity's resources. If anything throws, the plain resources are
        // returned.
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

    public <E extends View> void setOnClick(E view) {
        // Clicks on views registered here reach onClick and from there onViewClick, which
        // subclasses override.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    protected void onViewClick(View view) {
    }

    public void startActivity(Class<?> targetClass, Bundle bundle) {
        final Intent intent = new Intent();
        intent.setClass(this, targetClass);
        // A null bundle starts the target with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // NEW_TASK is set on every launch made through this method, including openActivity and
        // navigateTo.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    public void finishWithAnimation() {
        finish();
        // Called after finish() so that the reverse slide replaces the default closing transition.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    public void startLoginActivity() {
        Intent intent = new Intent(this, LoginInUI.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /** The sign-in screen, after signing out or when a page asks for it. */
    public void goToLogin() {
        // Opens WxLoginUI with the slide animation, while startLoginActivity opens LoginInUI with
        // no override.
        openActivity(WxLoginUI.class);
    }

    public void toLogin() {
        goToLogin();
    }

    public void openActivity(Class<?> targetClass) {
        startActivity(targetClass, null);
    }

    public void navigateTo(Class<?> targetClass) {
        openActivity(targetClass);
    }

    public void closePage() {
        finishWithAnimation();
    }

    public void goBack() {
        finishWithAnimation();
    }

    public void finishPage() {
        finishWithAnimation();
    }

    public void navigateToMain() {
        startMainActivity();
    }

    public void enterMain() {
        startMainActivity();
    }

    public void goPublish() {
        startMainActivity();
    }

    public <E extends View> E getView(int id) {
        return findCachedView(id);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared loading dialog is dismissed only when the activity is destroyed without
        // finishing, for example when the system recreates it.
        if (!isFinishing()) {
            LoadingDialogUtil.dismissLoading();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击返回按钮，销毁当前Activity并执行动画
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so that MobclickAgent can measure each visit to this activity.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
