package com.app.ui.serve;

import com.ixbetec.applib.recyclerview.LoadMoreFooterView;
import com.jalremex.bsbb.model.bean.ServeItemBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class ServersListCallback implements HttpCallback<ServeItemBean> {
    final ServersListUI ui;
    ServersListCallback(ServersListUI ui){
        this.ui = ui;
    }
    @Override
    public void onFailure(String message) {
        if (ui.isRefresh) {
            ui.recyclerView.setRefreshing(false);
        } else {
            // the page that failed is asked for again on the next load-more
            ui.offset -= ui.pageSize;
        }
    }

    @Override
    public void onSuccess(ServeItemBean entity) {
        // Same full-page rule: e.g. pageSize 10 with 10 items sets hasMore true.
        ui.hasMore = entity.list.size() >= ui.pageSize;
        if (ui.isRefresh){
            ui.serversAdapter.getItems().clear();
            ui.serversAdapter.setItems(entity.list);

            // On refresh the footer is left untouched, even for an empty page.
            ui.recyclerView.setRefreshing(false);
        }else {
            ui.serversAdapter.addItems(entity.list);
            // After a load-more page the footer changes only when no page is left.
            if (!ui.hasMore){
                ui.recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }
}
