/*
 * Read-only snapshot of a refund: its status, refunded and item amounts, reason, a number, and the
 * item's title, image and count, plus a creation time.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;

public class DetailsOfTheRefundBean implements Serializable {
    private String status;
    private String amount;
    private String itemAmount;
    private String reason;
    private String no;
    private String itemTitle;
    private String itemImg;
    private String itemNum;
    /**
     * Only field held as a number; every other value, amounts included, is a String and must be
     * parsed before any arithmetic.
     */
    private long createTime;

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getItemAmount() {
        return itemAmount;
    }

    public String getReason() {
        return reason;
    }

    public String getNo() {
        return no;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getItemNum() {
        return itemNum;
    }

    public long getCreateTime() {
        return createTime;
    }
}
