/*
 * HTTP callback used by WebViewActivity.requestChat: after that request succeeds it starts
 * ChatActivity for "2-" plus sellerId, the same prefixed id the request sent, while failures do
 * nothing.
 */
package com.jalremex.bsbb.ui;

import com.jalremex.bsbb.chat.ChatActivity;
import com.jalremex.bsbb.model.http.HttpCallback;

class ChatStartCallback implements HttpCallback {
    final WebViewActivity activity;
    final String sellerId;

    ChatStartCallback(WebViewActivity activity, String sellerId) {
        this.activity = activity;
        this.sellerId = sellerId;
    }

    @Override
    public void onSuccess(Object o) {
        ChatActivity.startChat(activity, "2-" + sellerId);
    }

    @Override
    public void onFailure(String message) {

    }
}
