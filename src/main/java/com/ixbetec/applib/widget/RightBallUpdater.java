/*
 * Positions the right ball each frame at centerX plus ballDistance times the animated value, then
 * redraws; it never changes the drawing order.
 */
package com.ixbetec.applib.widget;

import android.animation.ValueAnimator;

class RightBallUpdater implements ValueAnimator.AnimatorUpdateListener {
    final XXDRLoadingView view;

    RightBallUpdater(XXDRLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float x = (float) animation.getAnimatedValue();
        x = view.centerX + view.ballDistance * (x);
        view.rightBall.setCenterX((int) x);
        view.invalidate();
    }
}
