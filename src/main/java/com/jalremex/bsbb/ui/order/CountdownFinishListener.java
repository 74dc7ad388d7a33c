/*
 * When the order's countdown runs out, hides the countdown, broadcasts the string "refresh" on the
 * default EventBus for other screens, and reloads this order through the presenter.
 */
package com.jalremex.bsbb.ui.order;

import android.view.View;

import com.hjq.widget.CountdownLayoutView;

import org.greenrobot.eventbus.EventBus;

class CountdownFinishListener implements CountdownLayoutView.CountDownEndListener {

    final TheOrderDetailsActivity activity;

    CountdownFinishListener(TheOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountDownEnd() {
            // Stopped before hiding so the view stops ticking while gone.
            activity.theFailureTimeTextView.stop();
            activity.theFailureTimeTextView.setVisibility(View.GONE);
            EventBus.getDefault().post("refresh");
            //重新请求数据
            activity.presenter.loadOrderDetail(activity.orderId);
    }
}
