/*
 * Finishes an expand or collapse animation of ExpandableTextView. Only the end callback does
 * anything: it clears the view's touch-intercept flag, then reports the new state through the
 * view's listener if one is set.
 */
package com.jalremex.bsbb.widget;

import android.animation.Animator;

class ExpandAnimatorListener implements Animator.AnimatorListener {
    final ExpandableTextView view;

    ExpandAnimatorListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Start, cancel and repeat leave this flag alone, so only the animation's end turns it
        // off.
        view.interceptTouch = false;
        if (view.expandListener != null) {
            // The listener is told whether the content is open as the animation ends.
            view.expandListener.onExpandStateChanged(view.contentView,
                    !view.collapsed);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
