/*
 * Every constructor sets the typeface from App.getInstance().getIconTypeface() after the
 * superclass has applied the XML attributes, so it replaces any typeface a style or attribute
 * gave.
 */
package com.jalremex.bsbb.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalremex.bsbb.app.App;

/**
 * IconFont
 *
 */
public class IconFontTextView extends AppCompatTextView {
    public IconFontTextView(Context context) {
        super(context);
        applyIconFont(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIconFont(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyIconFont(context);
    }

    private void applyIconFont(Context context) {
        setTypeface(App.getInstance().getIconTypeface());
    }
}
