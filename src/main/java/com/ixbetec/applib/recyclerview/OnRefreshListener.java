package com.ixbetec.applib.recyclerview;

/**
 * Told when the user pulls an IRecyclerView down at its top.
 */
public interface OnRefreshListener {
    void onRefresh();
}
