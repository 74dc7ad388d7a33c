/*
 * Describes one service item as a Serializable value with getters only. Prices, deposits, ratings
 * and times are kept as strings, while style and the two units are ints.
 */
package com.hjq.dialog.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务项目：上门价格 price/deposit/unit，到店价格 arrival*；style 1 上门 2 到店 3 都可以
 */
public class TheUserServicelistBean implements Serializable {
    private String id;
    private String userId;
    private String title;
    /**
     * Star rating kept as a string, so any numeric use needs parsing.
     */
    private String star;
    /**
     * The four money fields are strings; parse them before comparing or adding.
     */
    private String price;
    private String deposit;
    private String arrivalPrice;
    private String arrivalDeposit;
    /**
     * Labels, characteristics and images are each one string; the getters return them unsplit.
     */
    private String labels;
    private String characteristics;
    private String imgs;
    private String district;
    /**
     * Distance is a string as stored, not a number.
     */
    private String distance;
    private String finalAddress;
    private String content;
    /**
     * Start and end times are plain strings, returned as stored.
     */
    private String startTime;
    private String endTime;
    /**
     * An unset style reads as 0, which matches none of the three values in the class comment.
     */
    private int style;
    /**
     * Both units are primitive ints, so an absent unit reads as 0.
     */
    private int unit;
    private int arrivalUnit;
    /**
     * May be null; getWeekTime returns this list itself, not a copy.
     */
    private List<Integer> weekTime;
    /**
     * Boxed, so null is possible; check before unboxing.
     */
    private Boolean coupon;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getStar() {
        return star;
    }

    public String getPrice() {
        return price;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getArrivalPrice() {
        return arrivalPrice;
    }

    public String getArrivalDeposit() {
        return arrivalDeposit;
    }

    public String getLabels() {
        return labels;
    }

    public String getCharacteristics() {
        return characteristics;
    }

    public String getImgs() {
        return imgs;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistance() {
        return distance;
    }

    public String getFinalAddress() {
        return finalAddress;
    }

    public String getContent() {
        return content;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStyle() {
        return style;
    }

    public int getUnit() {
        return unit;
    }

    public int getArrivalUnit() {
        return arrivalUnit;
    }

    public List<Integer> getWeekTime() {
        return weekTime;
    }

    public Boolean getCoupon() {
        return coupon;
    }
}
