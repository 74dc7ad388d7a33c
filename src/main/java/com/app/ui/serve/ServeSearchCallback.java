package com.app.ui.serve;

import com.ixbetec.applib.recyclerview.LoadMoreFooterView;
import com.jalremex.bsbb.model.bean.ServeItemBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class ServeSearchCallback implements HttpCallback<ServeItemBean> {

    final ServeSearchUI ui;

    ServeSearchCallback(ServeSearchUI ui){
        this.ui = ui;
    }

    @Override
    public void onFailure(String message) {
        if (ui.isRefresh) {
            ui.recyclerView.setRefreshing(false);
        } else {
            // the page that failed is asked for again on the next load-more
            ui.offset -= ui.pageSize;
            ui.recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void onSuccess(ServeItemBean entity) {
        // A full page means more may follow. E.g. with pageSize 10, 10 items give hasMore true and
        // 7 give false.
        ui.hasMore = entity.list.size() >= ui.pageSize;
        if (ui.isRefresh){
            // On refresh the old items are dropped so the new page replaces them.
            ui.serveAdapter.getItems().clear();
            ui.serveAdapter.setItems(entity.list);

            ui.recyclerView.setRefreshing(false);
            // An empty refresh hides the load-more footer.
            if (entity.list.size() == 0){
                ui.recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            }
        }else {
            ui.serveAdapter.addItems(entity.list);
            // The footer is hidden after a loaded page and switches to THE_END when no page is
            // left.
            ui.recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!ui.hasMore){
                ui.recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }
}
