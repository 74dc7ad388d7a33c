/*
 * Sends the order-list screen's requests: a paged list load by tab, plus confirm, pay, remind and
 * delete actions on one order id. The list reply goes straight to the view, and the pay reply
 * starts WeChat payment. Confirm, remind and delete replies each post a "refresh" event on the
 * EventBus instead of calling the view.
 */
package com.jalremex.bsbb.request;

import com.lzy.okgo.OkGo;
import com.jalremex.bsbb.ApiUrls;
import com.jalremex.bsbb.model.bean.BaseListResponse;
import com.jalremex.bsbb.model.bean.OrderListBean;
import com.jalremex.bsbb.model.bean.OrderPayBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.view.OrderListView;

public class OrderListPresenter extends BasePresenter<OrderListView> {

    public OrderListPresenter(OrderListView view) {
        super(view);
    }

    /**
     * 根据状态加载对应订单列表
     * @param state 要加载的订单状态
     * @param page 页数
     */
    public void loadOrderList(int state, int page, boolean refresh) {
        // The limit of 15 must match the 15 in pageOffset, or offsets will not line up with page
        // boundaries.
        OkGo.<BaseListResponse<OrderListBean>>get(ApiUrls.orderListUrl)
                .params("offset", pageOffset(page))
                .params("tab", state)
                .params("limit", 15)
                .execute(new OrderListCallback(this, getView(), refresh));
    }

    /**
     * 确认订单
     * @param orderId 要确认的订单的id
     */
    public void confirmOrder(String orderId) {
        OkGo.<HttpResponse<Object>>post(ApiUrls.orderConfirmUrl)
                .params("orderId", orderId)
                .execute(new RefreshOnObjectCallback(this, getView()));
    }

    /**
     * 支付订单
     * @param orderId 用户订单id
     */
    public void payOrder(String orderId) {
        OkGo.<HttpResponse<OrderPayBean>>post(ApiUrls.orderPayUrl)
                .params("orderId",orderId)
                .execute(new OrderPayCallback(this, getView()));
    }

    /**
     * @param orderId 订单id
     * @param userId  用户id
     */
    public void remindSeller(String orderId, String userId){
        // The reply is typed as OrderPayBean, but its callback ignores the body and only posts
        // "refresh".
        OkGo.<HttpResponse<OrderPayBean>>post(ApiUrls.msgRemindUrl)
                .params("orderId",orderId)
                .params("userId",userId)
                .execute(new RefreshOnPayCallback(this,getView()));
    }

    /**
     * 删除订单
     * @param orderId  用户订单id
     */
    public void deleteOrder(String orderId){
        OkGo.<HttpResponse<Object>>post(ApiUrls.orderCancelUrl)
                .params("orderId",orderId)
                .execute(new RefreshOnResultCallback(this, getView()));
    }


    /**
     * 由页数计算分页偏移量
     */
    private int pageOffset(int page) {
        // Pages are 1-based: page 1 gives offset 0, and page 3 gives (3 - 1) * 15 = 30. Page 0
        // would give -15.
        return ((page - 1) * 15);
    }
}
