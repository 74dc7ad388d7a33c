/*
 * Refreshes the callback's PresentOrderUI when run after a failed pay request.
 */
package com.app.ui.serve;

class PayRetryRunnable implements Runnable {
    final OrderPayCallback callback;

    PayRetryRunnable(OrderPayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.ui.refreshOrder();
    }
}
