package com.jalremex.bsbb.model.bean;

import java.io.Serializable;

public class PageCheckBean implements Serializable {
    /**
     * todoOrderCount : 0
     */

    public int todoOrderCount;
}
