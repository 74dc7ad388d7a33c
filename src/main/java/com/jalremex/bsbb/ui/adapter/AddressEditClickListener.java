/*
 * Click handler for one address row's edit button; it starts AddressAddUI from the adapter's
 * context and passes the bound address id as the "addrId" extra.
 */
package com.jalremex.bsbb.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.jalremex.bsbb.model.bean.AddrItemBean;
import com.jalremex.bsbb.ui.location.AddressAddUI;

class AddressEditClickListener implements View.OnClickListener {
    final AddressAdapter adapter;

    /**
     * Captured at bind time; only its id is read, and only when the button is tapped.
     */
    final AddrItemBean item;

    AddressEditClickListener(AddressAdapter addressAdapter, AddrItemBean addrItemBean) {
        this.adapter = addressAdapter;

        this.item = addrItemBean;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, AddressAddUI.class);
        intent.putExtra("addrId", this.item.id);
        adapter.context.startActivity(intent);
    }
}
