package com.jalremex.bsbb.ui.order;

import android.app.Dialog;

/**
 * Only b does work: it finishes CancelOrderActivity. a leaves the screen open.
 */
class CancelOrderDismissListener implements com.hjq.dialog.j {

    final CancelOrderActivity activity;

    CancelOrderDismissListener(CancelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Dialog dialog) {

    }

    @Override
    public void b(Dialog dialog) {
        activity.finish();
    }
}
