/*
 * Wraps the WeChat SDK and related app tasks: login authorisation, image and mini-program sharing,
 * payment, in-app deep links, WebView cookie setup, the app-market page and instant-messaging
 * login. Every WeChat request goes through the single API object held by App, so that object must
 * exist before any method here runs. Share methods build a WXMediaMessage with a scaled,
 * compressed thumbnail and a time-based transaction id from buildTransaction. Link methods prefix
 * relative paths with the scheme and host from string resources and send users to the login screen
 * when the link asks for it.
 */
package com.jalremex.bsbb.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.app.App;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.bean.OrderPayBean;
import com.jalremex.bsbb.ui.login.WxLoginUI;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

/**
 * 微信功能帮助
 */
public class WxHelper {

    //判断微信是否可用
    public static boolean isWeChatInstalled() {
        return App.getInstance().getWxApi().isWXAppInstalled();
    }

    //发送登陆验证请求
    public static void sendLoginRequest() {
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests profile access; state carries the package name, which WeChat
        // echoes back in its response so the reply can be matched.
        req.scope = "snsapi_userinfo";
        req.state = App.getInstance().getPackageName();
        App.getInstance().getWxApi().sendReq(req);
    }

    //同步cookies
    public static void syncCookies(Context context) {
        // All existing cookies are removed first, so afterwards the WebView holds only the cookies
        // set here.
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            // A missing or empty token is written as an empty bsb-tk value, so the cookie exists
            // but is blank.
            final String token = CacheManager.getInstance(context).getString("user_token");
            // In debug mode both hosts get token, domain, path and app-id cookies, with the domain
            // naming the first host for both; otherwise only the H5 host gets token, domain and
            // path, and no app-id.
            if (App.getInstance().debugMode) {
                cookieManager.setCookie("app.service.example", String.format("bsb-tk=%s", StringUtils.isEmptyString(token) ? "" : token));
                cookieManager.setCookie("app.service.example", String.format("domain=%s", "app.service.example"));
                cookieManager.setCookie("app.service.example", String.format("Path=%s", "/"));
                cookieManager.setCookie("app.service.example", String.format("bsb-app-id=%s", "1"));
                cookieManager.setCookie("h5.service.example", String.format("bsb-tk=%s", StringUtils.isEmptyString(token) ? "" : token));
                cookieManager.setCookie("h5.service.example", String.format("domain=%s", "app.service.example"));
                cookieManager.setCookie("h5.service.example", String.format("Path=%s", "/"));
                cookieManager.setCookie("h5.service.example", String.format("bsb-app-id=%s", "1"));
            }
            else {
                cookieManager.setCookie("h5.service.example", String.format("bsb-tk=%s", StringUtils.isEmptyString(token) ? "" : token));
                cookieManager.setCookie("h5.service.example", String.format("domain=%s", "h5.service.example"));
                cookieManager.setCookie("h5.service.example", String.format("Path=%s", "/"));
            }
            // flush writes the cookies to storage so a WebView opened next can read them.
            cookieManager.flush();
        } catch (Exception e) {
            // Any exception is only logged; if it happens after removeAllCookie, no cookies
            // remain.
            Logger.getInstance().error(e.toString());
        }
    }

    //分享图片
    public static void shareImage(Context context, Bitmap sourceBitmap, int type) {
        // The full bitmap is the shared image and a one-fifth copy the thumbnail, e.g. 1000x800
        // gives 200x160, compressed toward 32 KB.
        WXImageObject imageObject = new WXImageObject(sourceBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        //压缩图片
        Bitmap thumbBmp = Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth() / 5, sourceBitmap.getHeight() / 5, true);
        // compressBitmap recycles only the scaled copy, so sourceBitmap stays valid for the image
        // object.
        msg.thumbData = ImageCacheUtil.compressBitmap(thumbBmp, 32, Bitmap.CompressFormat.JPEG);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // type 0 sends to a chat; any other value posts to Moments.
        if (type == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        App.getInstance().getWxApi().sendReq(req);
        // The loading dialog closes as soon as the request is handed to WeChat, not when sharing
        // finishes.
        LoadingDialogUtil.dismissLoading();
    }

    //打开拓展深度跳转
    public static void openScheme(Context context, String url) {
        if (StringUtils.isEmptyString(url)) {
            return;
        }
        //完整地址
        String scheme = context.getString(R.string.app_scheme);
        String host = context.getString(R.string.app_host);
        String requestUrl = scheme + "://" + host + url;
        //进行解析
        Uri uri = Uri.parse(requestUrl);
        if (uri != null) {
            Logger.getInstance().error(requestUrl);
            // Any needLogin value other than false or 0 opens the login screen instead, and the
            // requested link is dropped.
            if (uri.getBooleanQueryParameter("needLogin", false)) {
                //H5需要登陆，直接打开登陆页面
                final Intent intent = new Intent(context, WxLoginUI.class);
                // NEW_TASK lets this start from a non-Activity context such as the application.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                //H5不需要登陆
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
                // If no app handles the link, the exception is caught and only printed.
                try {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //分享小程序
    public static void shareMiniProgram(Context context, Bitmap sourceBitmap, String content, String id, String userId) {
        // webpageUrl is the fallback page for WeChat versions that cannot open mini programs;
        // miniprogramType 0 selects the release build.
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "http://service.example/";
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
        // id 7 and userId 12 give the path pages/detail/detail?id=7&userid=12.
        miniProgramObject.path = "pages/detail/detail?id=" + id + "&userid=" + userId;
        miniProgramObject.miniprogramType = 0;

        WXMediaMessage message = new WXMediaMessage(miniProgramObject);
        message.title = content;
        message.description = content;

        //压缩图片
        Bitmap thumbBmp = Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth() / 3, sourceBitmap.getHeight() / 3, true);
        // The thumbnail is one third of each dimension, compressed toward 120 KB; content is used
        // as both title and description.
        message.thumbData = ImageCacheUtil.compressBitmap(thumbBmp, 120, Bitmap.CompressFormat.JPEG);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        // Mini-program cards go only to a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = message;

        App.getInstance().getWxApi().sendReq(req);
    }

    //打开应用商城
    public static void openAppMarket(Context context) {
        try {
            // Opens this package's store listing; if no app handles market links, a toast is shown
            // instead.
            final Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            AppToast.showToast("您的手机没有安装Android应用市场", false);
            e.printStackTrace();
        }
    }

    //分享主页小程序
    public static void shareHomeMiniProgram(Bitmap sourceBitmap) {
        // Same flow as shareMiniProgram but for the home page, with a fixed title and a half-size
        // thumbnail compressed toward 128 KB.
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "http://service.example/";
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObject.path = "pages/home/home";
        miniProgramObject.miniprogramType = 0;

        WXMediaMessage message = new WXMediaMessage(miniProgramObject);
        message.title = "示例应用 — 生活服务 轻松预约";
        message.description = "示例应用 — 生活服务 轻松预约";

        //压缩图片
        Bitmap thumbBmp = Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth() / 2, sourceBitmap.getHeight() / 2, true);
        message.thumbData = ImageCacheUtil.compressBitmap(thumbBmp, 128, Bitmap.CompressFormat.JPEG);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = message;

        App.getInstance().getWxApi().sendReq(req);
    }

    //构建微信事务ID
    private static String buildTransaction(final String type) {
        // The type prefix followed by the millisecond clock; two calls of the same type in the
        // same millisecond get the same id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) :
                type + System.currentTimeMillis();
    }

    //使用微信唤醒支付
    public static void payWithWeChat(OrderPayBean.Pay pay) {
        // Any exception, including a null pay object, is only printed and no request is sent.
        final PayReq request = new PayReq();
        try {
            request.appId = pay.appId;
            request.partnerId = pay.mchId;
            request.prepayId = pay.prepayId;
            // packageValue is the fixed value WeChat's app payment requires; the other fields come
            // from the server's order.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = pay.nonceStr;
            request.timeStamp = pay.timeStamp;
            request.sign = pay.paySign;
            App.getInstance().getWxApi().sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //打开带参数的页面
    public static void openPageWithParam(Context context, String page, String parm, String value) {
        // Values containing # are percent-encoded so that character cannot end the query early;
        // other values go in unchanged.
        if (value.contains("#")) {
            value = Uri.encode(value, "utf-8");
        }
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(context.getString(R.string.app_scheme))
                    .append("://")
                    .append(context.getString(R.string.app_host))
                    .append(page)
                    .append("?")
                    .append(parm)
                    .append("=")
                    .append(value);
            Logger.getInstance().error(builder.toString());
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(builder.toString()));
            // No NEW_TASK flag is set, so starting from a non-Activity context throws, and the
            // catch below only prints it.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //打开传入地址
    public static void openUrl(Context context, String url) {
        if (StringUtils.isEmptyString(url)) {
            return;
        }
        //提供完整scheme
        if (!url.contains(context.getString(R.string.app_scheme))) {
            // A url already containing the scheme text is kept as is; anything else is treated as
            // a path and prefixed with scheme and host.
            url = context.getString(R.string.app_scheme) + "://" + context.getString(R.string.app_host) + url;
        }
        //解析链接
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Logger.getInstance().error(url);
            if (uri.getBooleanQueryParameter("needLogin", false)) {
                //H5需要登陆，直接打开登陆页面
                Intent intent = new Intent(context, WxLoginUI.class);
                // Unlike openScheme, the login screen starts without NEW_TASK, so this branch
                // needs an Activity context.
                context.startActivity(intent);
            } else {
                //H5不需要登陆
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void loginIm(Context context) {
        // Returns early when the IM SDK already has this user signed in; otherwise logs in with
        // the cached signature and ignores the outcome.
        if (StringUtils.getUserId().equals(TIMManager.getInstance().getLoginUser())) {
            return;
        }
        final String userSig = CacheManager.getInstance(context).getString("user_im_sign");
        TUIKit.login(StringUtils.getUserId(), userSig, new EmptyUIKitCallback());
    }

}
