/*
 * A centred grey TextView footer whose text and visibility follow a three-value Status. setStatus
 * is the only method that changes them, so the stored status and what is shown stay in step.
 */
package com.ixbetec.applib.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The footer of an IRecyclerView: nothing, "加载中..." while a page loads, or "没有更多了" at the end.
 */
public class LoadMoreFooterView extends TextView {

    public enum Status {
        GONE, LOADING, THE_END
    }

    private Status status = Status.GONE;

    public LoadMoreFooterView(Context context) {
        super(context);
        // 12dp converted to pixels, e.g. 36 px at density 3.0; the (int) cast truncates fractions.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        // Going through setStatus means the footer starts hidden with empty text.
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        // GONE gets empty text.
        setText(status == Status.LOADING ? "加载中..." : status == Status.THE_END ? "没有更多了" : "");
        setVisibility(status == Status.GONE ? GONE : VISIBLE);
    }
}
