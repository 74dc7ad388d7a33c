/*
 * Handles the user-profile response for a conversation list. For each of the first count
 * conversations in the provider, it parses the user id from the conversation id, copies the
 * matching profile's avatar and nickname onto the conversation, and caches it by id in the owning
 * adapter. On success or failure it then points the adapter at the provider's data source and
 * refreshes it.
 */
package com.jalremex.bsbb.ui.adapter;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.jalremex.bsbb.model.bean.UserImBean;
import com.jalremex.bsbb.model.http.HttpCallback;

import java.util.HashMap;

class ConversationCallback implements HttpCallback<UserImBean> {
    final ConversationInfoAdapter owner;

    final int count;

    final ConversationProvider provider;

    ConversationCallback(ConversationInfoAdapter conversationInfoAdapter, int count, ConversationProvider provider) {
        this.owner = conversationInfoAdapter;

        this.count = count;
        this.provider = provider;
    }

    public void onSuccess(UserImBean data) {
        int uSize = data.list.size();
        if (owner.conversationInfoCache != null) {
            // Cleared before the loop, so the cache holds only conversations matched in this
            // response.
            owner.conversationInfoCache.clear();
        }
        // count must not exceed the size of the provider's data source, or get(i2) throws.
        for (int i2 = 0; i2 < this.count; i2++) {
            ConversationInfo info = provider.getDataSource().get(i2);
            // the user id follows the "-" in the conversation id
            long uid = Long.valueOf(info.getId().split("-")[1]).longValue();
            // Every profile whose id equals uid is applied, so an id like "a-42" pairs with
            // profile 42, and if two profiles match, the later one's avatar and nickname win.
            for (int i3 = 0; i3 < uSize; i3++) {
                UserImBean.UserProfile profile = data.list.get(i3);
                if (uid == profile.id) {
                    info.setIconUrl(profile.avatar);
                    info.setTitle(profile.nick);
                    provider.getDataSource().set(i2, info);
                    if (owner.conversationInfoCache == null) {
                        owner.conversationInfoCache =new HashMap<>();
                    }
                    owner.conversationInfoCache.put(info.getId(), info);
                }
            }
        }
        owner.mDataSource = provider.getDataSource();
        owner.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String error) {
        // the conversations are shown as they are, without the names and icons
        owner.mDataSource = provider.getDataSource();
        owner.notifyDataSetChanged();
    }
}
