package com.jalremex.bsbb.ui.location;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows regionLabel while the watched field has any text; when the field is empty, INVISIBLE hides
 * it but keeps its layout space.
 */
class RegionLabelWatcher implements TextWatcher{
   final AddressAddUI owner;
    
    RegionLabelWatcher(AddressAddUI addressadduiactivity)
    {
        owner = addressadduiactivity;
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        if(charsequence.length() > 0)
            owner.regionLabel.setVisibility(View.VISIBLE);
        else
            owner.regionLabel.setVisibility(View.INVISIBLE);
    }

    public void afterTextChanged(Editable editable)
    {
    }
}
