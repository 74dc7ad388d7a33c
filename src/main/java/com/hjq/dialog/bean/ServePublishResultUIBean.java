/*
 * Plain data holder whose price, deposit, unit, style and title fields share names with those
 * TheUserServiceDialog reads from its own bean; no code here links the two.
 */
package com.hjq.dialog.bean;

public class ServePublishResultUIBean {

    /**
     * Prices and deposits are strings, so any numeric use needs parsing by the caller.
     */
    private String arrivalDeposit;
    private String arrivalPrice;
    /**
     * arrivalUnit and unit are ints defaulting to 0; where the dialog renders units, 1 gives "/次"
     * and any other value "/小时".
     */
    private int arrivalUnit;
    private String deposit;
    private String price;
    /**
     * style is an int that stays 0 until set.
     */
    private int style;
    private String title;
    private int unit;
    private String url;

    public String getArrivalDeposit() {
        return arrivalDeposit;
    }

    public void setArrivalDeposit(String arrivalDeposit) {
        this.arrivalDeposit = arrivalDeposit;
    }

    public String getArrivalPrice() {
        return arrivalPrice;
    }

    public void setArrivalPrice(String arrivalPrice) {
        this.arrivalPrice = arrivalPrice;
    }

    public int getArrivalUnit() {
        return arrivalUnit;
    }

    public void setArrivalUnit(int arrivalUnit) {
        this.arrivalUnit = arrivalUnit;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
