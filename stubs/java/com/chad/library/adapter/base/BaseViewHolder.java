/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (BRVAH, com.chad.library.adapter.base; the 2.x
 * line is not served): a ViewHolder that caches its child views and offers chainable setters.
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    /** The adapter that created this holder; set by BaseQuickAdapter. */
    BaseQuickAdapter<?, ?> adapter;
    private View.OnClickListener childClick;

    public BaseViewHolder(View view) {
        super(view);
    }

    /** The child with this id (cached after the first lookup), or null. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** visible true shows the view, false makes it GONE. */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Clicks on these children go to the adapter's OnItemChildClickListener with the clicked view
     * and the row's data position.
     */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        if (childClick == null) {
            childClick = v -> {
                if (adapter != null) adapter.dispatchItemChildClick(this, v);
            };
        }
        for (int id : viewIds) {
            View view = getView(id);
            if (view != null) {
                view.setClickable(true);
                view.setOnClickListener(childClick);
            }
        }
        return this;
    }
}
