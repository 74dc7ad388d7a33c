package com.hjq.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Stand-in for the hjq widget module's countdown view (not published): shows the time left as
 * "mm:ss" (or "hh:mm:ss"), ticking each second, and tells its listener when it reaches zero.
 */
public class CountdownLayoutView extends LinearLayout {

    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    private final TextView timeView;
    private long seconds;
    private CountDownTimer timer;
    private CountDownEndListener listener;

    public CountdownLayoutView(Context context) {
        this(context, null);
    }

    public CountdownLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        timeView = new TextView(context);
        addView(timeView);
    }

    /** The time left, in seconds. */
    public CountdownLayoutView setCountdownTime(long seconds) {
        this.seconds = seconds;
        show(seconds);
        return this;
    }

    public CountdownLayoutView start() {
        stop();
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                show(0);
                if (listener != null) listener.onCountDownEnd();
            }
        };
        timer.start();
        return this;
    }

    public CountdownLayoutView setCountDownEndListener(CountDownEndListener listener) {
        this.listener = listener;
        return this;
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void show(long left) {
        long h = left / 3600, m = left / 60 % 60, s = left % 60;
        timeView.setText(h > 0 ? String.format(Locale.ROOT, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.ROOT, "%02d:%02d", m, s));
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
