/*
 * Runs MapUI's place search from the keyboard. A search action hides the keyboard and calls
 * searchPois; any other action returns false, leaving it to default handling.
 */
package com.jalremex.bsbb.ui.location;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener{
    final MapUI owner;

    SearchEditorActionListener(MapUI mapuiactivity){
        owner = mapuiactivity;
    }

    @Override
    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent){
        // IME_ACTION_UNSPECIFIED also arrives for a hardware Enter. Returning true consumes the
        // action.
        if(i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_UNSPECIFIED){
            SoftKeyBoardUtil.hideKeyBoard(owner.searchEdit);
            owner.searchPois();
            return true;
        } else{
            return false;
        }
    }
}
