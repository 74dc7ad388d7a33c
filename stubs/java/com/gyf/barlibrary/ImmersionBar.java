package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for ImmersionBar 2.x (not served; 3.x has another package and API): a transparent
 * status bar over the content, with the title bar pushed below it.
 */
public class ImmersionBar {
    /** Title bars already given room for the status bar. */
    private static final java.util.Map<View, Boolean> PADDED = new java.util.WeakHashMap<>();
    private final Activity activity;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private int keyboardMode;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(androidx.fragment.app.Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity());
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable, int keyboardMode) {
        keyboardEnable = enable;
        this.keyboardMode = keyboardMode;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        return keyboardEnable(enable, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void init() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (keyboardEnable) window.setSoftInputMode(keyboardMode);
        View content = window.findViewById(android.R.id.content);
        if (content != null) content.setFitsSystemWindows(fitsSystemWindows);
    }

    /**
     * destroy has an empty body in this stub, unlike ImmersionBar 2.x, whose destroy is called
     * from onDestroy to release what init set up for the activity.
     */
    public void destroy() {
    }

    /** Gives the title bar room for the status bar above it. */
    public static void setTitleBar(Activity activity, View... views) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        for (View view : views) {
            if (view != null && PADDED.put(view, Boolean.TRUE) == null) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBar, view.getPaddingRight(), view.getPaddingBottom());
                android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null && params.height > 0) params.height += statusBar;
            }
        }
    }
}
