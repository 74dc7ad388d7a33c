/*
 * Toggles one preset positive tag under the same shared three-tag cap as the negative tags,
 * adjusting activity.selectedTagCount with each change.
 */
package com.jalremex.bsbb.ui.evaluation;

import android.view.View;
import android.widget.TextView;

class PositiveTagClickListener implements View.OnClickListener {
    final AddEvaluationActivity activity;
    final TextView tagView;

    PositiveTagClickListener(AddEvaluationActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }


    @Override
    public void onClick(View v) {
        boolean currentSelected = tagView.isSelected();
        // The cap blocks only new selections; a selected tag can always be cleared, which lowers
        // the count by one.
        if (activity.selectedTagCount >= 3 && !currentSelected) {
            activity.toast("最多选择三个标签");
            return;
        }
        tagView.setSelected(!tagView.isSelected());
        if (tagView.isSelected()) {
            activity.selectedTagCount++;
        } else {
            activity.selectedTagCount--;
        }
    }
}
