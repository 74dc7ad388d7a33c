/*
 * Switches the profile page's top bar between two looks by scroll position. Past 200 pixels it
 * shows the grey back icon, the title and a white background. At 200 or less it shows the light
 * icon, no title and the color_EFEFEF background.
 */
package com.app.ui.serve;

import androidx.core.widget.NestedScrollView;

import com.jalremex.bsbb.R;

class PersonalScrollListener implements NestedScrollView.OnScrollChangeListener {
    final PersonalDetailUI ui;

    PersonalScrollListener(PersonalDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > 200) {
            ui.backImageView.setImageResource(R.drawable.icon_back_grey);
            ui.titleTextView.setText("个人主页");
            ui.backgroundView.setBackgroundColor(ui.getResources().getColor(R.color.white));
        } else {
            ui.backImageView.setImageResource(R.drawable.icon_back_light);
            ui.titleTextView.setText("");
            ui.backgroundView.setBackgroundColor(ui.getResources().getColor(R.color.color_EFEFEF));
        }
    }
}
