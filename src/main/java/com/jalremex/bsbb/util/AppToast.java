/*
 * Shows a toast through the application context from App.getInstance(), with long duration when
 * islongTime is true and short otherwise.
 */
package com.jalremex.bsbb.util;

import android.widget.Toast;

import com.jalremex.bsbb.app.App;

/**
 * 吐司工具
 *
 */
public class AppToast {
    public static void showToast(String text, boolean islongTime) {
        if (islongTime) {
            Toast.makeText(App.getInstance(), text, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
        }
    }


}
