/*
 * Click handler for the add chip's label: it opens an input dialog on the activity, and
 * CustomTagInputCallback turns the confirmed text into a new tag.
 */
package com.jalremex.bsbb.ui.evaluation;

import android.view.View;

import com.hjq.dialog.InputDialogBuilder;

class AddTagClickListener implements View.OnClickListener {
    final AddEvaluationActivity activity;

    AddTagClickListener(AddEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputDialogBuilder customTagDialog = new InputDialogBuilder(activity.getBaseActivity());
        customTagDialog.setListener(new CustomTagInputCallback(this));
        customTagDialog.show();
    }
}
