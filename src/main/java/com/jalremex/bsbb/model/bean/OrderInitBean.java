/*
 * Public, mutable bean for an order's initial data: seller, item, tips, final price and default
 * address. Seller, Item and DefaultAddress are non-static inner classes, so each instance carries
 * a reference to an enclosing OrderInitBean, and serializing one also serializes that outer bean.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderInitBean implements Serializable {
    /**
     * seller : {"avatar":"string","nick":"string"}
     * item : {"img":"string","title":"string","deposit":"string","price":"string","unit":1,"weekTime":[1],"startTime":"string","endTime":"string","num":1}
     * tips : ["string"]
     * finalPrice : string
     * defaultAddress : {"id":0,"name":"string","phone":"string","province":"string","city":"string","district":"string","detail":"string"}
     */

    public Seller seller;
    public Item item;
    public List<String> tips;
    public String finalPrice;
    public DefaultAddress defaultAddress;

    public class Seller implements Serializable {
        public String avatar;
        public String nick;
    }

    public class Item implements Serializable {
        public String img;
        public String title;
        /**
         * Deposit and price are Strings, while unit and num below are ints.
         */
        public String deposit;
        public String price;
        public int unit;
        public List<Integer> weekTime;
        public String startTime;
        public String endTime;
        public int num;
    }

    public class DefaultAddress implements Serializable {
        /**
         * This address id is numeric, while most ids in these beans are Strings.
         */
        public long id;
        public String name;
        public String phone;
        public String province;
        public String city;
        public String district;
        public String detail;
    }
}
