package com.jalremex.bsbb.ui.fragment;

import android.app.Dialog;

import com.jalremex.bsbb.model.bean.OrderListBean;

class ConfirmCancelDialogListener implements com.hjq.dialog.j {
    ConfirmCancelDialogListener(OrderItemClickListener orderItemClickListener, OrderListBean orderListBean) {
        owner = orderItemClickListener;
        this.bean = orderListBean;
    }

    private final OrderItemClickListener owner;

    private final OrderListBean bean;

    @Override
    public void a(Dialog dialog) {

    }

    @Override
    public void b(Dialog dialog) {
        owner.list.presenter.deleteOrder(bean.getId());
    }
}
