package com.jalremex.bsbb.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets touches on the content text through, so its click and long-click listeners still get
 * them.
 */
class ExpandTouchListener implements View.OnTouchListener {
    final ExpandableTextView view;

    ExpandTouchListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
