/*
 * Tab title for the MagicIndicator CommonNavigator. It measures its title with its own 15 dp
 * TextPaint and reports the text's bounds centred in the view, so the indicator can size itself to
 * the text. onMeasure fills textBounds before the content getters read it.
 */
package com.jalremex.bsbb.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.appcompat.widget.AppCompatTextView;

public class PagerTitleView extends AppCompatTextView
        implements net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView {
    /**
     * Set only through setText(String). Text set through other TextView setters is not measured.
     */
    private String title;
    private Rect textBounds = new Rect();
    private TextPaint textPaint;

    public PagerTitleView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // 15 dp in pixels. This paint is used only to measure, and the TextView's own text size is
        // not changed here.
        int textSize = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 15.0);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);


        int padding = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 10.0);
        // 10 dp on left and right and none on top and bottom. The measured width and height
        // include it.
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public int getContentLeft() {
        int contentWidth = textBounds.width();
        // Horizontal centre in the parent's coordinates, through getLeft, minus half the text
        // width. Left 200, width 120 and text width 60 give 230, and getContentRight gives 290.
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The vertical bounds use the font's full top-to-bottom span, not textBounds, and are
        // relative to this view because getTop is not added. A height of 48 and a span of 20 give
        // 14 and 34.
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        int contentWidth = textBounds.width();
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Must run first, because both measure helpers read textBounds.
        measureText();
        int exactWidth = measureWidth(widthMeasureSpec);
        int exactHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(exactWidth, exactHeight);
    }

    public void setText(String text) {
        title = text;
        super.setText(text);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Sets grey here; onSelected sets orange.
        setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(Color.parseColor("#FF6701"));
    }

    /**
     * This and onLeave do nothing, so the color changes only at selection and does not fade during
     * a swipe.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    private void measureText() {
        String text = title == null ? "" : title;
        // Measures title, not the view's current text. A null title is measured as empty text.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
    }

    private int measureHeight(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int result = specSize;
        // EXACTLY keeps the spec size. Otherwise the result is the text height plus vertical
        // padding, capped by an AT_MOST size: a bounds height of 20 with no vertical padding and
        // AT_MOST 48 gives 20.
        switch (specMode) {
            case MeasureSpec.EXACTLY:

                break;
            case MeasureSpec.UNSPECIFIED:

                int textHeight = textBounds.height();
                result = textHeight + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.AT_MOST:

                int textHeight2 = textBounds.height();
                result = Math.min(textHeight2 + getPaddingTop() + getPaddingBottom(), specSize);
                break;
        }

        return result;
    }

    private int measureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int result = specSize;
        // Same rules for width: a text width of 60 with 30 px padding on each side gives 120 under
        // UNSPECIFIED.
        switch (specMode) {
            case MeasureSpec.EXACTLY:

                break;
            case MeasureSpec.UNSPECIFIED:

                int textWidth = textBounds.width();
                result = textWidth + getPaddingLeft() + getPaddingRight();
                break;
            case MeasureSpec.AT_MOST:

                int textWidth2 = textBounds.width();
                result = Math.min(textWidth2 + getPaddingLeft() + getPaddingRight(), specSize);
                break;
        }
        return result;
    }
}
