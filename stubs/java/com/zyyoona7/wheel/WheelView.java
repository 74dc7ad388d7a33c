// Stand-in for zyyoona7's WheelView (com.zyyoona7.wheel; the library is not served from any
// reachable Maven repository): a vertical scrolling picker. It holds a list of items (shown by
// their toString()), centres the selected one between two divider lines and changes the
// selection when dragged or flung (settling on the nearest item) or when a visible item is
// tapped; setSelectedItemPosition selects one from code. Cyclic wheels wrap around; curved
// wheels tilt the outer items like a drum. Each shown row is a TextView child, so the visible
// items read and tap like any other text. No attributes (none are declared here): defaults below.
package com.zyyoona7.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps current, a fractional item position, as the single value that dragging, flinging and the
 * settle animation all change. After each change, updateRows maps it onto a fixed pool of TextView
 * rows laid out one item height apart around the centre: it shifts them by the fractional part and
 * fills each with the item it now covers. Rows are sized from itemHeight, which onMeasure sets
 * from the text size, and onTouchEvent ignores touches while it is still zero. selectedPosition
 * follows current: it is set when a settle starts and again when it ends, and it is taken from the
 * rounded position when a new touch or a call from code stops a settle.
 */
public class WheelView<T> extends ViewGroup {

    private final List<T> data = new ArrayList<>();
    private final List<TextView> rows = new ArrayList<>();
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private final int minFlingVelocity;
    private final float density;

    private boolean cyclic;
    private boolean curved;
    private int visibleItems = 5;
    private int normalItemTextColor = Color.parseColor("#999999");
    private int selectedItemTextColor = Color.parseColor("#333333");
    private float textSizePx;
    private int itemHeight;

    /** The scroll position in items: an integer when settled, the selected position. */
    private float current;
    private int selectedPosition;

