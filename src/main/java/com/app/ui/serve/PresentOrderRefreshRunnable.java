/*
 * Calls refreshOrder on its PresentOrderUI when run, and does nothing else.
 */
package com.app.ui.serve;

class PresentOrderRefreshRunnable implements Runnable {
    final PresentOrderUI ui;

    PresentOrderRefreshRunnable(PresentOrderUI ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        ui.refreshOrder();
    }
}
