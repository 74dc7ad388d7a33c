package com.hjq.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the hjq widget module's hint layout (not published): a container whose hint (an
 * icon over a text) covers its content while shown.
 */
public class HintLayout extends FrameLayout {
    private LinearLayout hintView;
    private ImageView iconView;
    private TextView textView;

    public HintLayout(Context context) {
        this(context, null);
    }

    public HintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void ensureHint() {
        if (hintView != null) return;
        hintView = new LinearLayout(getContext());
        hintView.setOrientation(LinearLayout.VERTICAL);
        hintView.setGravity(Gravity.CENTER);
        hintView.setBackgroundColor(Color.WHITE);
        hintView.setClickable(true);
        iconView = new ImageView(getContext());
        textView = new TextView(getContext());
        textView.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        hintView.addView(iconView);
        hintView.addView(textView);
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void show() {
        ensureHint();
        hintView.setVisibility(VISIBLE);
        hintView.bringToFront();
    }

    public void hide() {
        if (hintView != null) hintView.setVisibility(GONE);
    }

    public boolean isShowing() {
        return hintView != null && hintView.getVisibility() == VISIBLE;
    }

    public void setIcon(Drawable drawable) {
        ensureHint();
        iconView.setImageDrawable(drawable);
    }

    public void setHint(CharSequence hint) {
        ensureHint();
        textView.setText(hint);
    }
}
