/*
 * Dialog button listener that closes its MapUI page, whichever button it is attached to.
 */
package com.jalremex.bsbb.ui.location;

import android.content.DialogInterface;

class MapExitListener implements DialogInterface.OnClickListener {
    final MapUI ui;
    MapExitListener(MapUI mapUI) {
        ui = mapUI;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ui.closePage();
    }
}
