/*
 * Submits an item comment: tags are required, the uploaded image URLs kept by BasePresenter are
 * joined with commas, and the form goes to itemCommentUrl with CommentCallback reporting success.
 */
package com.jalremex.bsbb.request;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.jalremex.bsbb.ApiUrls;
import com.jalremex.bsbb.model.bean.BaseResponse;
import com.jalremex.bsbb.view.CommentView;

public class CommentPresenter extends BasePresenter<CommentView> {
    public CommentPresenter(CommentView view) {
        super(view);
    }
    /**
     * Joins getImagePaths() with commas and no trailing comma, so ["a","b","c"] gives "a,b,c". An
     * empty list gives an empty string.
     */
    private String joinImageUrls() {
        StringBuffer joinedUrls = new StringBuffer();
        for (int i = 0; i < getImagePaths().size(); i++) {
            if (i == getImagePaths().size() - 1) {
                joinedUrls.append(getImagePaths().get(i));
            } else {
                joinedUrls.append(getImagePaths().get(i));
                joinedUrls.append(",");
            }
        }
        return joinedUrls.toString();
    }

    public void submitComment() {
        String tags = view.getTags();
        // An empty or null tag string stops the submission with a toast, and nothing is sent.
        if (TextUtils.isEmpty(tags)) {
            view.showToast("最少选择一个标签");
            return;
        }
        OkGo.<BaseResponse<Object>>post(ApiUrls.itemCommentUrl)
                .params("imgs", joinImageUrls())
                .params("tags", tags)
                .params("comment", view.getComment())
                .params("star", view.getRating())
                .params("itemId", view.getItemId())
                .params("orderId", view.getOrderId())
                .params("commentStyle", view.getCommentStyle())
                .execute(new CommentCallback(this, view));
    }
}
