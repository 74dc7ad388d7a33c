/*
 * Plain data holder for a store's home page: many private fields with getters and setters and no
 * logic beyond storing values as given.
 */
package com.hjq.dialog.bean;

import java.util.List;

public class StoreHomePageBean {

    private String about;
    /**
     * authType and gender are ints that default to 0, so unset and 0 cannot be told apart.
     */
    private int authType;
    private String avatar;
    private String city;
    /**
     * Times in this class, including createTime, updateTime, startTime, endTime, time and
     * touchTime, are strings, unlike the long times in CommentFromBuyerBean and PayMoreListBean;
     * callers must parse them.
     */
    private String createTime;
    private String detail;
    /**
     * distance is held as text; callers parse it for comparison or sorting.
     */
    private String distance;
    private String district;
    private String endTime;
    /**
     * finalAddress and fullAddress are separate fields; nothing here derives one from the other.
     */
    private String finalAddress;
    private String fullAddress;
    private int gender;
    private String heat;
    private String id;
    /**
     * imgList and imgs hold images as a list and as one string, set independently.
     */
    private List<String> imgList;
    private String imgs;
    /**
     * issueCoupon and seller are booleans defaulting to false, with isX getters.
     */
    private boolean issueCoupon;

    /**
     * Holds the store's service items as TheUserServicelistBean, the type TheUserServiceDialog
     * takes; null until set, so callers that iterate must check.
     */
    private List<TheUserServicelistBean> itemDTOS;
    private String name;
    private String orderCount;
    private String phone;
    /**
     * qualificationImgList and qualificationImgs pair a list with a string in the same way as the
     * image fields.
     */
    private List<String> qualificationImgList;
    private String qualificationImgs;
    private boolean seller;
    private String startTime;
    private String time;
    private String touchTime;
    private String updateTime;
    private String userAddressId;
    private String userId;
    /**
     * week is one string while weekTime is a list of Integers; they are stored separately with no
     * conversion.
     */
    private String week;
    private List<Integer> weekTime;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFinalAddress() {
        return finalAddress;
    }

    public void setFinalAddress(String finalAddress) {
        this.finalAddress = finalAddress;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHeat() {
        return heat;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        // Keeps the caller's list reference, not a copy, so later edits to that list appear here.
        this.imgList = imgList;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public List<TheUserServicelistBean> getItemDTOS() {
        // Returns the stored list itself; changes made through it alter this bean.
        return itemDTOS;
    }

    public void setItemDTOS(List<TheUserServicelistBean> itemDTOS) {
        this.itemDTOS = itemDTOS;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getQualificationImgList() {
        return qualificationImgList;
    }

    public void setQualificationImgList(List<String> qualificationImgList) {
        this.qualificationImgList = qualificationImgList;
    }

    public String getQualificationImgs() {
        return qualificationImgs;
    }

    public void setQualificationImgs(String qualificationImgs) {
        this.qualificationImgs = qualificationImgs;
    }

    public boolean isSeller() {
        return seller;
    }

    public void setSeller(boolean seller) {
        this.seller = seller;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<Integer> getWeekTime() {
        return weekTime;
    }

    /**
     * Stores the given list reference as is.
     */
    public void setWeekTime(List<Integer> weekTime) {
        this.weekTime = weekTime;
    }

    public boolean isIssueCoupon() {
        return issueCoupon;
    }

    public void setIssueCoupon(boolean issueCoupon) {
        this.issueCoupon = issueCoupon;
    }

    public String getTouchTime() {
        return touchTime;
    }

    public void setTouchTime(String touchTime) {
        this.touchTime = touchTime;
    }


    public String getOrderCount() {
        return orderCount;
    }
}
