package com.jalremex.bsbb.view;

/**
 * Every getter returns a String, including rating, images and tags.
 */
public interface CommentView extends BaseView {

    void submitComment();

    String getContent();

    String getComment();

    String getItemId();

    String getRating();

    String getImages();

    String getTags();
}
