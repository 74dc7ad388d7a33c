/*
 * Builds a small untitled Dialog with an icon above a message and shows it at once. The icon comes
 * from the chosen Type, and a delayed task posted on the content view dismisses the dialog after
 * 2000 ms.
 */
package com.hjq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：图标类型、内容，显示两秒后自动消失
 */
public class ToastDialogBuilder {
    private final Activity activity;
    /**
     * Starts as WARN, so a builder without setType shows the warning icon.
     */
    private ToastDialog.Type type = ToastDialog.Type.WARN;
    private String message;

    public ToastDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public ToastDialogBuilder setType(ToastDialog.Type type) {
        this.type = type;
        return this;
    }

    public ToastDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public Dialog show() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 16 dp of padding on all sides, truncated to whole pixels, for example 48 px at density
        // 3.0.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(activity);
        icon.setId(ViewIds.iv_dialog_toast_icon);
        // FINISH and ERROR get their own icons; WARN and also a null type fall through to the
        // warning icon without error.
        icon.setImageResource(type == ToastDialog.Type.FINISH ? MipmapIds.ic_dialog_finish
                : type == ToastDialog.Type.ERROR ? MipmapIds.ic_dialog_error : MipmapIds.ic_dialog_warning);
        TextView text = new TextView(activity);
        text.setId(ViewIds.tv_dialog_toast_message);
        text.setText(message);
        content.addView(icon);
        content.addView(text);
        final Dialog dialog = new Dialog(activity);
        // Must precede setContentView, because a window feature cannot be requested after content
        // is added.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.show();
        // Posting on the content view ties the timer to the dialog's own view rather than to a
        // separate handler.
        content.postDelayed(() -> {
            // Skips the dismiss if the user already closed the dialog or the activity is
            // finishing.
            if (dialog.isShowing() && !activity.isFinishing()) dialog.dismiss();
        }, 2000);
        return dialog;
    }
}
