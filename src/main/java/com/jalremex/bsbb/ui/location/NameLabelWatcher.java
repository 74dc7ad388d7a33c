package com.jalremex.bsbb.ui.location;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows nameLabel while the watched field has text; when the field is empty, INVISIBLE hides it but
 * keeps its layout space.
 */
class NameLabelWatcher implements TextWatcher {
    final AddressAddUI owner;

    NameLabelWatcher(AddressAddUI ui) {
        owner = ui;
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if(charsequence.length() > 0)
            owner.nameLabel.setVisibility(View.VISIBLE);
        else
            owner.nameLabel.setVisibility(View.INVISIBLE);
    }

    public void afterTextChanged(Editable editable) {
    }
}
