// Stand-in for Tencent's TUIKit (IM UI kit; not published, and it drives the IM SDK's native
// core): which conversation a chat layout shows.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String id;
    private TIMConversationType type = TIMConversationType.C2C;

    /** The peer's user id for a C2C chat. */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public TIMConversationType getType() {
        return type;
    }
}
