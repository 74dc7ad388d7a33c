/*
 * Holds three public fields: a code string, an int errCode and from.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;

public class WxRespBean implements Serializable {

    public String code;
    public int errCode;
    public String from;
}
