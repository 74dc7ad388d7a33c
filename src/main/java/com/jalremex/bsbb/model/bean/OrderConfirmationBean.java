/*
 * Read-only order confirmation: the seller, the item being ordered, the final price as text, the
 * buyer's default address and a list of tip strings. Seller and Item are static nested classes, so
 * each can be created and serialized without an enclosing bean.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 确认订单：order_render 的结果
 */
public class OrderConfirmationBean implements Serializable {
    private Seller seller;
    private Item item;
    private String finalPrice;
    /**
     * Reuses AddrItemBean rather than a nested class, unlike OrderInitBean, which declares its own
     * DefaultAddress.
     */
    private AddrItemBean defaultAddress;
    private List<String> tips;

    public Seller getSeller() {
        return seller;
    }

    public Item getItem() {
        return item;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public AddrItemBean getDefaultAddress() {
        return defaultAddress;
    }

    public List<String> getTips() {
        return tips;
    }

    public static class Seller implements Serializable {
        private String avatar;
        private String nick;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }
    }

    public static class Item implements Serializable {
        private String id;
        private String itemNum;
        /**
         * A single String despite the plural name; the getter returns it as is, without splitting.
         */
        private String imgs;
        private String title;
        private String startTime;
        private String endTime;
        /**
         * unit is a plain int whose allowed values are not defined by this class.
         */
        private int unit;
        private List<Integer> weekTime;

        public String getId() {
            return id;
        }

        public String getItemNum() {
            return itemNum;
        }

        public String getImgs() {
            return imgs;
        }

        public String getTitle() {
            return title;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getUnit() {
            return unit;
        }

        public List<Integer> getWeekTime() {
            return weekTime;
        }
    }
}
