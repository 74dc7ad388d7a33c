// Stand-in for Tencent's TUIKit (IM UI kit; not published, and it drives the IM SDK's native
// core): set-up and sign-in. The chat UI (modules.chat), the conversation list
// (modules.conversation) and their helpers sit beside it and work on the IM SDK stand-in's
// in-process message store (com.tencent.imsdk.TIMManager).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    private static final String MODULE = "TUIKit";
    private static final int ERR_NOT_INITIALIZED = 6013;

    private static Context appContext;

    /**
     * Called once from the Application's onCreate (the kit's settings argument of the full kit
     * is left out: the stand-in has none). sdkAppId names the IM application; this stand-in
     * serves one application only, so it is not checked.
     */
    public static void init(Context context, int sdkAppId) {
        appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    /** The application context given to init, or null before init. */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Signs userId in to IM with the signature the app's backend issued; userId becomes
     * TIMManager's login user. The callback comes on the main thread: onSuccess(null), or
     * onError when the kit is not set up or userId or userSig is empty.
     */
    public static void login(String userId, String userSig, final IUIKitCallBack callback) {
        if (appContext == null) {
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onError(MODULE,
                        ERR_NOT_INITIALIZED, "TUIKit.init has not been called"));
            }
            return;
        }
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE, code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }
}
