package com.jalremex.bsbb.ui.evaluation;

class EvaluationLoadMoreListener implements d.k.a.a.a.f.d_2 {
  final EvaluationListActivity activity;

  EvaluationLoadMoreListener(EvaluationListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMoreRequested() {
    // The page must advance before loadData(false) so the next page is fetched.
    activity.pageNo++;
    activity.loadData(false);
  }
}
