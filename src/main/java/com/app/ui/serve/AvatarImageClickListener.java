package com.app.ui.serve;

import android.view.View;

import com.jalremex.bsbb.ui.common.BigImagePagerActivity;

/**
 * Opens the full-screen pager on photoUrls, starting at this photo's position.
 */
class AvatarImageClickListener implements View.OnClickListener {
    final PersonalDetailUI ui;
    final int position;

    AvatarImageClickListener(PersonalDetailUI ui, int position) {
        this.ui = ui;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BigImagePagerActivity.start(ui, ui.photoUrls, position);
    }
}
