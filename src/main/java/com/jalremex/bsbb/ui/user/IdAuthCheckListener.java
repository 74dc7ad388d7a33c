/*
 * Maps a check in the identity-type radio group to a tab on IdAuthUI. The ID card button shows tab
 * 0 and the company button shows tab 1; any other id is ignored.
 */
package com.jalremex.bsbb.ui.user;

import android.widget.RadioGroup;

import com.jalremex.bsbb.R;

class IdAuthCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final IdAuthUI activity;

    IdAuthCheckListener(IdAuthUI authUI){
        activity = authUI;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i){
            case R.id.radio_id_card:
                activity.switchTab(0);
                break;

            case R.id.radio_company:
                activity.switchTab(1);
                break;

            default:break;
        }
    }
}
