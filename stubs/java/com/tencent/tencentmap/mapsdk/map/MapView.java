// Stand-in for the Tencent map raster SDK (not usable here: it draws tiles fetched from
// Tencent's map service): the map view. No tiles are drawn: it shows a plain background and a
// marker at the map centre; the map itself is TencentMap, from getMap().
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap();

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE3));
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.rgb(0x3C, 0x78, 0xD8));
        dot.setStroke(dp(2), Color.WHITE);
        View marker = new View(getContext());
        marker.setBackground(dot);
        addView(marker, new LayoutParams(dp(14), dp(14), Gravity.CENTER));
    }

    public TencentMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** The map stops telling its camera listener. */
    public void onDestroy() {
        map.destroy();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
