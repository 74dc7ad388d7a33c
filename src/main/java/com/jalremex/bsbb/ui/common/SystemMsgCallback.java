package com.jalremex.bsbb.ui.common;

import com.ixbetec.applib.recyclerview.LoadMoreFooterView;
import com.jalremex.bsbb.model.bean.SystemMsgBean;
import com.jalremex.bsbb.model.http.HttpCallback;

/**
 * Loads one page of system messages into the list owned by the given UI. What happens depends on
 * whether that UI is refreshing or loading more.
 */
class SystemMsgCallback implements HttpCallback<SystemMsgBean> {

    final SystemMsgUI ui;

    SystemMsgCallback(SystemMsgUI ui) {
        this.ui = ui;
    }

    @Override
    public void onSuccess(SystemMsgBean response) {
        // A refresh replaces the whole list with this page.
        if (ui.refreshing) {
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
     * Stops whichever indicator is active and leaves the shown data as it is.
     */
    @Override
    public void onFailure(String errorMsg) {
        if (ui.refreshing) {
            ui.recyclerView.setRefreshing(false);
        } else {
            ui.recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }
}
