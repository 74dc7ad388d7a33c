/*
 * After ServicePresenter.startChat succeeds, opens ChatActivity from the view's activity for the
 * id "2-" plus userId, the same id startChat sent as toId. The reply body is ignored.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.chat.ChatActivity;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.http.HttpResponse;

class ChatStartCallback extends JsonCallback<HttpResponse<Object>> {
    final ServicePresenter presenter;
    final String userId;

    ChatStartCallback(ServicePresenter presenter, BaseView view, String userId) {
        super(view);
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    protected void handleBody(HttpResponse<Object> body) {
        ChatActivity.startChatFromMessage(presenter.getView().getBaseActivity(), "2-" + userId, false);
    }
}
