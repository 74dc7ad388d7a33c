/*
 * Serializable address record with public fields matching the JSON keys listed below, plus getters
 * for nine of the fields. Because it is Serializable, it can be stored in CacheManager's object
 * store or passed in Intent extras.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;

public class AddrItemBean implements Serializable {
    /**
     * id : 0
     * name : string
     * gender : 1
     * phone : string
     * province : string
     * city : string
     * district : string
     * detail : string
     * fullAddress : string
     * finalAddress : string
     * lat : string
     * lng : string
     */

    public long id;
    public String name;
    public int gender;
    public String phone;
    public String province;
    public String city;
    public String district;
    public String detail;
    public String fullAddress;
    public String finalAddress;
    public String lat;
    /**
     * lat and lng are kept as strings, as in the JSON, and have no getters, unlike most fields.
     */
    public String lng;

    public String getFinalAddress() {
        return finalAddress;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDetail() {
        return detail;
    }
}
