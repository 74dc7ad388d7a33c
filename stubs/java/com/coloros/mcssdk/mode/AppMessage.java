// Stand-in for the OPPO push SDK (see com.coloros.mcssdk.PushService): one kind of its messages.
package com.coloros.mcssdk.mode;

public class AppMessage {
    private final String content;

    public AppMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
