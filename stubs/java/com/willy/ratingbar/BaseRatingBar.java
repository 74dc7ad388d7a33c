// Stand-in for SimpleRatingBar (com.willy.ratingbar; the library is not served from any reachable
// Maven repository): a row of stars that draws a fractional rating and lets the user set one by
// touch. Plain View drawing its own star shapes; no srb_* attributes (none are declared here), so
// the defaults below apply: 5 stars, touch steps of one star, 20dp stars when wrapping content.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {

    /** Hears every rating change: from setRating (fromUser false) or from a touch (true). */
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    private static final float STEP_SIZE = 1f;
    private static final int FILLED_COLOR = Color.parseColor("#FFB400");
    private static final int EMPTY_COLOR = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int defaultStarSize;
    private final int starSpacing;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        defaultStarSize = Math.round(20 * density);
        starSpacing = Math.round(4 * density);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    /** Shows the rating (clamped to 0..5; fractions fill part of a star) and tells the listener. */
    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        if (Float.isNaN(value)) value = 0f;
        value = Math.max(0f, Math.min(NUM_STARS, value));
        rating = value;
        invalidate();
        if (listener != null) {
            listener.onRatingChange(this, value, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantW = getPaddingLeft() + getPaddingRight() + NUM_STARS * defaultStarSize + (NUM_STARS - 1) * starSpacing;
        int wantH = getPaddingTop() + getPaddingBottom() + defaultStarSize;
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    /** Side of one star square for the current size. */
    private float starSize() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - (NUM_STARS - 1) * starSpacing;
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(w / NUM_STARS, h));
    }

    private float starLeft(int index, float size) {
        float total = NUM_STARS * size + (NUM_STARS - 1) * starSpacing;
        float contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        float start = getPaddingLeft() + Math.max(0f, (contentW - total) / 2f);
        return start + index * (size + starSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0) return;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < NUM_STARS; i++) {
            float left = starLeft(i, size);
            buildStar(left, top, size);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(star, paint);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(FILLED_COLOR);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star inscribed in the square (left, top, size). */
    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f + size * 0.05f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = (k % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }

    /** The rating a touch at x gives: the star under x, counted up to the next step. */
    private float ratingAt(float x) {
        float size = starSize();
        if (size <= 0) return rating;
        float raw = 0f;
        for (int i = 0; i < NUM_STARS; i++) {
            float left = starLeft(i, size);
            if (x < left) break;
            raw = i + Math.min(1f, (x - left) / size);
        }
        float stepped = (float) Math.ceil(raw / STEP_SIZE) * STEP_SIZE;
        return Math.max(STEP_SIZE, Math.min(NUM_STARS, stepped));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // a parent that scrolls may still take the gesture over (then CANCEL: no change)
                return true;
            case MotionEvent.ACTION_MOVE: {
                float r = ratingAt(event.getX());
                if (r != rating) setRating(r, true);
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float r = ratingAt(event.getX());
                if (r != rating) setRating(r, true);
                performClick();
                return true;
            }
            default:
                return true;
        }
    }
}
