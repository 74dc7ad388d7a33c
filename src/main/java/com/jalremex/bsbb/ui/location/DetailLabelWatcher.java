package com.jalremex.bsbb.ui.location;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows detailLabel while the watched field has text; when the field is empty, INVISIBLE hides it
 * but keeps its layout space.
 */
class DetailLabelWatcher implements TextWatcher {

    final AddressAddUI owner;

    DetailLabelWatcher(AddressAddUI ui) {
        owner = ui;
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {}

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if (charsequence.length() > 0) {
            owner.detailLabel.setVisibility(View.VISIBLE);
        } else {
            owner.detailLabel.setVisibility(View.INVISIBLE);
        }
    }

    public void afterTextChanged(Editable editable) {}
}
