/*
 * Fills ChatActivity's header and chat avatars from the getUserImInfo response for the id pair
 * built in loadUserInfo, peer first and self second. The peer's avatar goes on the left and the
 * user's on the right. The peer's nickname, phone and gender go to the header, and
 * chatLayout.initDefault runs once these are set.
 */
package com.jalremex.bsbb.chat;

import com.jalremex.bsbb.model.bean.UserImBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class UserImCallback implements HttpCallback<UserImBean> {
    final ChatActivity activity;
    final String[] userIds;

    UserImCallback(ChatActivity activity, String[] userIds) {
        this.activity = activity;
        this.userIds = userIds;
    }

    @Override
    public void onSuccess(UserImBean data) {
        // When both ids match, list entry 0 supplies both avatars and the header.
        if (userIds[0].equals(userIds[1])) {
            activity.chatLayout.setLeftImageUrl(data.list.get(0).avatar);
            activity.chatLayout.setRightImageUrl(data.list.get(0).avatar);
            activity.nickNameText.setText(data.list.get(0).nick);
            activity.phone = data.list.get(0).phone;
            activity.setGenderIcon(data.list.get(0).gender);

        } else if (data.list.get(0).id == Long.valueOf(userIds[0])) {
            // Reached when entry 0's id equals the peer id userIds[0], so entry 0 is the peer and
            // entry 1 the user.
            activity.chatLayout.setLeftImageUrl(data.list.get(0).avatar);
            activity.chatLayout.setRightImageUrl(data.list.get(1).avatar);
            activity.nickNameText.setText(data.list.get(0).nick);
            activity.phone = data.list.get(0).phone;
            activity.setGenderIcon(data.list.get(0).gender);

        } else {
            // Otherwise entry 1 is taken as the peer. For example, ids {"42","7"} with entries [7,
            // 42] land here and put 42's avatar on the left.
            activity.chatLayout.setLeftImageUrl(data.list.get(1).avatar);
            activity.chatLayout.setRightImageUrl(data.list.get(0).avatar);
            activity.nickNameText.setText(data.list.get(1).nick);
            activity.phone = data.list.get(1).phone;
            activity.setGenderIcon(data.list.get(1).gender);

        }
        activity.chatLayout.initDefault();
    }

    @Override
    public void onFailure(String message) {
    }
}
