/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it turns mainly horizontal, so a
 * horizontally scrolling child receives it. DOWN stores the start point. A MOVE past the touch
 * slop with more horizontal than vertical travel marks the gesture, and from then until UP or
 * CANCEL interception returns false without asking the base class.
 */
package com.jalremex.bsbb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 横向滑动超过阈值时不拦截事件，交给子View（如ViewPager）处理
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private float lastX,lastY;
    /**
     * Distance in pixels a touch must travel before it counts as a drag, scaled for screen
     * density.
     */
    private final int touchSlop;
    private boolean isDragging;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                lastY = event.getY();
                lastX = event.getX();
                isDragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                if (isDragging)return false;
                float moveY = event.getY();
                float moveX = event.getX();
                // Distances are measured from the DOWN point, not the previous MOVE, so slow drift
                // adds up. For example, 20 px across and 5 px down with a slop of 16 hands the
                // gesture to the child.
                float absMoveX = Math.abs(moveX - lastX);
                float absMoveY = Math.abs(moveY - lastY);
                if (absMoveX > touchSlop && absMoveX > absMoveY){
                    isDragging = true;
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:{
                isDragging = false;
                break;
            }
        }

        // Every other case, vertical moves included, goes to the base class, so pull-to-refresh
        // still works.
        return super.onInterceptTouchEvent(event);
    }
}
