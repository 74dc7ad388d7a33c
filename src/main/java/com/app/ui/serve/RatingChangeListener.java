package com.app.ui.serve;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final CommentUI ui;

    RatingChangeListener(CommentUI ui) {
        this.ui = ui;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Ratings above 3 show the first tags. 3 and below, including 0, show the others.
        if (rating > 3) {
            ui.tagAdapter.showDefaultTags();
        } else {
            ui.tagAdapter.showExtraTags();
        }
    }
}
