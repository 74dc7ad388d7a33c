/*
 * Applies a page of service results to ServiceListFragment. Its isRefresh flag chooses between
 * replacing and appending items, and pageSize decides whether more pages exist.
 */
package com.jalremex.bsbb.ui.fragment;

import com.ixbetec.applib.recyclerview.LoadMoreFooterView;
import com.jalremex.bsbb.model.bean.ServeItemBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class ServeItemCallback implements HttpCallback<ServeItemBean> {
    ServeItemCallback(final ServiceListFragment serviceListFragment) {
        this.fragment = serviceListFragment;
    }

    private final ServiceListFragment fragment;

    @Override
    public void onSuccess(ServeItemBean serveItemBean) {
        // A full page means more may follow: with pageSize 10, 10 items set hasMore and 7 clear
        // it.
        fragment.hasMore = serveItemBean.list.size() >= fragment.pageSize;
        if (fragment.isRefresh) {
            // The current items are cleared before the new list is set, so a refresh keeps no old
            // rows.
            fragment.serviceAdapter.getItems().clear();
            fragment.serviceAdapter.setItems(serveItemBean.list);
            fragment.recyclerView.setRefreshing(false);
            // An empty first page hides the load-more footer.
            if (serveItemBean.list.size() == 0) {
                fragment.recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

            }
        } else {
            fragment.serviceAdapter.addItems(serveItemBean.list);
            // The footer returns to GONE after a load, then switches to THE_END when the page was
            // short.
            fragment.recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!fragment.hasMore) {
                fragment.recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // A failed refresh only stops the spinner; the existing items stay.
        if (fragment.isRefresh) {
            fragment.recyclerView.setRefreshing(false);
        } else {
            // the page that failed is asked for again on the next load-more
            fragment.offset -= fragment.pageSize;
            fragment.recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }
}
