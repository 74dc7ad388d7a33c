/*
 * Serializable holder of one long order id in a public field.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;

public class OrderCreateBean implements Serializable {
    /**
     * orderId : 0
     */

    public long orderId;
}
