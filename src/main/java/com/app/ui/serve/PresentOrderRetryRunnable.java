/*
 * Runs refreshOrder on the held PresentOrderUI, the same action as PresentOrderRefreshRunnable.
 */
package com.app.ui.serve;

class PresentOrderRetryRunnable implements Runnable {
    final PresentOrderUI ui;

    PresentOrderRetryRunnable(PresentOrderUI ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        ui.refreshOrder();
    }
}
