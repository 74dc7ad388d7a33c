/*
 * Passes the child class list from the response to the serve adapter's setClassTwoList; on failure
 * the adapter keeps its current list.
 */
package com.app.ui.serve;

import com.jalremex.bsbb.model.bean.ClassChildBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class ServeClassCallback implements HttpCallback<ClassChildBean> {
    final ServeClassUI ui;

    ServeClassCallback(ServeClassUI ui) {
        this.ui = ui;
    }

    @Override
    public void onSuccess(ClassChildBean result) {
        ui.serveAdapter.setClassTwoList(result.list);
    }

    @Override
    public void onFailure(String errorMessage) {

    }
}
