/*
 * Lays children out left to right and wraps them onto a new line when the row would pass the
 * layout's width, with lineSpacing between lines. onMeasure and onLayout walk the visible children
 * with the same wrap rule. onMeasure sums line heights to size the layout, and onLayout places
 * each child and records in lineCounts how many children each line holds. Child margins come from
 * MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.jalremex.bsbb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jalremex.bsbb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {
    /**
     * 上下文环境
     */
    private Context context;

    private int innerWidth;

    /**
     * Taken in pixels from the lineSpacing attribute. It is added only between lines, never above
     * the first or below the last.
     */
    private int lineSpacing = 0;// 行间距

    List<View> childViews = new ArrayList<View>();
    /**
     * Rebuilt on each onLayout with one count per line, always ending with the last line, so no
     * visible children gives [0]. Five children wrapped three then two give [3, 2].
     */
    List<Integer> lineCounts = new ArrayList<Integer>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyledAttr) {
        super(context, attrs, defStyledAttr);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        lineSpacing = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
        typedArray.recycle();

    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // These overrides give children MarginLayoutParams so their margins count in both passes.
        // Params of any other type count as zero margin.
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int leftPadding = getPaddingLeft();
        int rightPadding = getPaddingRight();
        int currentChildTop = getPaddingTop();
        int layoutWidth = r - l;
        innerWidth = layoutWidth - leftPadding - rightPadding;
        int horizontalPadding = rightPadding + leftPadding;
        lineCounts.clear();
        int currentChildLeft = leftPadding;
        // The running line width starts at both paddings, so comparing it with layoutWidth keeps
        // the padding free on each side.
        int currentChildWidth = horizontalPadding;
        int childCount = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == GONE) {
                continue;
            }
            int width = childView.getMeasuredWidth();
            int height = childView.getMeasuredHeight();

            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();

            int leftMargin = 0;
            int rightMargin = 0;
            int topMargin = 0;
            int bottomMargin = 0;
            if (layoutParams instanceof MarginLayoutParams) {
                leftMargin = ((MarginLayoutParams) layoutParams).leftMargin;
                rightMargin = ((MarginLayoutParams) layoutParams).rightMargin;
                topMargin = ((MarginLayoutParams) layoutParams).topMargin;
                bottomMargin = ((MarginLayoutParams) layoutParams).bottomMargin;
            }
            int finalLeftMargin = leftMargin + rightMargin;
            int finalTopMargin = topMargin + bottomMargin;
            int spaceWidth = width + finalLeftMargin;
            int spaceHeight = height + finalTopMargin;

            // 当前行放不下时换行
            if (currentChildWidth > horizontalPadding && (currentChildWidth + spaceWidth) > layoutWidth) {
                // The wrap test counts both paddings plus each child's width and margins; a child
                // too wide for an empty line stays on it. It must match the test in onMeasure, or
                // the measured height and the actual placement disagree.
                lineCounts.add(childCount);
                // The next line's top is the previous top plus the tallest child with margins plus
                // lineSpacing: top 10, line height 48 and spacing 8 give 66.
                currentChildTop = currentChildTop + lineHeight + lineSpacing;
                currentChildLeft = leftPadding;
                currentChildWidth = horizontalPadding;
                childCount = 0;
                lineHeight = 0;
            }
            // The child sits inside its margins. Its width plus both margins is then added to the
            // line.
            int childLeft = currentChildLeft + leftMargin;
            int childTop = currentChildTop + topMargin;
            childView.layout(childLeft, childTop, childLeft + width, childTop + height);
            childCount++;
            if (spaceHeight > lineHeight) {
                lineHeight = spaceHeight;
            }
            currentChildLeft += spaceWidth;
            currentChildWidth += spaceWidth;

        }
        // Closes the last line, which the loop never closes.
        lineCounts.add(childCount);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int leftPadding = getPaddingLeft();
        int rightPadding = getPaddingRight();
        // Tracks the top of the current line, starting below the top padding.
        int currentChildHeight = getPaddingTop();
        int bottomPadding = getPaddingBottom();

        // widthSize is the wrap limit in every mode and also the reported width.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int currentChildWidth = leftPadding + rightPadding;
        int currentChildMaxHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == GONE) {
                continue;
            }

            ViewGroup.LayoutParams lp = childView.getLayoutParams();
            int childWidth = 0;
            int childHeight = 0;

            int childHorizontalSpace = 0;
            int childVerticalSpace = 0;

            if (lp instanceof MarginLayoutParams) {
                // Passing the lines above as heightUsed (measureChildWithMargins takes off both
                // paddings itself) measures each child against the vertical space left. widthUsed
                // is 0, so any child may take the full width.
                measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, currentChildHeight - getPaddingTop());
                childHorizontalSpace = ((MarginLayoutParams) lp).leftMargin + ((MarginLayoutParams) lp).rightMargin;
                childVerticalSpace = ((MarginLayoutParams) lp).topMargin + ((MarginLayoutParams) lp).bottomMargin;
            } else {
                // Without margin params, the child is measured against the full specs and its
                // margins count as zero.
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            }

            childWidth = childView.getMeasuredWidth();
            childHeight = childView.getMeasuredHeight();

            childWidth += childHorizontalSpace;
            childHeight += childVerticalSpace;


            // Same wrap rule as onLayout, with widthSize in place of the laid-out width.
            if (currentChildWidth > leftPadding + rightPadding && currentChildWidth + childWidth > widthSize) {
                currentChildWidth = leftPadding + rightPadding;
                currentChildHeight = currentChildHeight + currentChildMaxHeight + lineSpacing;
                currentChildMaxHeight = 0;

            }

            if (childHeight > currentChildMaxHeight) {
                currentChildMaxHeight = childHeight;
            }

            currentChildWidth += childWidth;


        }


        // Unless EXACTLY, the height is the last line's top plus its tallest child plus bottom
        // padding, and an AT_MOST size does not clamp it. Top padding 10, lines of 40 and 30,
        // spacing 8 and bottom padding 10 give 10 + 40 + 8 = 58, then 58 + 30 + 10 = 98.
        int wrapHeight = heightMode != MeasureSpec.EXACTLY
                ? currentChildHeight + currentChildMaxHeight + bottomPadding
                : heightSize;
        int wrapWidth = widthSize;
        setMeasuredDimension(wrapWidth, wrapHeight);


    }


}
