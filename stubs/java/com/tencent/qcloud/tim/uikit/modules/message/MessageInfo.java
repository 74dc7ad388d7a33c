// Stand-in for Tencent's TUIKit (IM UI kit; not published, and it drives the IM SDK's native
// core): one message as the chat list shows it, seen from the signed-in user's side.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    private final TIMMessage message;
    private final boolean self;

    /**
     * @param message the stored message
     * @param self    whether the user viewing it sent it
     */
    public MessageInfo(TIMMessage message, boolean self) {
        if (message == null) {
            throw new NullPointerException("message");
        }
        this.message = message;
        this.self = self;
    }

    /** The sender's user id. */
    public String getFromUser() {
        return message.getSender();
    }

    /** Whether the viewing user sent it (shown on the right). */
    public boolean isSelf() {
        return self;
    }

    /** The text of the message. */
    public String getExtra() {
        return message.getText();
    }

    /** When it was sent, in ms since the epoch. */
    public long getMsgTime() {
        return message.getTime();
    }

    /** The message in the IM store. */
    public TIMMessage getTIMMessage() {
        return message;
    }

    /** The other user of the conversation this message belongs to, for the viewing user. */
    public String getPeer() {
        return self ? message.getReceiver() : message.getSender();
    }
}
