package com.hjq.base.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.hjq.base.BaseDialog;

/**
 * Stand-in for the hjq "base" module's dialog builder (not published): a dialog made from a
 * layout, with its gravity, width and window animation.
 */
public class BaseDialogBuilder<B> {
    private final FragmentActivity activity;
    private View contentView;
    private int animStyle;
    private int gravity = android.view.Gravity.CENTER;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private BaseDialog dialog;

    public BaseDialogBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    @SuppressWarnings("unchecked")
    public B setContentView(int layoutId) {
        contentView = LayoutInflater.from(activity).inflate(layoutId, new android.widget.FrameLayout(activity), false);
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B setGravity(int gravity) {
        this.gravity = gravity;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B setWidth(int width) {
        this.width = width;
        return (B) this;
    }

    public <V extends View> V findViewById(int id) {
        return contentView.findViewById(id);
    }

    public BaseDialog create() {
        if (dialog == null) {
            dialog = new BaseDialog(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog);
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = gravity;
                params.width = width;
                window.setAttributes(params);
                if (animStyle != 0) window.setWindowAnimations(animStyle);
            }
        }
        return dialog;
    }

    public BaseDialog show() {
        BaseDialog shown = create();
        shown.show();
        return shown;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
