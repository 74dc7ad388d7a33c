package com.jalremex.bsbb.ui.common;

import com.ixbetec.applib.recyclerview.LoadMoreFooterView;
import com.jalremex.bsbb.model.bean.SystemMsgBean;
import com.jalremex.bsbb.model.http.HttpCallback;

/**
 * Loads one page of system messages into the list owned by the given UI. What happens depends on
 * whether that UI was refreshing or loading more when the page was asked for.
 */
class SystemMsgCallback implements HttpCallback<SystemMsgBean> {

    final SystemMsgUI ui;

    final boolean refreshing;

    SystemMsgCallback(SystemMsgUI ui) {
        this.ui = ui;
        this.refreshing = ui.refreshing;
    }

    @Override
    public void onSuccess(SystemMsgBean response) {
        // A refresh replaces the whole list with this page.
        if (refreshing) {
            ui.recyclerView.setRefreshing(false);
            ui.adapter.setItems(response.getList());
        } else {
            // A page shorter than pageSize counts as the last one, so the footer shows the end and
            // load more is switched off. An empty page ends it too.
            if(response.getList().size()<ui.pageSize){
                ui.recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                ui.recyclerView.setLoadMoreEnabled(false);
            }else{
                ui.recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            }
            ui.adapter.addItems(response.getList());
        }
    }

    /**
     * Stops whichever indicator is active and leaves the shown data as it is; a failed page is
     * asked for again on the next load-more.
     */
    @Override
    public void onFailure(String errorMsg) {
        if (refreshing) {
            ui.recyclerView.setRefreshing(false);
        } else {
            ui.offset -= ui.pageSize;
            ui.recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }
}
