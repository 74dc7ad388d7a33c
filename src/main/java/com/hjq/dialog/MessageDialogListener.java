/*
 * Row callbacks from MessageDialog; onChat also takes three string values that MessageDialog
 * passes as null.
 */
package com.hjq.dialog;

import android.app.Dialog;

/**
 * 联系商家对话框的监听：onChat 为在线聊天，onCall 为拨打电话
 */
public interface MessageDialogListener {

    void onChat(Dialog dialog, String stage, String goodNum, String badNum);

    void onCall(Dialog dialog);
}
