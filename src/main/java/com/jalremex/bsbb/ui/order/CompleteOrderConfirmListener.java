package com.jalremex.bsbb.ui.order;

import android.app.Dialog;

/**
 * Only b does work. It asks the presenter to confirm the order in activity.orderId.
 */
class CompleteOrderConfirmListener implements com.hjq.dialog.j {

    final TheOrderDetailsActivity activity;

    CompleteOrderConfirmListener(TheOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Dialog dialog) {

    }

    @Override
    public void b(Dialog dialog) {
        activity.presenter.confirmOrder(activity.orderId);
    }
}
