/*
 * Adds pull-to-refresh and load-more to a RecyclerView by wrapping the caller's adapter in
 * WrapperAdapter, which adds one header row before the caller's rows and one footer row after
 * them. onTouchEvent measures a downward drag that began with the list at its top and calls
 * onRefresh past 64 dp, while onScrolled calls onLoadMore once the last rows come into view. The
 * caller feeds state back: setRefreshing(true) shows the header and blocks both triggers, and the
 * footer status must be GONE again before load-more can fire.
 */
package com.ixbetec.applib.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with pull-to-refresh and load-more. The adapter is shown between a refresh
 * header ("正在刷新..." while refreshing) and a LoadMoreFooterView. Pulling down at the top calls
 * the OnRefreshListener; scrolling to the last row calls the OnLoadMoreListener, unless a page is
 * loading or the end was reached (the footer's status says which).
 */
public class IRecyclerView extends RecyclerView {
    /**
     * Single header and footer views built once here and reused as the wrapper's first and last
     * rows.
     */
    private final TextView refreshHeader;
    private final LoadMoreFooterView loadMoreFooter;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    /**
     * Set only by setRefreshing; the pull gesture itself never sets it, so repeated pulls keep
     * calling onRefresh until the caller sets it true.
     */
    private boolean refreshing;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * -1 means no pull is being tracked; otherwise it holds the y of an ACTION_DOWN made while the
     * list was at its top.
     */
    private float downY = -1;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new TextView(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        refreshHeader.setPadding(padding, padding, padding, padding);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setTextColor(Color.GRAY);
        refreshHeader.setText("正在刷新...");
        refreshHeader.setVisibility(GONE);
        loadMoreFooter = new LoadMoreFooterView(context);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Null is passed through unwrapped, so clearing the adapter still works. After this,
        // getAdapter returns the wrapper, whose count is two more than the caller's.
        super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Showing the header only makes it visible; the header row exists in the list at all
        // times.
        refreshHeader.setVisibility(refreshing ? VISIBLE : GONE);
        // a refresh starts the list over: load-more may run again
        if (refreshing) loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
    }

    public void setLoadMoreStatus(LoadMoreFooterView.Status status) {
        // onScrolled fires only while the status is GONE, so the load-more handler should set
        // another status while loading and reset it to GONE for the next page.
        loadMoreFooter.setStatus(status);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Records the start only if the list cannot scroll further up, meaning it is at its
            // top.
            downY = canScrollVertically(-1) ? -1 : e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            // Example at density 2.0: threshold is 128 px; down at y 100 and up at y 260 gives
            // 160, so onRefresh runs. An upward drag gives a negative value and does nothing.
            float pulled = downY < 0 ? 0 : e.getY() - downY;
            // Cleared on every release so the next gesture starts fresh.
            downY = -1;
            if (refreshEnabled && !refreshing && refreshListener != null
                    && pulled > 64 * getResources().getDisplayMetrics().density) {
                refreshListener.onRefresh();
            }
        }
        // Always delegates, so normal scrolling is unaffected by the pull check and super's result
        // is returned.
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Any guard stops the check: disabled, no listener, a refresh running, a footer status
        // other than GONE, a layout manager that is not linear, or no adapter.
        if (!loadMoreEnabled || loadMoreListener == null || refreshing
                || loadMoreFooter.getStatus() != LoadMoreFooterView.Status.GONE
                || !(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        // Position in wrapper terms, where position 0 is the header.
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // the last row of the list is in sight, after the user scrolled
        if (last >= getAdapter().getItemCount() - 2 && (dy > 0 || computeVerticalScrollOffset() > 0)) {
            // Fires on every scroll event that passes the guards, so the listener must change the
            // footer status here to stop repeats.
            loadMoreListener.onLoadMore(loadMoreFooter);
        }
    }

    /** The adapter between the refresh header (position 0) and the load-more footer (last). */
    private final class WrapperAdapter extends Adapter<ViewHolder> {
        /**
         * Extreme int values so they don't clash with the inner adapter's view types; the inner
         * adapter must not use these two.
         */
        private static final int HEADER = Integer.MIN_VALUE;
        private static final int FOOTER = Integer.MIN_VALUE + 1;
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        WrapperAdapter(Adapter<?> inner) {
            this.inner = (Adapter<ViewHolder>) inner;
            // Shifts every inner range by one for the header row, so inner position 3 changes
            // wrapper position 4.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + 1, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 1, count);
                }

                // Moves are not mapped to a shifted move; the whole list is refreshed instead.
                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the header, the last position the footer, and every other position
            // maps to inner position - 1. With an empty inner adapter the count is 2: header at 0,
            // footer at 1.
            if (position == 0) return HEADER;
            if (position == getItemCount() - 1) return FOOTER;
            return inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == HEADER || viewType == FOOTER) {
                View view = viewType == HEADER ? refreshHeader : loadMoreFooter;
                // The single header or footer view may still belong to an older holder, and adding
                // a view that already has a parent throws IllegalStateException.
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new ViewHolder(view) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int type = getItemViewType(position);
            // Header and footer are not bound here; setRefreshing and the footer's setStatus
            // update them directly.
            if (type != HEADER && type != FOOTER) inner.onBindViewHolder(holder, position - 1);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }
    }
}
