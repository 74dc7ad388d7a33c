package com.ixbetec.applib.recyclerview;

import android.view.View;

/**
 * Told when the user reaches the end of an IRecyclerView; loadMoreView is its footer.
 */
public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
