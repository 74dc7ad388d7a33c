/*
 * Gives the top bar a click listener with no action, so taps on the bar are consumed there instead
 * of reaching the list below.
 */
package com.jalremex.bsbb.ui.store;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final StoreHomePageActivity activity;

    NoOpClickListener(StoreHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //NOOP
    }
}
