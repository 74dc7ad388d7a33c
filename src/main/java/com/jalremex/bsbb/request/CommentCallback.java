package com.jalremex.bsbb.request;

import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.bean.BaseResponse;

class CommentCallback extends JsonCallback<BaseResponse<Object>> {
    final CommentPresenter presenter;

    CommentCallback(CommentPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * Any successful reply calls the view's onCommentSuccess. The response data is not read.
     */
    @Override
    protected void handleBody(BaseResponse<Object> body) {
        presenter.view.onCommentSuccess();
    }
}
