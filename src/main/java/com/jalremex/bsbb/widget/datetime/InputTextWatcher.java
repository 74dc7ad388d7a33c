/*
 * Copies the field's full text into InputDialog.inputText on every change, so submit reads the
 * latest text.
 */
package com.jalremex.bsbb.widget.datetime;

import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {
    final InputDialog dialog;

    InputTextWatcher(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Also runs on deletions, so clearing the field leaves inputText as an empty string.
        dialog.inputText = charSequence.toString();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
