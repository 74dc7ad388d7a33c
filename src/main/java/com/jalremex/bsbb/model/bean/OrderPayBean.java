/*
 * Pay reply: a boxed needPay that can be null, and a static nested Pay holding app, merchant,
 * prepay, nonce, timestamp and signature strings.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;

public class OrderPayBean implements Serializable {
    /**
     * needPay : true
     * pay : {"appId":"string","mchId":"string","prepayId":"string","nonceStr":"string","timeStamp":"string","paySign":"string"}
     */

    public Boolean needPay;
    public Pay pay;

    public static class Pay implements Serializable {
        public String appId;
        public String mchId;
        public String prepayId;
        public String nonceStr;
        public String timeStamp;
        public String paySign;
    }
}
