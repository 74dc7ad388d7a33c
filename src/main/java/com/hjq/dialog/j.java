package com.hjq.dialog;

import android.app.Dialog;

/**
 * 消息对话框的按钮监听：a 为取消，b 为确定
 */
public interface j {

    void a(Dialog dialog);

    void b(Dialog dialog);
}
