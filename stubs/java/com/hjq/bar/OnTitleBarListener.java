package com.hjq.bar;

import android.view.View;

/**
 * Stand-in for the hjq TitleBar library's listener (not published): taps on the bar's left, title
 * and right parts.
 */
public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
