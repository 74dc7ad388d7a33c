/*
 * Answers the list adapter's load-more request by moving the activity's shared page counter
 * forward and loading with the force flag off.
 */
package com.jalremex.bsbb.ui.evaluation;

import com.chad.library.adapter.base.BaseQuickAdapter;

class EvaluationLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
  final EvaluationListActivity activity;

  EvaluationLoadMoreListener(EvaluationListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMoreRequested() {
    // Incremented before loading so loadData requests the next page, not the one already shown.
    activity.pageNo++;
    activity.loadData(false);
  }
}
