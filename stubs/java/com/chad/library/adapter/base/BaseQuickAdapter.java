/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (BRVAH, com.chad.library.adapter.base; the 2.x
 * line is not served): a RecyclerView adapter over a list of items, one layout per item bound in
 * convert(), with header rows, footer rows, an empty view, a load-more row and click listeners.
 *
 * Row order: header views (one row each), then either the empty view (when it is set and there is
 * no data) or the data rows followed by the load-more row, then footer views (one row each).
 * While the empty view shows, headers and footers show only as allowed by setHeaderFooterEmpty.
 * Positions given to the listeners are data positions (header rows not counted).
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjq.dialog.ViewIds;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lib.adapter.res.QuickViewLayouts;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    // View types: data rows use 0; the others carry a row index in their low bits.
    private static final int TYPE_DATA = 0;
    private static final int TYPE_HEADER = 0x10000000;
    private static final int TYPE_FOOTER = 0x20000000;
    private static final int TYPE_EMPTY = 0x30000000;
    private static final int TYPE_LOAD_MORE = 0x40000000;

    private static final int LOAD_MORE_IDLE = 0;
    private static final int LOAD_MORE_LOADING = 1;
    private static final int LOAD_MORE_END = 2;
    private static final Object LOAD_MORE_PAYLOAD = new Object();

    protected Context mContext;

    private final int layoutResId;
    private List<T> data;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private View emptyView;
    private boolean headerWithEmpty;
    private boolean footerWithEmpty;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView loadMoreRecyclerView;
    private int loadMoreStatus = LOAD_MORE_IDLE;
    /** Data size when the last load was requested; a row bound at the same size asks again only on a scroll. */
    private int loadRequestedAtSize = -1;
    /** Bumped by setNewData so a load request still queued from before is dropped. */
    private int loadGeneration;
    private Handler mainHandler;
    private Class<?> holderClass;
    private boolean holderClassResolved;

    private final RecyclerView.OnScrollListener loadMoreScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) loadMoreIfRowShown(recyclerView);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) loadMoreIfRowShown(recyclerView);
        }
    };

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds item to the row's views. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    /** The adapter's list itself (not a copy). */
    public List<T> getData() {
        return data;
    }

    /** The item at this data position, or null when there is none. */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Uses this list (null means empty) and resets load-more so the next page can be asked for. */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        loadMoreStatus = LOAD_MORE_IDLE;
        loadRequestedAtSize = -1;
        loadGeneration++;
        notifyDataSetChanged();
    }

    /** Appends the items to the list (null or empty adds nothing). */
    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) return;
        int oldSize = data.size();
        int count = newData.size();
        data.addAll(newData);
        if (oldSize == 0) {
            // The empty view, header/footer visibility and the load-more row may all change.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(headerRowCount() + oldSize, count);
        }
    }

    // ---- headers, footers, empty view ----

    /** Shown instead of the data rows while there is no data. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    /** Whether headers and footers stay shown beside the empty view (both hidden by default). */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        this.headerWithEmpty = isHeadAndEmpty;
        this.footerWithEmpty = isFootAndEmpty;
        notifyDataSetChanged();
    }

    /** Adds a row above the data, below earlier headers. */
    public void addHeaderView(View header) {
        if (header == null || headerViews.contains(header)) return;
        headerViews.add(header);
        notifyDataSetChanged();
    }

    /** Adds a row at the end of the list, below earlier footers. */
    public void addFooterView(View footer) {
        if (footer == null || footerViews.contains(footer)) return;
        footerViews.add(footer);
        notifyDataSetChanged();
    }

    /** Header rows currently in the list (data position = adapter position - this). */
    public int getHeaderLayoutCount() {
        return headerRowCount();
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    // ---- load more ----

    /**
     * Shows a load-more row after the data. When the row comes into view the listener is called
     * once; loadMoreComplete allows the next call and loadMoreEnd shows "no more" and stops.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        loadMoreStatus = LOAD_MORE_IDLE;
        loadRequestedAtSize = -1;
        if (recyclerView != loadMoreRecyclerView) {
            if (loadMoreRecyclerView != null) loadMoreRecyclerView.removeOnScrollListener(loadMoreScrollListener);
            loadMoreRecyclerView = recyclerView;
            if (recyclerView != null) recyclerView.addOnScrollListener(loadMoreScrollListener);
        }
        notifyDataSetChanged();
    }

    /** The requested page has arrived; the next one may be asked for. */
    public void loadMoreComplete() {
        loadMoreStatus = LOAD_MORE_IDLE;
        refreshLoadMoreRow();
    }

    /** There is no more data: the row shows the "no more" text and asks for nothing more. */
    public void loadMoreEnd() {
        loadMoreStatus = LOAD_MORE_END;
        refreshLoadMoreRow();
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        int middle = isEmptyViewShown() ? 1 : data.size() + loadMoreRowCount();
        return headerRowCount() + middle + footerRowCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerRowCount();
        if (position < headers) return TYPE_HEADER + position;
        int rest = position - headers;
        if (isEmptyViewShown()) {
            if (rest == 0) return TYPE_EMPTY;
            rest -= 1;
        } else {
            if (rest < data.size()) return TYPE_DATA;
            rest -= data.size();
            if (loadMoreRowCount() == 1) {
                if (rest == 0) return TYPE_LOAD_MORE;
                rest -= 1;
            }
        }
        return TYPE_FOOTER + rest;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final K holder;
        if (viewType == TYPE_DATA) {
            holder = createHolder(inflater.inflate(layoutResId, parent, false));
            holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, v));
        } else if (viewType == TYPE_LOAD_MORE) {
            holder = createHolder(inflater.inflate(QuickViewLayouts.brvah_quick_view_load_more, parent, false));
            // A tap on an idle row (after a page that brought nothing) asks again.
            holder.itemView.setOnClickListener(v -> {
                if (loadMoreStatus == LOAD_MORE_IDLE && loadMoreRowCount() == 1) {
                    requestLoadMore();
                    renderLoadMoreRow(holder.itemView);
                }
            });
        } else {
            // Header, footer and empty views sit in a wrapper per holder, so the one view can move
            // between holders when RecyclerView makes a new one.
            FrameLayout wrapper = new FrameLayout(mContext);
            wrapper.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == TYPE_EMPTY ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = createHolder(wrapper);
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_DATA) {
            convert(holder, data.get(position - headerRowCount()));
        } else if (type == TYPE_LOAD_MORE) {
            if (loadMoreStatus == LOAD_MORE_IDLE && data.size() != loadRequestedAtSize) requestLoadMore();
            renderLoadMoreRow(holder.itemView);
        } else if (type == TYPE_EMPTY) {
            placeInWrapper(holder.itemView, emptyView, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (type >= TYPE_FOOTER) {
            int index = type - TYPE_FOOTER;
            if (index < footerViews.size()) placeInWrapper(holder.itemView, footerViews.get(index), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            int index = type - TYPE_HEADER;
            if (index < headerViews.size()) placeInWrapper(holder.itemView, headerViews.get(index), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // Rows other than data span the whole grid width.
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) != TYPE_DATA) return grid.getSpanCount();
                    return previous == null ? 1 : previous.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() != TYPE_DATA) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    // ---- internals ----

    void dispatchItemChildClick(BaseViewHolder holder, View view) {
        OnItemChildClickListener listener = onItemChildClickListener;
        int position = dataPosition(holder);
        if (listener != null && position >= 0) listener.onItemChildClick(this, view, position);
    }

    private void dispatchItemClick(BaseViewHolder holder, View view) {
        OnItemClickListener listener = onItemClickListener;
        int position = dataPosition(holder);
        if (listener != null && position >= 0) listener.onItemClick(this, view, position);
    }

    /** The holder's data position, or -1 when it has none. */
    private int dataPosition(BaseViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION || isEmptyViewShown()) return -1;
        int position = adapterPosition - headerRowCount();
        return position >= 0 && position < data.size() ? position : -1;
    }

    private boolean isEmptyViewShown() {
        return emptyView != null && data.isEmpty();
    }

    private int headerRowCount() {
        return !isEmptyViewShown() || headerWithEmpty ? headerViews.size() : 0;
    }

    private int footerRowCount() {
        return !isEmptyViewShown() || footerWithEmpty ? footerViews.size() : 0;
    }

    private int loadMoreRowCount() {
        return loadMoreListener != null && !data.isEmpty() ? 1 : 0;
    }

    private int loadMorePosition() {
        return headerRowCount() + data.size();
    }

    private void requestLoadMore() {
        loadMoreStatus = LOAD_MORE_LOADING;
        loadRequestedAtSize = data.size();
        final int generation = loadGeneration;
        // Called after the current layout pass, so the listener may change the adapter.
        mainHandler().post(() -> {
            RequestLoadMoreListener listener = loadMoreListener;
            if (generation == loadGeneration && loadMoreStatus == LOAD_MORE_LOADING && listener != null) {
                listener.onLoadMoreRequested();
            }
        });
    }

    /** A scroll brought the idle load-more row into view: ask for the next page. */
    private void loadMoreIfRowShown(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() != this || loadMoreStatus != LOAD_MORE_IDLE || loadMoreRowCount() == 0) return;
        RecyclerView.ViewHolder row = recyclerView.findViewHolderForAdapterPosition(loadMorePosition());
        if (row == null || row.getItemViewType() != TYPE_LOAD_MORE) return;
        requestLoadMore();
        renderLoadMoreRow(row.itemView);
    }

    private void refreshLoadMoreRow() {
        if (loadMoreRowCount() == 0) return;
        RecyclerView recyclerView = loadMoreRecyclerView;
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            mainHandler().post(this::refreshLoadMoreRow);
            return;
        }
        notifyItemChanged(loadMorePosition(), LOAD_MORE_PAYLOAD);
    }

    private void renderLoadMoreRow(View row) {
        setVisible(row.findViewById(ViewIds.load_more_loading_view), loadMoreStatus == LOAD_MORE_LOADING);
        setVisible(row.findViewById(ViewIds.load_more_load_fail_view), false);
        setVisible(row.findViewById(ViewIds.load_more_load_end_view), loadMoreStatus == LOAD_MORE_END);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Puts view alone into the wrapper, taking it from wherever it was. */
    private static void placeInWrapper(View wrapperView, View view, int defaultHeight) {
        if (view == null) return;
        ViewGroup wrapper = (ViewGroup) wrapperView;
        ViewGroup.LayoutParams own = view.getLayoutParams();
        int width = own != null ? own.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = own != null ? own.height : defaultHeight;
        ViewGroup.LayoutParams rowParams = wrapper.getLayoutParams();
        if (rowParams != null && rowParams.height != height) {
            rowParams.height = height;
            wrapper.setLayoutParams(rowParams);
        }
        if (view.getParent() == wrapper && wrapper.getChildCount() == 1) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
        wrapper.removeAllViews();
        wrapper.addView(view, new FrameLayout.LayoutParams(width, height));
    }

    private Handler mainHandler() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    /** Makes the holder as the subclass's K, or a BaseViewHolder when K is BaseViewHolder. */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        if (!holderClassResolved) {
            holderClass = resolveHolderClass();
            holderClassResolved = true;
        }
        if (holderClass == null || holderClass == BaseViewHolder.class) return (K) new BaseViewHolder(view);
        try {
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass.getName() + "(View)", e);
        }
    }

    private Class<?> resolveHolderClass() {
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != BaseQuickAdapter.class) c = c.getSuperclass();
        if (c == null) return null;
        Type superType = c.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) return null;
        Type k = ((ParameterizedType) superType).getActualTypeArguments()[1];
        if (k instanceof ParameterizedType) k = ((ParameterizedType) k).getRawType();
        if (k instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) k)) return (Class<?>) k;
        return null;
    }
}
