/*
 * One buyer review with getters only: reviewer avatar and nickname, comment text, a star rating
 * kept as a String, tag and image lists, and a creation time as a long.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluationListBean implements Serializable {
    private String avatar;
    private String nick;
    private String comment;
    private String star;
    private List<String> tagList;
    private List<String> imgList;
    private long commentCreateTime;

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public String getComment() {
        return comment;
    }

    public String getStar() {
        return star;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public long getCommentCreateTime() {
        return commentCreateTime;
    }
}
