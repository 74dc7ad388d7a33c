/*
 * Dialog button handler that closes the city selection page, whichever button index is passed in.
 */
package com.jalremex.bsbb.ui.location;

import android.content.DialogInterface;

class CityDialogCancelListener implements DialogInterface.OnClickListener{
    final CitySelectUI owner;
    
    CityDialogCancelListener(CitySelectUI cityselectactivity){
    
        owner = cityselectactivity;
    
    }
    public void onClick(DialogInterface dialoginterface, int i){
    
        owner.closePage();
    
    }
}
