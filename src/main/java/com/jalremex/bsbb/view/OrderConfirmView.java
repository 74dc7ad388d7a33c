/*
 * The confirm-order view: showConfirmation receives the loaded data. Its getters supply the buyer,
 * address (a long), booking time, note, coupon and style (an int) that
 * ConfirmOrderPresenter.submitOrder posts.
 */
package com.jalremex.bsbb.view;

import com.jalremex.bsbb.model.bean.OrderConfirmationBean;

/**
 * 确认订单
 */
public interface OrderConfirmView extends BaseView {

    /**
     * 填充控件
     */
    public void showConfirmation(OrderConfirmationBean confirmation);


    /**
     * 获取预约时间
     */
    String getBookingTime();


    int getStyle();

    /**
     * 获取buyerId
     */
    String getBuyerId();

    /**
     * 获取预约选择地址中的Id
     *
     * @return long
     */
    long getAddressId();

    /**
     * 获取订单中的备注
     */
    String getNote();

    /**
     * 获取优惠券id
     */
    String getCouponId();
}
