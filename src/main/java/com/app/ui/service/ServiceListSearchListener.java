/*
 * Runs a keyword search when the search key or enter is pressed in the title field. Blank input is
 * consumed without searching. Otherwise the category filter and its header label and arrow are
 * reset, and the presenter loads page one with the trimmed keyword.
 */
package com.app.ui.service;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.util.StringUtils;

class ServiceListSearchListener implements TextView.OnEditorActionListener {
    final TheUserServiceListActivity outer;

    ServiceListSearchListener(TheUserServiceListActivity activity) {
        this.outer = activity;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL also covers the enter key.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            // When StringUtils reports the text as empty, returning true consumes the key and no
            // search runs.
            if (StringUtils.isEmptyString(this.outer.titleTextView.getText().toString())) {
                return true;
            }
            this.outer.categoryFilter = null;
            this.outer.linearLayout.setText("选择上门/到店");
            this.outer.imageView.setImageResource(R.mipmap.ic_triangle_closed);
            // The assignment pageIndex = 1 inside the argument list also resets the counter that
            // later load-more requests increment.
            this.outer.presenter.loadServiceList(this.outer.sortType, this.outer.pageIndex = 1, 15, this.outer.latitude, this.outer.longitude, null, null, this.outer.titleTextView.getText().toString().trim(), this.outer.categoryFilter, true);
            return true;
        }
        // Any other action returns false, so the editor's default handling still runs.
        return false;
    }
}
