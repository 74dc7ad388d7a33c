/*
 * Converts dp and sp values to whole pixels using the application's display metrics.
 */
package com.jalremex.bsbb.util;

import com.jalremex.bsbb.app.App;

/**
 * 密度工具
 */
public class DensityUtil {

    //dp转px
    public static int dpToPx(float value) {
        final float scale = App.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5
        // = 28.
        return (int) (value * scale + 0.5f);
    }

    //sp转px
    public static int spToPx(float value) {
        final float scale = App.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (value * scale + 0.5f);
    }

}
