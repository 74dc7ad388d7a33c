package com.jalremex.bsbb.model.bean;

import java.io.Serializable;

public class ConfigBean implements Serializable {
    /**
     * serviceId : string
     * androidBuyerVersion : 1.0.0
     * androidBuyUpdateLog : string
     * androidBuyApkSize : string
     * androidBuyForceUpdating : false
     */

    public String serviceId;
    public String androidBuyerVersion;
    public String androidBuyUpdateLog;
    public String androidBuyApkSize;
    public boolean androidBuyForceUpdating;
}
