/*
 * Moves the left ball each frame to centerX plus ballDistance times the animated value in [-1, 1],
 * and decides which ball is drawn on top near the ends.
 */
package com.ixbetec.applib.widget;

import android.animation.ValueAnimator;

class LeftBallUpdater implements ValueAnimator.AnimatorUpdateListener {
    final XXDRLoadingView view;

    LeftBallUpdater(XXDRLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float x = (float) animation.getAnimatedValue();
        // Swap drawing order when the balls reach the outer ends
        if(x<-0.9){
            view.leftOnTop = true;
        }
        if(x>0.9){
            view.leftOnTop = false;
        }
        // Example: with centerX 100, ballDistance 30 and value -0.5, the center becomes 85.
        x = view.centerX + view.ballDistance * (x);
        view.leftBall.setCenterX((int) x);
        view.invalidate();
    }
}
