/*
 * A centered dialog with a title, an optional message and two buttons, filled once in the
 * constructor. Button taps go straight to TwoButtonCallback without dismissing, so the callback
 * decides when to close, and it must be set before the first tap. Button labels come from resource
 * ids, and an id of 0 keeps the layout's text.
 */
package com.jalremex.bsbb.widget.datetime;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalremex.bsbb.R;

/**
 * 弹出dialog,文本说明和两个按钮
 */
public class TwoButtonDialog extends Dialog {
    private Context context;
    private String title, message;
    TwoButtonCallback callback;
    private TextView titleView, messageView, leftButton, rightButton;

    public TwoButtonDialog(Context context, int leftBtnTextId, int rightBtnTextId, String title, String message) {
        super(context, R.style.dialog_transparent);
        this.context = context;
        this.title = title;
        this.message = message;
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_two_button, null));
        setCancelable(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // Order matters: bindViews fills the view fields that the listeners, setupContent and the
        // label lines below use.
        bindViews();
        bindClickListeners();
        setupContent();
        // 0 keeps the layout's own button text.
        if (leftBtnTextId != 0) leftButton.setText(leftBtnTextId);
        if (rightBtnTextId != 0) rightButton.setText(rightBtnTextId);
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        messageView = (TextView) findViewById(R.id.tv_content);
        leftButton = (TextView) findViewById(R.id.btn_cancel);
        rightButton = (TextView) findViewById(R.id.btn_sure);
    }

    private void bindClickListeners() {
        leftButton.setOnClickListener(new LeftButtonClickListener(this));
        rightButton.setOnClickListener(new RightButtonClickListener(this));
    }

    private void setupContent() {
        titleView.setText(title);
        // A null or empty message hides its view, leaving only the title and buttons.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    public void setCallback(TwoButtonCallback callback) {
        this.callback = callback;
    }

    public interface TwoButtonCallback {
        void onLeftClick();

        void onRightClick();
    }
}
