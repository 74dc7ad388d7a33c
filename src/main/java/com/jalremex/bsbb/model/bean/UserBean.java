package com.jalremex.bsbb.model.bean;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {
    /**
     * count : 0
     * account : {"bankName":"string","name":"string","no":"string"}
     * amount : string
     * avatar : string
     * heat : 0
     * id : 0
     * nick : string
     * photo : 0
     * helpUrl : string
     */

    public int count;
    public Account account;
    public String amount;
    public Integer heat;
    public int id;
    public String nick;
    public int photo;
    public String helpUrl;
    public String avatar;
    public List<String> imgList;

    public class Account implements Serializable {
        /**
         * bankName : string
         * name : string
         * no : string
         */

        public String bankName;
        public String name;
        public String no;

    }
}
