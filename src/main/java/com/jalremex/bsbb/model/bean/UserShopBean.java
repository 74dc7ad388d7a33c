package com.jalremex.bsbb.model.bean;

import java.io.Serializable;
import java.util.List;

public class UserShopBean implements Serializable {
    /**
     * isSeller : false
     * itemList : [{"deposit":"string","id":0,"img":"string","orderCount":"string","price":"string","star":"string","title":"string"}]
     * user : {"about":"string","authType":0,"avatar":"string","city":"string","distance":"string","gender":0,"heat":"string","id":0,"imgList":["string"],"nick":"string","touchTime":0}
     */

    public boolean isSeller;
    public List<ItemList> itemList;
    public User user;

    public class ItemList implements Serializable {
        /**
         * deposit : string
         * id : 0
         * img : string
         * orderCount : string
         * price : string
         * star : string
         * title : string
         */

        public String deposit;
        public int id;
        public String img;
        public String orderCount;
        public String price;
        public String star;
        public String title;
    }

    public class User implements Serializable {
        /**
         * about : string
         * authType : 0
         * avatar : string
         * city : string
         * distance : string
         * gender : 0
         * heat : string
         * id : 0
         * imgList : ["string"]
         * nick : string
         * touchTime : 0
         */

        public String about;
        public int authType;
        public String avatar;
        public String city;
        public String distance;
        public int gender = 1;
        public String heat;
        public long id;
        public List<String> imgList;
        public String nick;
        public Long touchTime;
    }
}
