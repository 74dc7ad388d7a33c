/*
 * On a swipe-to-refresh, resets the activity's page counter to the first page and reloads with the
 * force flag set.
 */
package com.jalremex.bsbb.ui.evaluation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class EvaluationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final EvaluationListActivity activity;

  EvaluationRefreshListener(EvaluationListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    // Reset before loading so loadData reads page 1; the load-more listener changes this same
    // field.
    this.activity.pageNo = 1;
    this.activity.loadData(true);
  }
}
