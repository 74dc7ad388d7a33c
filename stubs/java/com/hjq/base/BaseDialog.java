package com.hjq.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Stand-in for the hjq "base" module's BaseDialog (not published).
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
