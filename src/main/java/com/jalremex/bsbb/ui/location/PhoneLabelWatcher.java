package com.jalremex.bsbb.ui.location;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows phoneLabel while the watched field has text; when the field is empty, INVISIBLE hides it
 * but keeps its layout space.
 */
class PhoneLabelWatcher implements TextWatcher {
    final AddressAddUI owner;

    PhoneLabelWatcher(AddressAddUI ui){
        owner = ui;
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if(charsequence.length() > 0)
            owner.phoneLabel.setVisibility(View.VISIBLE);
        else
            owner.phoneLabel.setVisibility(View.INVISIBLE);
    }

    public void afterTextChanged(Editable editable) {
    }
}
