package com.hjq.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;

/**
 * Stand-in for the hjq widget module's title bar (not published): "返回" on the left, the title in
 * the middle (app:title), an optional right text (app:rightTitle); taps go to the
 * OnTitleBarListener.
 */
public class BaseTopBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public BaseTopBar(Context context) {
        this(context, null);
    }

    public BaseTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setMinimumHeight(padding * 4);
        leftView = text("返回", Gravity.START | Gravity.CENTER_VERTICAL, padding);
        titleView = text(attribute(attrs, "title"), Gravity.CENTER, padding);
        rightView = text(attribute(attrs, "rightTitle"), Gravity.END | Gravity.CENTER_VERTICAL, padding);
        leftView.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(v); });
        titleView.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(v); });
        rightView.setOnClickListener(v -> { if (listener != null) listener.onRightClick(v); });
    }

    /** The layout's app:title or app:rightTitle, a string or a string resource. */
    private String attribute(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                int res = attrs.getAttributeResourceValue(i, 0);
                return res != 0 ? getResources().getString(res) : attrs.getAttributeValue(i);
            }
        }
        return "";
    }

    private TextView text(String text, int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, gravity == Gravity.CENTER ? 17 : 14);
        view.setPadding(padding, padding, padding, padding);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public BaseTopBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public BaseTopBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }
}
