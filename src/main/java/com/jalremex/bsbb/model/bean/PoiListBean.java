package com.jalremex.bsbb.model.bean;

import java.io.Serializable;

public class PoiListBean implements Serializable {
    /**
     * address : string
     * formattedAddress : string
     * lat : string
     * lng : string
     * province : string
     * city : string
     * district : string
     */

    public String address;
    public String formattedAddress;
    public String lat;
    public String lng;
    public String province;
    public String city;
    public String district;
    public boolean select;
}
