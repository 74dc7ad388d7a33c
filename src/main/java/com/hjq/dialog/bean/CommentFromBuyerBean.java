/*
 * Plain data holder for one buyer comment record: private fields with matching getters and setters
 * and no validation, so fields stay null, or 0 for type and the two times, until set.
 */
package com.hjq.dialog.bean;

import java.util.List;

public class CommentFromBuyerBean {

    private String comment;
    /**
     * createTime and updateTime are longs here, unlike the string times in StoreHomePageBean.
     */
    private long createTime;
    private String id;
    /**
     * Images are kept twice, as imgList and as the single string imgs; nothing here derives one
     * from the other, so each must be set on its own.
     */
    private List<String> imgList;
    private String imgs;
    private String itemId;
    private String orderId;
    /**
     * star is held as text; callers must parse it for arithmetic.
     */
    private String star;
    /**
     * tagList and tags follow the same pattern as the image pair.
     */
    private List<String> tagList;
    private String tags;
    private String toUserId;
    private int type;
    private long updateTime;
    private String userId;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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
        // Stores the caller's list reference itself, so later changes to that list show through
        // getImgList.
        this.imgList = imgList;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
