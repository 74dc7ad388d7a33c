package com.hjq.base.anim;

/**
 * Stand-in for the hjq "base" module's dialog animation styles (not published): window
 * animation style resources.
 */
public final class AnimStyle {
    /** Slides up from the bottom. */
    public static final int BOTTOM = android.R.style.Animation_InputMethod;
    /** Grows and fades in. */
    public static final int SCALE = android.R.style.Animation_Dialog;

    private AnimStyle() {
    }
}
