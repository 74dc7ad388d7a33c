/*
 * Drives each frame of the expand animation. The animated integer becomes the view's height, and
 * the inner content gets that height minus extraSpace as its maximum.
 */
package com.jalremex.bsbb.widget;

import android.animation.ValueAnimator;

class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ExpandableTextView view;

    ExpandUpdateListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int animatedValue = (Integer) valueAnimator.getAnimatedValue();
        // extraSpace comes from PreDrawRunnable. For example, an animated value of 300 with 40
        // extra caps the content at 260.
        view.contentView.setMaxHeight(animatedValue - view.extraSpace);
        view.getLayoutParams().height = animatedValue;
        view.requestLayout();
    }
}
