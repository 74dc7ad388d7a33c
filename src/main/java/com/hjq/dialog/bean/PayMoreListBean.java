/*
 * Plain data holder for one payment record: private fields with matching getters and setters and
 * no logic, so values are stored exactly as given.
 */
package com.hjq.dialog.bean;

public class PayMoreListBean {

    /**
     * amount and finalAmount are both strings and independent; no method here computes one from
     * the other.
     */
    private String amount;
    private String appId;
    private long createTime;
    private String finalAmount;
    private String id;
    private String orderId;
    private String outPayNo;
    /**
     * payNo and outPayNo are separate strings with no link enforced here.
     */
    private String payNo;
    /**
     * payType is a boolean, so its getter takes the isX form, isPayType, rather than getPayType.
     */
    private boolean payType;
    private String reason;
    /**
     * status and type are ints defaulting to 0, so an unset record and one set to 0 look the same.
     */
    private int status;
    /**
     * createTime, successTime and updateTime are longs that stay 0 until set.
     */
    private long successTime;
    private int type;
    private long updateTime;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOutPayNo() {
        return outPayNo;
    }

    public void setOutPayNo(String outPayNo) {
        this.outPayNo = outPayNo;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public boolean isPayType() {
        return payType;
    }

    public void setPayType(boolean payType) {
        this.payType = payType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(long successTime) {
        this.successTime = successTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
