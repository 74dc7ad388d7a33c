/*
 * Only holds the Type enum; the private constructor keeps the class from being instantiated.
 */
package com.hjq.dialog;

/**
 * 提示对话框的类型
 */
public final class ToastDialog {

    public enum Type {
        FINISH, ERROR, WARN
    }

    private ToastDialog() {
    }
}
