/*
 * Sets the caption for the new star value and swaps the tag set: positive tags above 3 stars,
 * negative tags at 3 or below. The selection count is reset because the swap removes every tag,
 * custom ones included.
 */
package com.jalremex.bsbb.ui.evaluation;

import com.willy.ratingbar.BaseRatingBar;

class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener {
    final AddEvaluationActivity activity;

    RatingChangeListener(AddEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        if (rating == 1.0f) {
            activity.messageTextView.setText("很差");
        } else if (rating == 2.0f) {
            activity.messageTextView.setText("不满意");
        } else if (rating == 3.0f) {
            activity.messageTextView.setText("一般");
        } else if (rating == 4) {
            activity.messageTextView.setText("不错");
        } else {
            activity.messageTextView.setText("很满意");
        }
        // Half values split here: 3.5 shows positive tags and 3.0 shows negative ones.
        if (rating > 3.0) {
            activity. selectedTagCount = 0;
            activity. showPositiveTags();
        } else {
            activity. selectedTagCount = 0;
            activity. showNegativeTags();
        }
    }
}
