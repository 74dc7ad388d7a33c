/*
 * Both fields are public and mutable, and unlike most sibling beans this type is not Serializable.
 */
package com.jalremex.bsbb.model.bean;

/**
 * 评价标签：名称和是否选中
 */
public class CommentTagBean {
    public boolean select;
    public String tagName;
}
