/*
 * Opens the chat screen for a seller once the HTTP request it is attached to succeeds; the chat id
 * is "2-" followed by sellerId, and failures are ignored.
 */
package com.jalremex.bsbb.ui;

import com.jalremex.bsbb.chat.ChatActivity;
import com.jalremex.bsbb.model.http.HttpCallback;

class ChatOpenCallback implements HttpCallback {
    final H5UI activity;
    final String sellerId;

    ChatOpenCallback(H5UI activity, String sellerId) {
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
