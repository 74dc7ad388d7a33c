package com.jalremex.bsbb.model.bean;

import java.io.Serializable;

public class BindWxBean implements Serializable {
    /**
     * status : string
     * risk : string
     * userId : string
     * token : string
     * withMobile : true
     * nick : string
     * avatar : string
     */

    public String status;
    public String risk;
    public String userId;
    public String token;
    public Boolean withMobile;
    public String nick;
    public String avatar;
}
