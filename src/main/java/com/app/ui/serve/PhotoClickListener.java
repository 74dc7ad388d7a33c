/*
 * Opens BigImagePagerActivity on ui.photoUrls at this photo's position; the list is read at click
 * time, so it is whatever the field holds then.
 */
package com.app.ui.serve;

import android.view.View;

import com.jalremex.bsbb.ui.common.BigImagePagerActivity;

class PhotoClickListener implements View.OnClickListener {
    final PersonalDetailUI ui;
    final int position;

    PhotoClickListener(PersonalDetailUI ui, int position) {
        this.ui = ui;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BigImagePagerActivity.start(ui, ui.photoUrls, position);
    }
}
