// Stand-in for the Tencent IM SDK (legacy imsdk; its native core and Tencent's IM service are
// not usable here): one text message as the in-process IM store keeps it. Messages cannot be
// changed; the same message sits in the sender's and the receiver's stores.
package com.tencent.imsdk;

public final class TIMMessage {
    private final long msgId;
    private final String sender;
    private final String receiver;
    private final String text;
    private final long time;

    TIMMessage(long msgId, String sender, String receiver, String text, long time) {
        this.msgId = msgId;
        this.sender = sender;
        this.receiver = receiver;
        this.text = text;
        this.time = time;
    }

    /** Unique among all messages of the process; later messages have higher ids. */
    public long getMsgId() {
        return msgId;
    }

    /** The user id of the sender. */
    public String getSender() {
        return sender;
    }

    /** The user id the message was sent to. */
    public String getReceiver() {
        return receiver;
    }

    public String getText() {
        return text;
    }

    /** When it was sent, in ms since the epoch. */
    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return sender + "->" + receiver + ": " + text;
    }
}
