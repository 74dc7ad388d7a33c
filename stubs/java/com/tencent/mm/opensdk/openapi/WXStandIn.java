// Stand-in for the WeChat OpenSDK (not usable here: it needs the WeChat app on the device):
// what the stand-in WeChat app has been asked to do, and the one choice a test makes for it.
// Not part of the SDK: tests alone use this class.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

public final class WXStandIn {
    /** System property naming the signed-in WeChat account, returned as the sign-in code. */
    public static final String ACCOUNT_PROPERTY = "bsbb.wechat.account";
    /** The account signed in when the property is not set. */
    public static final String DEFAULT_ACCOUNT = "wx-new-user";

    private static final List<SendMessageToWX.Req> SENT_MESSAGES = new ArrayList<>();
    private static boolean payConfirmed;

    private WXStandIn() {
    }

    /** The share requests WeChat received, oldest first. */
    public static synchronized List<SendMessageToWX.Req> sentMessages() {
        return new ArrayList<>(SENT_MESSAGES);
    }

    /**
     * Whether the user confirms payments in WeChat. False (the default): every payment is
     * cancelled. True: every payment goes through and the backend is told of it.
     */
    public static synchronized void setPayConfirmed(boolean confirmed) {
        payConfirmed = confirmed;
    }

    public static synchronized boolean isPayConfirmed() {
        return payConfirmed;
    }

    /** Forgets the recorded requests and sets payments back to cancelled. */
    public static synchronized void reset() {
        SENT_MESSAGES.clear();
        payConfirmed = false;
    }

    static synchronized void recordMessage(SendMessageToWX.Req req) {
        SENT_MESSAGES.add(req);
    }

    static String signedInAccount() {
        return System.getProperty(ACCOUNT_PROPERTY, DEFAULT_ACCOUNT);
    }
}
