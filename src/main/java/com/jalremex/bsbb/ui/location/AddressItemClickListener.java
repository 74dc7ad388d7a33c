/*
 * Opens AddressAddUI for the tapped row, passing that address's id as "addrId". Position i indexes
 * the adapter's list directly, so rows and list entries must line up.
 */
package com.jalremex.bsbb.ui.location;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final AddressListUI owner;

    AddressItemClickListener(AddressListUI ui){
        owner = ui;
    }
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Bundle bundle = new Bundle();
        bundle.putLong("addrId", owner.addressAdapter.getAddresses().get(i).id);
        owner.startActivity(AddressAddUI.class, bundle);
    }
}
