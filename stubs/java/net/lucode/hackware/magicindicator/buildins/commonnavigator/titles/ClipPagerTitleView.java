// Stand-in for MagicIndicator's ClipPagerTitleView (net.lucode.hackware.magicindicator; not
// served from any reachable Maven repository): a tab title whose text shows in the text colour,
// and in the clip colour over the part of it the selection covers: all of it when selected,
// none when not, and a sliding part while the pager scrolls between tabs. Text 16sp, centred,
// 10dp padding at the sides. A TextView, so its text reads and taps like any other.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class ClipPagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {

    private int clipColor = Color.WHITE;
    /** Part of the width shown in the clip colour, and from which side it starts. */
    private float clipFraction;
    private boolean clipFromLeft = true;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setTextColor(Color.BLACK);
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setClip(1f, true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setClip(0f, true);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setClip(1f - leavePercent, !leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setClip(enterPercent, leftToRight);
    }

    private void setClip(float fraction, boolean fromLeft) {
        clipFraction = Math.max(0f, Math.min(1f, fraction));
        clipFromLeft = fromLeft;
        invalidate();
    }

    private float textWidth() {
        CharSequence text = getText();
        return text == null ? 0f : getPaint().measureText(text, 0, text.length());
    }

    @Override
    public int getContentLeft() {
        return (int) (getLeft() + getWidth() / 2f - textWidth() / 2f);
    }

    @Override
    public int getContentRight() {
        return (int) (getLeft() + getWidth() / 2f + textWidth() / 2f);
    }

    @Override
    public int getContentTop() {
        android.graphics.Paint.FontMetrics fm = getPaint().getFontMetrics();
        return (int) (getHeight() / 2f - (fm.bottom - fm.top) / 2f);
    }

    @Override
    public int getContentBottom() {
        android.graphics.Paint.FontMetrics fm = getPaint().getFontMetrics();
        return (int) (getHeight() / 2f + (fm.bottom - fm.top) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        if (clipFraction <= 0f || layout == null) return;
        float w = getWidth();
        float left = clipFromLeft ? 0f : w * (1f - clipFraction);
        float right = clipFromLeft ? w * clipFraction : w;
        int box = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int vertical = 0;
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        if (gravity == Gravity.CENTER_VERTICAL) vertical = (box - layout.getHeight()) / 2;
        else if (gravity == Gravity.BOTTOM) vertical = box - layout.getHeight();
        int save = canvas.save();
        canvas.clipRect(left + getScrollX(), getScrollY(), right + getScrollX(), getHeight() + getScrollY());
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + vertical);
        TextPaint paint = getPaint();
        int oldColor = paint.getColor();
        paint.setColor(clipColor);
        layout.draw(canvas);
        paint.setColor(oldColor);
        canvas.restoreToCount(save);
    }
}
