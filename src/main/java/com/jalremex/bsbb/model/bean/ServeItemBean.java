/*
 * A list of service entries; each ServeItem holds a numeric id, images, title, seller nickname,
 * heat, deposit and price strings, an int unit and type, distance, star and order count.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;
import java.util.List;

public class ServeItemBean implements Serializable {
    /**
     * list : [{"id":0,"imgs":"string","title":"string","nick":"string","heat":"string","deposit":"string","price":"string","unit":1,"distance":"string","type":1,"star":"string","orderCount":"string"}]
     */

    public List<ServeItem> list;

    public class ServeItem implements Serializable {
        public long id;
        public String imgs;
        public String title;
        public String nick;
        public String heat;
        public String deposit;
        public String price;
        public int unit;
        public String distance;
        public int type;
        public String star;
        public String orderCount;
    }
}
