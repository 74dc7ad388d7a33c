/*
 * Read-only serializable pair of an order id string and a need-to-pay flag, exposed through
 * getters only.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;

public class OrderIdBean implements Serializable {
    private boolean needPay;
    private String orderId;

    public boolean isNeedPay() {
        return needPay;
    }

    public String getOrderId() {
        return orderId;
    }
}
