// Stand-in for the WeekView of Airsaid's CalendarView (com.github.airsaid.calendarview.widget; the
// library is not served from any reachable Maven repository): the weekday header over the month
// grid, Sunday first ("日 一 二 三 四 五 六"), in columns as wide as CalendarView's. Reads the wv_*
// attributes of the app's WeekView styleable.
package com.github.airsaid.calendarview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalremex.bsbb.R;

public class WeekView extends LinearLayout {

    private static final String[] DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int color;
        float size;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WeekView);
        try {
            color = a.getColor(R.styleable.WeekView_wv_textColor, Color.parseColor("#666666"));
            size = a.getDimension(R.styleable.WeekView_wv_textSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        } finally {
            a.recycle();
        }
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        for (String day : DAYS) {
            TextView t = new TextView(context);
            t.setText(day);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(color);
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            t.setPadding(0, pad, 0, pad);
            addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
