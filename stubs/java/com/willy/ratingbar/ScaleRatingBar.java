// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar; the library is not served
// from any reachable Maven repository): the star row of BaseRatingBar that pops (scales up and
// back) when a touch changes the rating.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScaleRatingBar extends BaseRatingBar {

    private float ratingAtDown;

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ratingAtDown = getRating();
        }
        boolean handled = super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getRating() != ratingAtDown) {
            animate().cancel();
            setScaleX(1.15f);
            setScaleY(1.15f);
            animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
        return handled;
    }
}
