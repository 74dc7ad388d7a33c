package com.jalremex.bsbb.model.bean;

import java.io.Serializable;

public class CityListBean implements Serializable {
    /**
     * name : string
     * lat : string
     * lng : string
     */

    public String name;
    public String lat;
    public String lng;
}
