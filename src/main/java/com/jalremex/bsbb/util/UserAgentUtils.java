/*
 * Builds a user agent from the OS release and the app's versionName, for example
 * "Android10/Version2.3".
 */
package com.jalremex.bsbb.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.jalremex.bsbb.app.App;

/**
 * UA工具类
 */

public class UserAgentUtils {


    public static String getUserAgent() {
        StringBuilder builder = new StringBuilder();
        PackageManager packageManager = App.getInstance().getPackageManager();
        // Both parts are appended only after getPackageInfo succeeds, so a NameNotFoundException
        // yields an empty string.
        try {
            PackageInfo info = packageManager.getPackageInfo(App.getInstance().getPackageName(), 0);
            builder.append("Android").append(Build.VERSION.RELEASE);
            String versionName = info.versionName;
            builder.append("/Version").append(versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
