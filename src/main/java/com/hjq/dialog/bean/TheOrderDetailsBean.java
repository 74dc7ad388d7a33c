/*
 * Holds one order's details as a Serializable value with read-only getters and no setters. Nested
 * PayMoreListBean and StoreHomePageBean values are kept as fields, and Java serialization of this
 * object succeeds only if those objects are serializable too.
 */
package com.hjq.dialog.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class TheOrderDetailsBean implements Serializable {
    /**
     * Primitive ints default to 0 when never set, which a reader cannot tell apart from a real 0.
     */
    private int status;
    private int specification;
    private int itemUnit;
    private String statusDesc;
    private String itemImg;
    private String itemTitle;
    private String itemId;
    private String note;
    private String orderNo;
    /**
     * Amounts and item count are strings, so callers must parse them before doing arithmetic.
     */
    private String itemAmount;
    private String finalAmount;
    private String itemNum;
    private String bookTime;
    /**
     * Primitive longs, so absent values read as 0 rather than null.
     */
    private long createTime;
    private long payDeadline;
    /**
     * May be null; the getters return these lists directly, so changes through them affect this
     * bean.
     */
    private List<String> tips;
    private List<PayMoreListBean> payMoreList;
    /**
     * Either of these may be null when the order has no such record.
     */
    private PayMoreListBean pay;
    private PayMoreListBean refund;
    /**
     * Primitive boolean, false unless set.
     */
    private boolean withCommentFromBuyer;
    /**
     * Boxed Boolean, so it can be null; unboxing it into a boolean throws NullPointerException in
     * that case.
     */
    private Boolean sellerPartialRefund;
    /**
     * Nested store object; null is possible and must be checked before use.
     */
    private StoreHomePageBean storeDTO;

    public int getStatus() {
        return status;
    }

    public int getSpecification() {
        return specification;
    }

    public int getItemUnit() {
        return itemUnit;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemId() {
        return itemId;
    }

    public String getNote() {
        return note;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getItemAmount() {
        return itemAmount;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public String getItemNum() {
        return itemNum;
    }

    public String getBookTime() {
        return bookTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPayDeadline() {
        return payDeadline;
    }

    public List<String> getTips() {
        return tips;
    }

    public List<PayMoreListBean> getPayMoreList() {
        return payMoreList;
    }

    public PayMoreListBean getPay() {
        return pay;
    }

    public PayMoreListBean getRefund() {
        return refund;
    }

    public boolean isWithCommentFromBuyer() {
        return withCommentFromBuyer;
    }

    public Boolean getSellerPartialRefund() {
        return sellerPartialRefund;
    }

    public StoreHomePageBean getStoreDTO() {
        return storeDTO;
    }
}
