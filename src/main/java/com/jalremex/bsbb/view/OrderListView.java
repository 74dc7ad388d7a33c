package com.jalremex.bsbb.view;

import com.jalremex.bsbb.model.bean.OrderListBean;

import java.util.List;

/**
 * 订单列表
 */
public interface OrderListView extends BaseView{
    /**
     * 显示订单列表页数据
     */
    void showOrderList(List<OrderListBean> data,boolean isRefresh);
}
