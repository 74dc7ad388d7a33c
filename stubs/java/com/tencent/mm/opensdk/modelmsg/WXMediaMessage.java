// Stand-in for the WeChat OpenSDK (not usable here: it needs the WeChat app on the device):
// the message shared through SendMessageToWX.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    /** What the message carries: an image, a mini program card, ... */
    public interface IMediaObject {
        /** Whether the object carries what WeChat needs to show it. */
        boolean checkArgs();
    }

    public String title;
    public String description;
    /** The preview image, already compressed by the caller. */
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    final boolean checkArgs() {
        return mediaObject != null && mediaObject.checkArgs();
    }
}
