/*
 * Forwards a click on the add-evaluation view to the activity's onViewClicked; the ButterKnife
 * base class drops repeat clicks that arrive before the main thread re-enables it.
 */
package com.jalremex.bsbb.ui.evaluation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddEvaluationClickListener extends DebouncingOnClickListener {
  final AddEvaluationActivity_ViewBinding binding;
  final AddEvaluationActivity activity;

  AddEvaluationClickListener(
    AddEvaluationActivity_ViewBinding binding,
    AddEvaluationActivity activity
  ) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
