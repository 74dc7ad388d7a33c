// Stand-in for the WeChat OpenSDK (not usable here: it needs the WeChat app on the device):
// plays the WeChat app. Each request is answered the way WeChat answers it, by starting the
// calling app's wxapi entry activity with the response in the intent's extras.
package com.tencent.mm.opensdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class StandInWXApi implements IWXAPI {
    private static final String TAG = "WXStandIn";
    /** Extra naming the command type of the response an intent carries. */
    private static final String KEY_COMMAND = "wx_standin_command_type";
    /** errCode for a payment that went through on the user's side but could not be settled. */
    private static final int ERR_COMM = -1;
    private static final int NOTIFY_TIMEOUT_MS = 15000;

    private final Context context;

    StandInWXApi(Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    /** Any non-empty app id is accepted: the stand-in WeChat knows every app. */
    @Override
    public boolean registerApp(String appId) {
        return appId != null && !appId.isEmpty();
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null || !req.checkArgs()) {
            return false;
        }
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                return answerAuth((SendAuth.Req) req);
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                return answerShare((SendMessageToWX.Req) req);
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                return answerPay((PayReq) req);
            default:
                return false;
        }
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey(KEY_COMMAND)) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt(KEY_COMMAND)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                resp = new SendAuth.Resp(extras);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp(extras);
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp(extras);
                break;
            default:
                return false;
        }
        handler.onResp(resp);
        return true;
    }

    /** The user is signed in to WeChat and approves; the code names their account. */
    private boolean answerAuth(SendAuth.Req req) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = req.transaction;
        resp.code = WXStandIn.signedInAccount();
        resp.state = req.state;
        return deliver(resp, "WXEntryActivity");
    }

    private boolean answerShare(SendMessageToWX.Req req) {
        WXStandIn.recordMessage(req);
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = req.transaction;
        return deliver(resp, "WXEntryActivity");
    }

    /**
     * Unless a test has set the stand-in paid, the user cancels. A confirmed payment is
     * reported to the backend first, as WeChat Pay's server does, and the app hears of it after
     * the backend has.
     */
    private boolean answerPay(PayReq req) {
        PayResp resp = new PayResp();
        resp.transaction = req.transaction;
        resp.prepayId = req.prepayId;
        if (WXStandIn.isPayConfirmed()) {
            String failure = notifyBackend(req.prepayId);
            if (failure == null) {
                resp.errCode = BaseResp.ErrCode.ERR_OK;
            } else {
                Log.w(TAG, "pay notify failed: " + failure);
                resp.errCode = ERR_COMM;
                resp.errStr = failure;
            }
        } else {
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        }
        return deliver(resp, "WXPayEntryActivity");
    }

    /** Starts {@code <package>.wxapi.<activity>} with the response in its extras. */
    private boolean deliver(BaseResp resp, String activity) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putInt(KEY_COMMAND, resp.getType());
        String pkg = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + ".wxapi." + activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extras);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no " + activity + " in " + pkg, e);
            return false;
        }
    }

    /**
     * POSTs {@code prepayId=<id>} to the backend's pay/notify on a background thread and waits
     * for the answer. Returns null when the backend took it, else what went wrong.
     */
    private static String notifyBackend(String prepayId) {
        String baseUrl = System.getProperty("bsbb.baseUrl");
        if (baseUrl == null || baseUrl.isEmpty()) {
            return "bsbb.baseUrl is not set";
        }
        final String[] failure = {"no answer from " + baseUrl + "pay/notify"};
        Thread worker = new Thread(() -> failure[0] = post(baseUrl + "pay/notify", prepayId),
                "wx-standin-pay-notify");
        worker.start();
        try {
            worker.join(NOTIFY_TIMEOUT_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "interrupted";
        }
        if (worker.isAlive()) {
            return "pay/notify timed out";
        }
        return failure[0];
    }

    private static String post(String url, String prepayId) {
        HttpURLConnection connection = null;
        try {
            byte[] body = ("prepayId=" + URLEncoder.encode(prepayId, "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(NOTIFY_TIMEOUT_MS);
            connection.setReadTimeout(NOTIFY_TIMEOUT_MS);
            connection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream()
                    : connection.getErrorStream();
            String answer = "";
            if (in != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
                answer = bytes.toString("UTF-8");
            }
            if (status < 200 || status >= 300) {
                return "pay/notify answered HTTP " + status;
            }
            return refusal(answer);
        } catch (IOException e) {
            return e.toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The backend answers in its JSON envelope {code, msg, data}; a non-zero code means it
     * refused the notice (e.g. an unknown or closed payment). Returns null when accepted.
     */
    private static String refusal(String answer) {
        try {
            JSONObject envelope = new JSONObject(answer);
            int code = envelope.optInt("code", 0);
            return code == 0 ? null
                    : "pay/notify refused (" + code + "): " + envelope.optString("msg");
        } catch (JSONException e) {
            return null;
        }
    }
}
