/*
 * Dialog button handler that closes the LocationUI page, whichever button was pressed.
 */
package com.jalremex.bsbb.ui.location;

import android.content.DialogInterface;

class LocationDialogCancelListener implements DialogInterface.OnClickListener{
    final LocationUI owner;

    LocationDialogCancelListener(LocationUI ui){
        owner = ui;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i){
        owner.closePage();
    }
}
