package com.jalremex.bsbb.ui.fragment;

class OrderListLoadMoreListener implements d.k.a.a.a.f.d_2 {
    OrderListLoadMoreListener(FragmentOrderList fragmentOrderList) {
        list = fragmentOrderList;
    }

    private final FragmentOrderList list;

    @Override
    public void onLoadMoreRequested() {
        list.page++;
        list.loadOrders(false);
    }
}
