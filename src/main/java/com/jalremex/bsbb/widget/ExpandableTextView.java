/*
 * Vertical layout that shows text capped at maxLines, with a toggle that expands or collapses it
 * by animating the view's height. setText marks the view for a two-pass onMeasure. The first pass,
 * with no line cap, finds the full text height. Only when the text has more lines than maxLines is
 * the toggle shown, and, if collapsed, the text capped and the capped height recorded. onClick
 * flips collapsed, stores the new state under the current position in expandStates and animates
 * toward the capped or the full height. setText(text, position) restores that per-position state
 * for views reused across rows.
 */
package com.jalremex.bsbb.widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.util.DensityUtil;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    private static final int DEFAULT_MAX_LINES = 3;// 默认文字显示的最大行数
    private static final int DEFAULT_ANIM_DURATION = 200;// 默认动画过度时间
    protected TextView contentView;// 文字内容控件
    protected LinearLayout contentLayout;
    protected TextView toggleView;// 操作按钮：展开或收起
    /**
     * True while the content is capped at maxLines. Positions never toggled also read as true.
     */
    boolean collapsed = true;
    /**
     * Returned by onInterceptTouchEvent. onClick sets it true, and while it stays true this layout
     * takes touch events in place of its children.
     */
    boolean interceptTouch;
    private int maxLines;// 文字内容显示的最大行数
    private int animDuration;// 动画过度的时间
    private Drawable expandIcon;// 展开时的图标
    private Drawable collapseIcon;// 收起时的图标
    private String expandText;// 展开的文案
    private String collapseText;// 收起的文案
    private int toggleColor;
    private float toggleTextSize;
    private boolean showIcons = true;
    private int contentColor;
    private float contentTextSize;
    private int toggleGravity;
    private SparseBooleanArray expandStates;// 用于记录所有文本内容展开或收起的状态
    /**
     * Full height of the uncapped text. onMeasure sets it only when the text exceeds maxLines, and
     * onClick uses it for the expand target.
     */
    private int textHeight;
    /**
     * Measured height of the whole view with the text capped. It is recorded only in collapsed
     * measure passes and is where the collapse animation ends.
     */
    private int collapsedHeight;
    private boolean needsMeasure;// 是否重新测量高度
    /**
     * Key of this view's entry in expandStates, set by setText(text, position).
     */
    private int position;
    /**
     * Last animator started by onClick, kept so that setText(text, position) can cancel it.
     */
    private ValueAnimator expandAnimator;
    OnExpandStateChangeListener expandListener;
    public OnTextLongClickListener longClickListener;
    int extraSpace;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * Reads styled attributes with fallbacks. Arrow icons are loaded only when showIcons is true,
     * so with it false an icon not given in XML stays null.
     */
    private void initAttributes(AttributeSet attrs) {
        expandStates = new SparseBooleanArray();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, DEFAULT_MAX_LINES);
        animDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
        expandIcon = typedArray.getDrawable(R.styleable.ExpandableTextView_expandIcon);
        collapseIcon = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseIcon);
        expandText = typedArray.getString(R.styleable.ExpandableTextView_expandText);
        collapseText = typedArray.getString(R.styleable.ExpandableTextView_collapseText);
        showIcons = typedArray.getBoolean(R.styleable.ExpandableTextView_showIcons, true);

        if (showIcons) {
            if (null == expandIcon) {
                expandIcon = ContextCompat.getDrawable(getContext(), R.drawable.down_arrow);
            }
            if (null == collapseIcon) {
                collapseIcon = ContextCompat.getDrawable(getContext(), R.drawable.up_arrow);
            }
        }

        if (TextUtils.isEmpty(expandText)) {
            expandText = getContext().getString(R.string.expand);
        }
        if (TextUtils.isEmpty(collapseText)) {
            collapseText = getContext().getString(R.string.collapse);
        }

        contentColor = typedArray.getColor(R.styleable.ExpandableTextView_contentColor, ContextCompat.getColor(getContext(), R.color.gray3));
        contentTextSize = typedArray.getDimension(R.styleable.ExpandableTextView_contentTextSize, DensityUtil.spToPx(14.0F));

        toggleColor = typedArray.getColor(R.styleable.ExpandableTextView_toggleColor, ContextCompat.getColor(getContext(), R.color.accent));
        toggleTextSize = typedArray.getDimension(R.styleable.ExpandableTextView_toggleTextSize, DensityUtil.spToPx(14.0F));
        toggleGravity = typedArray.getInt(R.styleable.ExpandableTextView_toggleGravity, Gravity.RIGHT);
        // Recycled after the last read, so any new attribute has to be read above this line.
        typedArray.recycle();


        // 默认垂直布局
        setOrientation(VERTICAL);
        // Stays hidden until setText gets non-empty text. onMeasure also skips its two-pass
        // measure while the view is GONE.
        setVisibility(GONE);// 默认不可见
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // contentView and toggleView are created here, so setText must not run before inflation
        // finishes. getText returns "" in that case.
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_expandable_text_view, this);

        contentLayout = (LinearLayout) findViewById(R.id.expand_text_view);

        // 文本内容控件
        contentView = (TextView) findViewById(R.id.expandable_text);
        // 文本内容点击监听
        contentView.setOnClickListener(this);
        contentView.setOnTouchListener(new ExpandTouchListener(this));

        contentView.setOnLongClickListener(this);
        // Both the text and the layout take long clicks. onLongClick forwards only those on the
        // text but consumes both.
        contentLayout.setOnLongClickListener(this);

        toggleView = (TextView) findViewById(R.id.expand_collapse);
        // 设置默认图标在右侧
        if (showIcons) {
            // The icon goes on the right: expandIcon while collapsed, collapseIcon while expanded.
            toggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, collapsed ? expandIcon : collapseIcon, null);
        }
        toggleView.setText(collapsed ? expandText : collapseText);
        toggleView.setOnClickListener(this);


        // 设置文字内容颜色
        contentView.setTextColor(contentColor);
        contentView.getPaint().setTextSize(contentTextSize);
        // 设置 + -号提示文字的颜色
        toggleView.setTextColor(toggleColor);
        toggleView.getPaint().setTextSize(toggleTextSize);

        // 设置图标的位置
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = toggleGravity;
        toggleView.setLayoutParams(lp);


    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // if true intercept event, false pass to child
        return interceptTouch;
    }

    /**
     * 计算文本内容显示的高度
     */
    private static int measureTextHeight(TextView textView) {
        // Top of the line after the last one equals the height of all lines, and compound padding
        // is added to it. Five lines of 20 px with 4 px top and bottom padding give 100 + 8 = 108.
        // It needs a laid-out TextView, so it runs only after super.onMeasure.
        return textView.getLayout().getLineTop(textView.getLineCount())
                + (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
    }

    // 长按文字内容的回调
    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.expandable_text) {
            if (longClickListener != null) {
                longClickListener.onTextLongClick();
            }
        }
        // Returns true for every view, so long clicks on the layout are consumed even though
        // nothing is forwarded for them.
        return true;
    }

    public CharSequence getText() {
        if (contentView == null) {
            return "";
        }
        // Includes the newline that setText appends.
        return contentView.getText();
    }

    @Override
    public void onClick(View v) {
        // The toggle is visible only when the text has more than maxLines lines, so taps on short
        // text change nothing.
        if (toggleView.getVisibility() != View.VISIBLE) {
            return;
        }

        // 点击的时候将这个标志反转
        collapsed = !collapsed;

        if (showIcons) {
            toggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, collapsed ? expandIcon : collapseIcon, null);
        }

        //文字切换
        toggleView.setText(collapsed ? expandText : collapseText);
        // 记录当前位置的状态
        if (expandStates != null) {
            // Stored per position so that a reused view shows the same state when setText(text,
            // position) returns to this position.
            expandStates.put(position, collapsed);
        }
        // 点击的时候将 待触摸的标志设置 true
        // 目的是点击这个控件的时候屏蔽其他的子控件的触摸事件
        interceptTouch = true;
        ValueAnimator valueAnimator;
        if (collapsed) {
            // collapsedHeight is the capped height recorded in onMeasure.
            valueAnimator = ValueAnimator.ofInt(getHeight(), collapsedHeight);
        } else {
            // Grows by the hidden part of the text: a view height of 120, a content height of 60
            // and a textHeight of 140 give a target of 120 + 140 - 60 = 200.
            valueAnimator = ValueAnimator.ofInt(getHeight(), getHeight() + textHeight - contentView.getHeight());
        }

        valueAnimator.addUpdateListener(new ExpandUpdateListener(this));
        valueAnimator.addListener(new ExpandAnimatorListener(this));

        valueAnimator.setDuration(animDuration);
        valueAnimator.start();
        expandAnimator = valueAnimator;
    }

    /**
     * 重新执行 onMeasure() 方法
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 1. 不重新测量高度
        // 2. 可见度为 GONE
        if (!needsMeasure || getVisibility() == GONE) {
            // Plain measure when no new text is pending or the view is hidden. needsMeasure stays
            // set while GONE, so the full pass runs once the view is shown.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Cleared first so the two passes run once per setText and not on every later layout.
        needsMeasure = false;
        // 先测量一次高度
        toggleView.setVisibility(GONE);
        // 系统默认int型的最大值
        contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 如果内容的行数不超过默认的最大行数
        if (contentView.getLineCount() <= maxLines) {
            // Text that fits leaves the toggle hidden and the lines uncapped, and textHeight is
            // not updated.
            return;
        }
        // 如果内容显示的行数高于默认的最大行数
        // 说明需要设置+ -号文字显示出来
        // 文字内容完整显示时的高度
        textHeight = measureTextHeight(contentView);
        // 限制为默认的最大行数
        if (collapsed) {
            // An expanded state restored from expandStates keeps the full text.
            contentView.setMaxLines(maxLines);
        }
        // 将设置 + -文字设置出来
        toggleView.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 记录限制行数时控件的高度
        if (collapsed) {
            contentView.post(new PreDrawRunnable(this));
            // Only collapsed passes refresh collapsedHeight, so while expanded it keeps the last
            // capped height.
            collapsedHeight = getMeasuredHeight();
        }


    }

    @Override
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * 重新测量高度
     */
    public void setText(CharSequence text) {
        needsMeasure = true;
        // Appends a newline to the shown text, and hides the view when text is null or empty.
        contentView.setText(text + "\n");
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * 设置内容和文字状态
     *
     * @param text     显示的文字
     * @param position 文字的位置或者索引
     */
    public void setText(CharSequence text, int position) {
        this.position = position;
        // + -号的文字
        collapsed = expandStates.get(position, true);
        // 取消动画
        clearAnimation();
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        // + -图标
        if (showIcons) {
            toggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, collapsed ? expandIcon : collapseIcon, null);
        }
        // + -文字
        toggleView.setText(collapsed ? expandText : collapseText);
        // 重新设置内容
        setText(text);
        // 重新测量
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;// 值 -2
        // With the WRAP_CONTENT reset above, the next measure sizes the view from its new content.
        // getLayoutParams must be non-null here.
        requestLayout();
    }

    public void setLongClick(OnTextLongClickListener longClick) {
        longClickListener = longClick;
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        expandListener = listener;
    }


    public interface OnExpandStateChangeListener {
        public void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    public interface OnTextLongClickListener {
        public void onTextLongClick();
    }
}
