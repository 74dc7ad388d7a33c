// Stand-in for Tencent's TUIKit (IM UI kit; not published, and it drives the IM SDK's native
// core): shows a view as a pop-up menu over another view.
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopWindowUtil {

    /**
     * Shows windowView in a focusable pop-up that a touch outside closes, its top left corner at
     * (x, y) from parent's top left corner, and returns it. When parent is null or not on screen
     * the pop-up is returned unshown.
     */
    public static PopupWindow popupWindow(View windowView, View parent, int x, int y) {
        PopupWindow popup = new PopupWindow(windowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * windowView.getResources().getDisplayMetrics().density);
        popup.setBackgroundDrawable(background);
        popup.setOutsideTouchable(true);
        popup.setElevation(8 * windowView.getResources().getDisplayMetrics().density);
        if (parent == null || parent.getWindowToken() == null) {
            return popup;
        }
        int[] origin = new int[2];
        parent.getLocationInWindow(origin);
        popup.showAtLocation(parent, Gravity.TOP | Gravity.START, origin[0] + x, origin[1] + y);
        return popup;
    }
}
