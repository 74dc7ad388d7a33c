package com.jalremex.bsbb.view;

/**
 * Every getter returns a String, including rating, comment style and tags.
 */
public interface CommentView extends BaseView {

    void onCommentSuccess();

    String getOrderId();

    String getComment();

    String getItemId();

    String getRating();

    String getCommentStyle();

    String getTags();
}
