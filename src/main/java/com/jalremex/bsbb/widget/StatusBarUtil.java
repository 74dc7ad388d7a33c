/*
 * Sets up the status bar for an activity, choosing a path by API level and device brand. Below API
 * 23 on other brands, the bar is white or translucent and its icons are left alone. Otherwise the
 * bar is colored and setStatusBarDarkMode is called. That method tries two brand-specific
 * reflection routes and, on API 23 and up, the standard light-status-bar flag. Reflection failures
 * are printed and skipped, so the later steps still run.
 */
package com.jalremex.bsbb.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.jalremex.bsbb.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * description：状态栏工具
 */
public class StatusBarUtil {
    private static final int TRANSPARENT_COLOR = Color.parseColor("#00000000");

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The brand is upper-cased before comparing, so any casing of the two names matches. Below
        // API 23, other brands never get dark icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !Build.BRAND.toUpperCase().equals("MEIZU") && !Build.BRAND.toUpperCase().equals("XIAOMI")) {
            // API 21 and up can color the bar directly, API 19–20 can only make it translucent,
            // and below 19 nothing changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Layout fullscreen lets content draw behind the bar.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE);
                // 由窗口绘制状态栏背景
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // 设置状态栏颜色
                window.setStatusBarColor(ContextCompat.getColor(activity, R.color.white));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 透明状态栏
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else {
            // 6.0以上或小米、魅族：设置状态栏颜色并使用深色字体
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The translucent flags must be cleared for setStatusBarColor to take effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(ContextCompat.getColor(activity, R.color.position_bar_color));
            }
            // On this branch this runs at every API level, including below 21 for the two listed
            // brands.
            setStatusBarDarkMode(activity, true);
        }
    }

    /**
     * 修改状态栏字体颜色（小米、魅族及6.0以上系统）
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        // 小米
        if (Build.BRAND.toUpperCase().equals("XIAOMI")) {
            try {
                Class<? extends Window> clazz = window.getClass();
                // Looks up a vendor window class and its flag by name. On devices without them,
                // the lookup throws into the catch below.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method tmDInvoke = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    //黑色字体
                    tmDInvoke.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    tmDInvoke.invoke(window, 0, darkModeFlag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 魅族
        if (Build.BRAND.toUpperCase().equals("MEIZU")) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = android.view.WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = android.view.WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                // getDeclaredField also finds non-public fields, and setAccessible allows reading
                // and writing them.
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // Sets or clears only this bit and keeps the field's other bits. For example,
                    // value 0b100 with bit 0b010 becomes 0b110 when dark, and stays 0b100
                    // otherwise.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changes to lp take effect only after they are written back with setAttributes.
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置成深色字体
            if (dark) {
                // setSystemUiVisibility replaces the whole set, so only these two flags remain;
                // when dark is false, nothing here changes.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }
}
