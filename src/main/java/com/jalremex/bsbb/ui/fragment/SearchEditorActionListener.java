/*
 * Starts a search from the home search box when the keyboard's search action or an unspecified
 * action fires. Empty text is ignored; otherwise it records a custom "search" stats event, hides
 * the keyboard and opens the service list with the typed text as its title.
 */
package com.jalremex.bsbb.ui.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.tencent.stat.StatService;
import com.app.ui.service.TheUserServiceListActivity;
import com.jalremex.bsbb.util.StringUtils;

import java.util.Properties;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    SearchEditorActionListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    private final HomeFragment owner;

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returning true marks the action as handled, so the editor does nothing more; other
        // action ids return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            // a hardware Enter comes down and then up: the search runs once, on the down
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // Empty input is consumed without starting a search.
            if (StringUtils.isEmptyString(owner.searchInput.getText().toString())) {
                return true;
            }
            Properties properties = new Properties();
            properties.setProperty("name", "search");
            StatService.trackCustomKVEvent(owner.getActivity(), "search", properties);
            SoftKeyBoardUtil.hideKeyBoard(owner.searchInput);
            // The same search box text is read again and passed as the "title" extra.
            owner.startActivity(new Intent(owner.getActivity(), TheUserServiceListActivity.class).putExtra("title", owner.searchInput.getText().toString()));
            return true;
        }
        return false;
    }
}
