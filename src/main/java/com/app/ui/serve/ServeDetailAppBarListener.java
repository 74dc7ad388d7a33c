package com.app.ui.serve;

import com.google.android.material.appbar.AppBarLayout;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.util.DensityUtil;

class ServeDetailAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    final ServeDetailUI ui;

    ServeDetailAppBarListener(ServeDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when expanded and goes negative as the bar collapses, in pixels, so
        // 200dp is converted first; once 200dp are scrolled away the bar turns white.
        if (-verticalOffset >= DensityUtil.dpToPx(200)) {
            ui.toolbarView.setBackgroundColor(ui.getResources().getColor(R.color.white));
        } else {
            ui.toolbarView.setBackgroundColor(ui.getResources().getColor(R.color.color_EFEFEF));
        }
    }
}
