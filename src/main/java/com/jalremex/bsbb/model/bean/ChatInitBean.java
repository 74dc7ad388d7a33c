/*
 * Serializable data for starting a chat: a list of phrase strings and an item that mirrors the
 * JSON object shown below. The item has an id, userId, title and image, plus two parallel price
 * sets: price, deposit and unit, and their arrival counterparts. style and the unit fields are
 * ints, while prices and deposits stay strings.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;
import java.util.List;

public class ChatInitBean implements Serializable {
    /**
     * phraseList : ["string"]
     * item : {"id":"string","userId":"string","title":"string","style":1,"price":"string","deposit":"string","unit":1,"arrivalPrice":"string","arrivalDeposit":"string","arrivalUnit":1,"img":"string"}
     */

    public List<String> phraseList;
    public Item item;

    /**
     * Fields are private with getters only and no setters, so other code can read them but not
     * change them.
     */
    public static class Item implements Serializable {
        private String id;
        private String userId;
        private String title;
        private int style;
        /**
         * Amounts are kept as strings exactly as the JSON sends them; convert before doing
         * arithmetic.
         */
        private String price;
        private String deposit;
        private int unit;
        /**
         * arrivalPrice, arrivalDeposit and arrivalUnit form a second price set parallel to price,
         * deposit and unit.
         */
        private String arrivalPrice;
        private String arrivalDeposit;
        private int arrivalUnit;
        private String img;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getTitle() {
            return title;
        }

        public int getStyle() {
            return style;
        }

        public String getPrice() {
            return price;
        }

        public String getDeposit() {
            return deposit;
        }

        public int getUnit() {
            return unit;
        }

        public String getArrivalPrice() {
            return arrivalPrice;
        }

        public String getArrivalDeposit() {
            return arrivalDeposit;
        }

        public int getArrivalUnit() {
            return arrivalUnit;
        }

        public String getImg() {
            return img;
        }
    }
}
