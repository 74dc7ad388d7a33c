/*
 * Click handler for one address row's delete button; it reports the row position captured at bind
 * time to the adapter's OnDeleteListener, if one is set.
 */
package com.jalremex.bsbb.ui.adapter;

import android.view.View;

class AddressDeleteClickListener implements View.OnClickListener {
    final AddressAdapter adapter;

    final int position;

    AddressDeleteClickListener(AddressAdapter addressAdapter, int position) {
        this.adapter = addressAdapter;

        this.position = position;
    }

    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onDelete(this.position);
        }
    }
}