    private float downY;
    private float downCurrent;
    private long lastMoveTime;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to ViewGroup here. The library's WheelView reads its styled attributes,
     * such as text size, visible items and cyclic, from them, while this stub always starts from
     * the defaults set in its fields and in this constructor.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        dividerPaint.setColor(Color.parseColor("#DDDDDD"));
        dividerPaint.setStrokeWidth(Math.max(1f, density));
        setWillNotDraw(false);
        rebuildRows();
    }

    // ---- data and selection ----

    public void setData(List<T> items) {
        stopSettling();
        data.clear();
        if (items != null) data.addAll(items);
        selectedPosition = data.isEmpty() ? 0 : Math.min(selectedPosition, data.size() - 1);
        current = selectedPosition;
        requestLayout();
        updateRows();
    }

    /** Selects the item at position (wrapped around on a cyclic wheel, clamped otherwise). */
    public void setSelectedItemPosition(int position) {
        stopSettling();
        selectedPosition = normalize(position);
        current = selectedPosition;
        updateRows();
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    // ---- looks ----

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        updateRows();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        updateRows();
    }

    /** How many items show at once; an even count shows one more so the selection is centred. */
    public void setVisibleItems(int visibleItems) {
        this.visibleItems = Math.max(1, visibleItems);
        rebuildRows();
    }

    public void setNormalItemTextColor(int color) {
        normalItemTextColor = color;
        updateRows();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        updateRows();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /** Item text size, in sp when isSp is true, otherwise in pixels. */
    public void setTextSize(float textSize, boolean isSp) {
        textSizePx = isSp
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics())
                : textSize;
        for (TextView row : rows) row.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        requestLayout();
        updateRows();
    }

    // ---- rows ----

    private int shownItems() {
        return visibleItems % 2 == 0 ? visibleItems + 1 : visibleItems;
    }

    /** Rows from -half-1 to half+1 around the centre: one spare on each side for scrolling. */
    private void rebuildRows() {
        removeAllViews();
        rows.clear();
        int count = shownItems() + 2;
        for (int i = 0; i < count; i++) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setIncludeFontPadding(false);
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    if (tag instanceof Integer) setSelectedItemPosition((Integer) tag);
                }
            });
            rows.add(row);
            // fixed-size rows: new texts then need no new layout pass
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        requestLayout();
        updateRows();
    }

    private int normalize(int position) {
        int size = data.size();
        if (size == 0) return 0;
        if (cyclic) return ((position % size) + size) % size;
        return Math.max(0, Math.min(size - 1, position));
    }

    private String textAt(int index) {
        T item = data.get(index);
        return item == null ? "" : item.toString();
    }

    private void updateRows() {
        int half = shownItems() / 2;
        int base = Math.round(current);
        float frac = current - base;
        for (int i = 0; i < rows.size(); i++) {
            TextView row = rows.get(i);
            int k = i - half - 1;
            int index = base + k;
            float offsetItems = k - frac;
            boolean exists = !data.isEmpty() && (cyclic || (index >= 0 && index < data.size()));
            if (!exists || Math.abs(offsetItems) > half + 0.5f) {
                if (row.getVisibility() != INVISIBLE) row.setVisibility(INVISIBLE);
                setRowText(row, "");
                row.setTag(null);
                row.setClickable(false);
                continue;
            }
            int item = normalize(index);
            if (row.getVisibility() != VISIBLE) row.setVisibility(VISIBLE);
            setRowText(row, textAt(item));
            row.setTag(item);
            row.setClickable(true);
            row.setTextColor(k == 0 ? selectedItemTextColor : normalItemTextColor);
            row.setTranslationY(-frac * itemHeight);
            float ratio = Math.min(1f, Math.abs(offsetItems) / (half + 1f));
            if (curved) {
                row.setCameraDistance(8000 * density);
                row.setRotationX(-Math.signum(offsetItems) * ratio * 75f);
                row.setAlpha(1f - 0.6f * ratio);
            } else {
                row.setRotationX(0f);
                row.setAlpha(1f);
            }
        }
        invalidate();
    }

    private static void setRowText(TextView row, String text) {
        if (!text.contentEquals(row.getText())) row.setText(text);
    }

    // ---- measure, layout, draw ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = new Paint.FontMetrics();
        Paint p = new Paint();
        p.setTextSize(textSizePx);
        p.getFontMetrics(fm);
        itemHeight = (int) Math.ceil(fm.descent - fm.ascent + 20 * density);
        float widest = 0;
        for (int i = 0; i < data.size(); i++) widest = Math.max(widest, p.measureText(textAt(i)));
        int wantW = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight() + Math.round(16 * density);
        int wantH = shownItems() * itemHeight + getPaddingTop() + getPaddingBottom();
        int width = resolveSize(wantW, widthMeasureSpec);
        int height = resolveSize(wantH, heightMeasureSpec);
        int rowW = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int rowH = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
        for (TextView row : rows) row.measure(rowW, rowH);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int half = shownItems() / 2;
        int centerY = getPaddingTop() + (b - t - getPaddingTop() - getPaddingBottom()) / 2;
        for (int i = 0; i < rows.size(); i++) {
            int k = i - half - 1;
            int top = centerY - itemHeight / 2 + k * itemHeight;
            rows.get(i).layout(getPaddingLeft(), top, r - l - getPaddingRight(), top + itemHeight);
        }
        updateRows();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        if (Color.alpha(dividerPaint.getColor()) != 0 && itemHeight > 0) {
            float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, dividerPaint);
            canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, dividerPaint);
        }
    }

    // ---- touch: drag, fling, settle ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (data.isEmpty() || itemHeight == 0) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    current = clampScroll(downCurrent - (ev.getY() - downY) / itemHeight);
                    updateRows();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                trackVelocity(ev);
                float velocity = 0;
                if (velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000);
                    velocity = velocityTracker.getYVelocity();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                float target = current;
                boolean stillMoving = ev.getEventTime() - lastMoveTime < 100;
                if (stillMoving && Math.abs(velocity) > minFlingVelocity) {
                    // released while moving: about 0.3 s of travel at the release speed
                    target = current - velocity * 0.3f / itemHeight;
                }
                dragging = false;
                settleTo(Math.round(clampScroll(target)));
                return true;
            }
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent ev) {
        stopSettling();
        downY = ev.getY();
        downCurrent = current;
        dragging = false;
        if (velocityTracker != null) velocityTracker.recycle();
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker != null) velocityTracker.addMovement(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) lastMoveTime = ev.getEventTime();
    }

    private float clampScroll(float value) {
        if (cyclic || data.isEmpty()) return value;
        return Math.max(0f, Math.min(data.size() - 1, value));
    }

    private void settleTo(final int target) {
        stopSettling();
        if (current == target) {
            selectedPosition = normalize(target);
            current = selectedPosition;
            updateRows();
            return;
        }
        settleAnimator = ValueAnimator.ofFloat(current, target);
        settleAnimator.setDuration(Math.min(600, 150 + (long) (Math.abs(target - current) * 60)));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                current = (Float) animation.getAnimatedValue();
                updateRows();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                selectedPosition = normalize(target);
                current = selectedPosition;
                updateRows();
            }
        });
        // the wheel already shows the target's neighbourhood: count it as selected now
        selectedPosition = normalize(target);
        settleAnimator.start();
    }

    /** Stops a running settle where it is; the selection becomes the item nearest the centre. */
    private void stopSettling() {
        if (settleAnimator != null) {
            ValueAnimator a = settleAnimator;
            settleAnimator = null;
            a.cancel();
            selectedPosition = normalize(Math.round(current));
        }
    }
}
