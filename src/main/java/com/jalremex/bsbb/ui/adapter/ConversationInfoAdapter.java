/*
 * Extends the chat UI conversation list so each conversation shows an icon and title from a local
 * cache, and falls back to a server request when any entry is not cached. setData copies cached
 * icon URLs and titles onto the incoming entries, then either shows the list at once or calls
 * loadConversationIcons. That method sends all user ids in one request, which ConversationCallback
 * handles. setDataProvider attaches this adapter to the provider and always starts that request.
 */
package com.jalremex.bsbb.ui.adapter;

import com.jalremex.bsbb.util.Logger;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ConversationInfoAdapter extends ConversationListAdapter {

    /**
     * Keyed by conversation id. The shown code only reads it, and a hit overwrites the icon URL
     * and title of the incoming entry.
     */
    Map<String,ConversationInfo> conversationInfoCache = new HashMap<>();

    private Context context;
    public ConversationInfoAdapter(Context context) {
        setContext(context);
    }



    @Override
    public void setData(ConversationProvider provider) {

        // One uncached entry is enough to send the whole list down the network path. For example,
        // three entries with two of them cached still trigger a request for all three.
        boolean hasUpdate = false;
        List<ConversationInfo> conversationInfoList= provider.getDataSource();
        for (int i = 0; i < conversationInfoList.size(); i++) {

         ConversationInfo conversationInfo=conversationInfoList.get(i);

            ConversationInfo cachedConversationInfo=getCachedConversationInfo(conversationInfo.getId());
            if(cachedConversationInfo!=null){
                conversationInfo.setIconUrl(cachedConversationInfo.getIconUrl());
                conversationInfo.setTitle(cachedConversationInfo.getTitle());
            }else{
                hasUpdate=true;
            }
        }


        if(hasUpdate){
            Logger.getInstance().debug("----->>>>>>"+hasUpdate);
            loadConversationIcons(provider);
        }else{
            Logger.getInstance().debug("----->>>>>>"+hasUpdate);
            // The list is shown directly only when every entry was found in the cache.
            mDataSource = conversationInfoList;
            notifyDataSetChanged();
        }
    }

    @Override
    public void setDataProvider(IConversationProvider provider) {
        if (provider instanceof ConversationProvider) {
            provider.attachAdapter(this);
        }
        loadConversationIcons((ConversationProvider) provider);

    }



    public void setContext(Context context) {
        this.context = context;
    }

    // requests the info for the part after '-' of every conversation id
    private void loadConversationIcons(ConversationProvider provider) {

        int size = provider.getDataSource().size();
        if (size <= 0) return;
        String[] uid= new String[size];
        for (int i = 0; i < size; i++) {
            // Each id is expected to contain a '-'. The piece after the first one is sent, so
            // 'u-42' yields '42' and 'a-1-2' yields '1'.
            uid[i] = provider.getDataSource().get(i).getId().split("-")[1];
            Logger.getInstance().error("id = " + provider.getDataSource().get(i).getId());
        }

        Call call = ApiFactory.getHttpAPI().getUserImInfo(uid);
        HttpRequestManager.getInstance().request(context, call, new ConversationCallback(this, size, provider));
    }

    private ConversationInfo getCachedConversationInfo(String id){
        // A null map is recreated and treated as a cache miss.
        if (conversationInfoCache == null) {
            conversationInfoCache = new HashMap<>();
            return null;
        }
        return conversationInfoCache.get(id);
    };
}
