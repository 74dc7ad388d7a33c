/*
 * Drives the confirm-order screen in two steps: loadConfirmation posts item, quantity and style,
 * and its callback stores the returned confirmation here and shows it. submitOrder then posts the
 * view's buyer, address, booking time, note, coupon and style with the stored item's id and count.
 * The submit callback records the new order id here and, when payment is needed, calls payOrder;
 * that callback either starts WeChat payment or posts a "needPay" event.
 */
package com.jalremex.bsbb.request;

import com.lzy.okgo.OkGo;
import com.jalremex.bsbb.ApiUrls;
import com.jalremex.bsbb.model.bean.OrderConfirmationBean;
import com.jalremex.bsbb.model.bean.OrderIdBean;
import com.jalremex.bsbb.model.bean.OrderPayBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.view.OrderConfirmView;

public class ConfirmOrderPresenter extends BasePresenter<OrderConfirmView> {

    public ConfirmOrderPresenter(OrderConfirmView view) {
        super(view);
    }

    /**
     * Null until OrderConfirmationCallback succeeds; submitOrder reads the item id and count from
     * it.
     */
    OrderConfirmationBean confirmation;
    /**
     * Null until OrderIdCallback stores the id of a successful submit.
     */
    String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void submitOrder() {
        // Each guard returns with no request and no message to the view, so a submit before the
        // confirmation loads is silently ignored.
        if (confirmation == null) {
            return;
        }
        if (confirmation.getItem() == null) {
            return;
        }
        if (confirmation.getSeller() == null) {
            return;
        }
        OkGo.<HttpResponse<OrderIdBean>>post(ApiUrls.orderSubmitUrl)
                .params("buyerId", getView().getBuyerId())
                .params("buyerAddressId", getView().getAddressId())
                .params("itemId", confirmation.getItem().getId())
                .params("itemNum", confirmation.getItem().getItemNum())
                .params("bookingTime", getView().getBookingTime())
                .params("note", getView().getNote())
                .params("userCouponId", getView().getCouponId())
                .params("style", getView().getStyle())
                .execute(new OrderIdCallback(this, getView()));
    }

    /**
     * 对服务信息（创建订单操作之前）的加载操作
     * @param itemId 服务id
     * @param itemNum 数量
     * @param style 下单方式
     */
    public void loadConfirmation(String itemId, String itemNum, String style) {
        OkGo.<HttpResponse<OrderConfirmationBean>>post(ApiUrls.orderRenderUrl)
                .params("itemId", itemId)
                .params("itemNum", itemNum)
                .params("style",style)
                .execute(new OrderConfirmationCallback(this, getView()));
    }

    void payOrder(String orderId){
        OkGo.<HttpResponse<OrderPayBean>>post(ApiUrls.orderPayUrl)
                .params("orderId",orderId)
                .execute(new PayNeededCallback(this, getView()));
    }

}
