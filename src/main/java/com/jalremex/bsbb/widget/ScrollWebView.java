/*
 * A WebView that forwards each scroll change to one optional listener. After the base class has
 * handled the change, it passes only the new and old vertical offsets.
 */
package com.jalremex.bsbb.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class ScrollWebView extends WebView {
    private OnScrollChangedListener scrollListener;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The base handling runs first, so the listener sees the view already updated.
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (scrollListener != null) {
            scrollListener.onScrolled(scrollY,oldScrollY);
        }

    }



    /**
     * Replaces any earlier listener, and null stops notifications.
     */
    public void setOnScrollChanged(OnScrollChangedListener scrollListener) {
        this.scrollListener = scrollListener;
    }
    public interface OnScrollChangedListener {
        /**
         * Horizontal offsets are not passed on.
         */
        void onScrolled(int scrollY,int oldScrollY);
    }
}
