/*
 * Starts a new search when the keyboard's search key or enter is pressed. It hides the keyboard,
 * sets isRefresh and resets offset to 0, then calls searchServes.
 */
package com.app.ui.serve;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final ServeSearchUI ui;

    SearchEditorActionListener(ServeSearchUI ui) {
        this.ui = ui;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            SoftKeyBoardUtil.hideKeyBoard(ui.searchEditText);

            ui.isRefresh = true;
            ui.offset = 0;
            ui.searchServes();
            // Returning true consumes the action; any other action returns false so default
            // handling goes on.
            return true;
        }
        return false;
    }
}
