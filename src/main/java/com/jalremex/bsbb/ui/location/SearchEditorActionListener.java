package com.jalremex.bsbb.ui.location;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener{
    final MapUI owner;

    SearchEditorActionListener(MapUI mapuiactivity){
        owner = mapuiactivity;
    }

    @Override
    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent){
        // 3 is EditorInfo.IME_ACTION_SEARCH and 0 is IME_ACTION_UNSPECIFIED, which also arrives
        // for a hardware Enter. Returning true consumes the action.
        if(i == 3 || i == 0){
            SoftKeyBoardUtil.hideKeyBoard(owner.searchEdit);
            owner.searchPois();
            return true;
        } else{
            return false;
        }
    }
}
