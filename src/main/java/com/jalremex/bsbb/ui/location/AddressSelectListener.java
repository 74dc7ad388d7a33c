/*
 * Picking an address row caches that address as "orderAddress", posts the same object on the
 * default EventBus, and closes the list page. Cache and event both carry the entry at position i.
 */
package com.jalremex.bsbb.ui.location;

import org.greenrobot.eventbus.EventBus;

import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.ui.adapter.AddressAdapter;

class AddressSelectListener implements AddressAdapter.OnDeleteListener{
    final AddressListUI owner;

    AddressSelectListener(AddressListUI addresslistuiactivity)
    {
        owner = addresslistuiactivity;
    }

    public void onDelete(int i)
    {
        CacheManager.getInstance(owner).put("orderAddress",  owner.addressAdapter.getAddresses().get(i));
        EventBus.getDefault().post(owner.addressAdapter.getAddresses().get(i));
        owner.closePage();
    }
}
