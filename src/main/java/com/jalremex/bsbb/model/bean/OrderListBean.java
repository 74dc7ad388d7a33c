/*
 * One order row with getters only: item fields, several amounts kept as Strings, status as an int
 * plus a status image and description, a booking time, flags for buyer comment and refund, an
 * optional refund detail and the delivery address.
 */
package com.jalremex.bsbb.model.bean;

import com.hjq.dialog.bean.PayMoreListBean;
import java.io.Serializable;

public class OrderListBean implements Serializable {
    private String id;
    private String itemTitle;
    private String itemId;
    private String sellerId;
    private String itemImg;
    private String itemNum;
    /**
     * Final, item and total amounts are all Strings; convert them before comparing or adding.
     */
    private String finalAmount;
    private String itemAmount;
    private String totalAmount;
    private String statusImg;
    private String statusDesc;
    private String itemLabels;
    private int status;
    private long bookTime;
    private boolean withCommentFromBuyer;
    private boolean withRefund;
    /**
     * Boxed Boolean, unlike the two primitive flags above, so it can be null when the value is
     * absent; unboxing it into a boolean without a null check throws NullPointerException.
     */
    private Boolean sellerPartialRefund;
    /**
     * The refund detail reuses PayMoreListBean from the dialog library.
     */
    private PayMoreListBean refund;
    private AddrItemBean address;

    public String getId() {
        return id;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getItemNum() {
        return itemNum;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public String getItemAmount() {
        return itemAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getStatusImg() {
        return statusImg;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getItemLabels() {
        return itemLabels;
    }

    public int getStatus() {
        return status;
    }

    public long getBookTime() {
        return bookTime;
    }

    public boolean isWithCommentFromBuyer() {
        return withCommentFromBuyer;
    }

    public boolean isWithRefund() {
        return withRefund;
    }

    public Boolean getSellerPartialRefund() {
        return sellerPartialRefund;
    }

    public PayMoreListBean getRefund() {
        return refund;
    }

    public AddrItemBean getAddress() {
        return address;
    }
}
