/*
 * Draws a loading indicator of two coloured circles that swing past each other horizontally. Each
 * constructor reads size and colour attributes, creates the two Ball holders and the paint, and
 * builds an AnimatorSet whose two infinite animators move the balls in opposite phase through
 * LeftBallUpdater and RightBallUpdater. Those updaters write into this view's package-visible
 * fields and invalidate it, and onDraw then paints both circles at the shared centerY. Attaching,
 * detaching and visibility changes start and stop the set.
 */
package com.ixbetec.applib.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.jalremex.bsbb.R;

import java.io.Serializable;

public class XXDRLoadingView extends View {
    /**
     * Fallbacks for readAttributes when the layout supplies no value; the radius and distance
     * defaults are raw pixels.
     */
    private static int defaultBallRadius = 30;
    private static int defaultLeftColor = Color.parseColor("#076ad2");
    private static int defaultRightColor = Color.parseColor("#11eccb");
    private static int animationDuration = 1000;
    private static int defaultBallDistance = 30;

    public XXDRLoadingView(Context context) {
        super(context);
        // A null AttributeSet still goes through readAttributes, so the balls, the paint and the
        // animators exist before the first draw.
        readAttributes(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimating();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimating();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ball drawn last appears on top
        if(leftOnTop){
            paint.setColor(rightBall.getColor());
            canvas.drawCircle(rightBall.getCenterX(), centerY, ballRadius, paint);
            paint.setColor(leftBall.getColor());
            canvas.drawCircle(leftBall.getCenterX(), centerY, ballRadius, paint);
        }else{
            paint.setColor(leftBall.getColor());
            canvas.drawCircle(leftBall.getCenterX(), centerY, ballRadius, paint);
            paint.setColor(rightBall.getColor());
            canvas.drawCircle(rightBall.getCenterX(), centerY, ballRadius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Half the current size gives both the point the balls swing around and their shared
        // vertical position.
        centerX = getWidth()/2;
        centerY = getHeight()/2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the centre in step with the new size; the updaters read centerX again on the next
        // frame.
        centerX = w/2;
        centerY = h/2;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Both hidden states end the animation. Any other value calls startAnimating, which still
        // refuses to start unless this view itself is VISIBLE and attached.
        if(visibility == View.GONE || visibility == View.INVISIBLE){
            stopAnimating();
        }else{
            startAnimating();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Only a real change reaches super and toggles the animation, so setting the same
        // visibility again does nothing.
        int old = getVisibility();
        if(old != visibility){
            super.setVisibility(visibility);
            if(visibility == View.GONE || visibility == View.INVISIBLE){
                stopAnimating();
            }else{
                startAnimating();
            }
        }
    }

    private Paint paint;
    private float ballRadius;
    float centerX;
    private float centerY;
    /**
     * readAttributes overwrites this value in every constructor.
     */
    float ballDistance = 40;
    Ball leftBall;
    Ball rightBall;
    /**
     * LeftBallUpdater writes this flag and onDraw reads it. It starts true, so the left ball is
     * drawn over the right one at first.
     */
    boolean leftOnTop = true;

    private int leftColor;
    private int rightColor;
    private AnimatorSet animatorSet;

    private void createAnimators() {
        // The keyframes -1, 0, 1, 0, -1 carry the left ball from the far left to the far right and
        // back. The right animator runs the mirror sequence, so the balls cross at the centre
        // twice per cycle. With ballDistance 30, each ball spans centerX-30 to centerX+30.
        ValueAnimator animatorLeft = ValueAnimator.ofFloat(-1,0,1,0,-1);
        animatorLeft.setRepeatCount(ValueAnimator.INFINITE);
        animatorLeft.addUpdateListener(new LeftBallUpdater(this));

        ValueAnimator animatorRight = ValueAnimator.ofFloat(1,0,-1,0,1);
        animatorRight.setRepeatCount(ValueAnimator.INFINITE);
        animatorRight.addUpdateListener(new RightBallUpdater(this));

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorLeft,animatorRight);
        // The set's duration is applied to both child animators, so one full left-right-left cycle
        // lasts animationDuration milliseconds.
        animatorSet.setDuration(animationDuration);
        animatorSet.setInterpolator(new LinearInterpolator());

    }

    private void initBalls() {
        leftBall = new Ball();
        rightBall = new Ball();
        leftBall.setColor(leftColor);
        rightBall.setColor(rightColor);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The animators are only built here; nothing moves until startAnimating runs.
        createAnimators();
    }

    public void stopAnimating() {
        if(animatorSet != null){
            // end(), unlike cancel(), moves the animators to their end values. For these keyframes
            // those are -1 for the left ball and 1 for the right.
            animatorSet.end();
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // The array must be recycled after the reads below. ballDistance receives an int pixel
        // size widened to float.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.XXDRLoadingView);
        ballRadius = ta.getDimensionPixelSize(R.styleable.XXDRLoadingView_ball_radius, defaultBallRadius);
        ballDistance = ta.getDimensionPixelSize(R.styleable.XXDRLoadingView_ball_distance, defaultBallDistance);
        leftColor = ta.getColor(R.styleable.XXDRLoadingView_leftBallColor, defaultLeftColor);
        rightColor = ta.getColor(R.styleable.XXDRLoadingView_rightBallColor, defaultRightColor);
        ta.recycle();

        // initBalls uses leftColor and rightColor, so it has to run after they are read.
        initBalls();
    }

    public XXDRLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    public XXDRLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public void startAnimating() {
        // A hidden or detached view never starts; onAttachedToWindow starts it later.
        if (getVisibility() != View.VISIBLE || !isAttachedToWindow()) {
            return;
        }

        // The isRunning check stops a set that is already playing from being restarted when both
        // the attach and the visibility callbacks call this method.
        if (animatorSet != null && !animatorSet.isRunning()) {
            animatorSet.start();
        }
    }

    /**
     * Per-ball state written by the animator listeners. onDraw reads only centerX and color, and
     * takes the radius from the view's ballRadius.
     */
    public class Ball implements Serializable {
        private float centerX;
        private float radius;
        private int color;

        public float getCenterX() {
            return centerX;
        }

        public int getColor() {
            return color;
        }

        public float getRadius() {
            return radius;
        }

        public void setCenterX(float centerX) {
            this.centerX = centerX;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setRadius(float radius) {

            this.radius = radius;
        }
    }
}
