// Stand-in for PictureSelector 2.x (com.luck.picture.lib; the served 2.7.3 builds need newer
// androidx than the app pins and find no pictures under Robolectric, see PictureSelector): its
// screen size helper.
package com.luck.picture.lib.tools;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** dp to whole pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
