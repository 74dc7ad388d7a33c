package com.hjq.dialog;

import android.app.Dialog;

/**
 * 联系商家对话框的监听：四个参数的 a 为在线聊天，一个参数的 a 为拨打电话
 */
public interface a_2 {

    void a(Dialog dialog, String stage, String goodNum, String badNum);

    void a(Dialog dialog);
}
