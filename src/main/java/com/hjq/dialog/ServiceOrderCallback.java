/*
 * Single callback carrying a count and amount as strings plus an int service type.
 */
package com.hjq.dialog;

/**
 * 选择服务方式和数量后的确认：数量、金额、服务方式（1 上门 2 到店）
 */
public interface ServiceOrderCallback {

    void onConfirm(String count, String amount, int serviceType);
}
