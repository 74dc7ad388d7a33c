package com.jalremex.bsbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.ui.serve.CommentUI;
import com.app.ui.serve.PresentOrderUI;
import com.jalremex.bsbb.chat.ChatActivity;
import com.jalremex.bsbb.ui.H5UI;
import com.jalremex.bsbb.ui.WebViewActivity;
import com.jalremex.bsbb.ui.common.SettingUI;
import com.jalremex.bsbb.ui.fragment.Fragment_Me;
import com.jalremex.bsbb.ui.login.LoginInUI;
import com.jalremex.bsbb.ui.login.WxLoginUI;
import com.jalremex.bsbb.ui.user.CouponUI;
import com.jalremex.bsbb.ui.user.IdAuthUI;
import com.jalremex.bsbb.ui.user.OpinionFeedbackUI;
import com.jalremex.bsbb.ui.user.UserCompileUI;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXStandIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The me tab, settings and the web hosts with their bridge.
 */
public class MeAndWebTest extends AppTestCase {

    /**
     * Runs before every test, so each screen and each request sees a signed-in user.
     */
    @Before
    public void signedIn() {
        signIn("tk-1001", "1001");
    }

    private void meTab() {
        host.launch().tap("我的");
    }

    /** The system web view inside the app's X5 web view on the screen. */
    private WebView webView() {
        // Walks down from the decor view. At each level it takes the first child that is a WebView
        // or holds one below it, so the loop stops on the first WebView in depth-first order. It
        // needs the screen to hold a WebView.
        View view = host.current().getWindow().getDecorView();
        while (!(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            View next = null;
            for (int i = 0; i < group.getChildCount() && next == null; i++) {
                View child = group.getChildAt(i);
                if (child instanceof WebView || (child instanceof ViewGroup && containsWebView((ViewGroup) child))) next = child;
            }
            view = next;
        }
        return (WebView) view;
    }

    /**
     * A recursive depth-first search that returns true as soon as a WebView is found at any depth.
     * webView uses it to choose which branch to descend.
     */
    private static boolean containsWebView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof WebView || (child instanceof ViewGroup && containsWebView((ViewGroup) child))) return true;
        }
        return false;
    }

    /** A call of the page's script on js2Native.jsCallNative. */
    private void jsCallNative(String json) throws Exception {
        // The interface is looked up under the same name the page script calls.
        Object bridge = shadowOf(webView()).getJavascriptInterface("js2Native");
        java.lang.reflect.Method call = bridge.getClass().getMethod("jsCallNative", String.class);
        // getMethod only finds public methods, but invoking one still checks its class's access.
        // setAccessible lets the call through even if the bridge class is not public.
        call.setAccessible(true);
        call.invoke(bridge, json);
        // Settling here lets whatever the bridge started, such as a new screen or a request, run
        // before the test asserts.
        host.settle();
    }

    private void webPage(String url) {
        // Encoding keeps the page's own ?, & and # inside the loadUrl value instead of splitting
        // the deep link.
        host.open(new Intent(Intent.ACTION_VIEW, Uri.parse("bsbb://app/h5_native?loadUrl=" + Uri.encode(url))));
    }

    @Test
    public void theMeTabShowsTheServersProfile() {
        meTab();
        assertTrue(host.texts().contains("小林"));
        assertTrue(host.texts().contains("ID:1001"));
    }

    @Test
    public void theNicknameAndAvatarAreChanged() {
        meTab();
        // Tapping the name opens the profile editor. current(Class) asserts that this is the
        // screen shown.
        host.tap("user_name_textView").current(UserCompileUI.class);
        host.tap("layout_nick").type("et_input", "林先生").tap("btn_submit");
        // The server's user record is read directly, so the check covers the request that was sent
        // and not just the screen.
        assertEquals("林先生", server().store().find("users", "id", "1001").get("nick").getAsString());
        String avatar = server().store().find("users", "id", "1001").get("avatar").getAsString();
        // The test only requires the stored avatar to differ after the tap from the value read
        // before it.
        host.tap("layout_avatar");
        assertNotEquals(avatar, server().store().find("users", "id", "1001").get("avatar").getAsString());
        // After going back to the main screen, the me tab must show the new nickname.
        host.back().current(com.jalremex.bsbb.ui.MainActivity.class);
        assertTrue(host.texts().contains("林先生"));
    }

    @Test
    public void aNicknameRefusedWithoutAMessageIsNotReportedSaved() {
        // The edit endpoint now fails with an empty message. Submitting must then not leave the
        // success toast as the latest one.
        server().breakEndpoint("user/edit", "");
        meTab();
        host.tap("user_name_textView").tap("layout_nick").type("et_input", "林先生").tap("btn_submit");
        assertNotEquals("资料编辑成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMeTabsLoadingShowsWhenAskedAndGoesWhenHidden() {
        meTab();
        Fragment_Me me = null;
        // The me fragment is picked from the main screen's fragment manager, so showLoading and
        // hideLoading can be called on it directly.
        for (Object f : host.current(com.jalremex.bsbb.ui.MainActivity.class).getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_Me) me = (Fragment_Me) f;
        }
        me.showLoading();
        assertNotNull(host.topDialog());
        me.hideLoading();
        assertNull(host.topDialog());
    }

    @Test
    public void anAvatarThatCannotBeCompressedIsNotUploaded() throws Exception {
        // A three-byte file that is no image is put in a temporary folder named by
        // bsbb.gallery.dir, so picking an avatar hands this file on. The stored avatar must stay
        // the same.
        java.io.File gallery = java.nio.file.Files.createTempDirectory("gallery").toFile();
        java.nio.file.Files.write(new java.io.File(gallery, "broken.jpg").toPath(), new byte[]{1, 2, 3});
        System.setProperty("bsbb.gallery.dir", gallery.getPath());
        try {
            meTab();
            String avatar = server().store().find("users", "id", "1001").get("avatar").getAsString();
            host.tap("user_name_textView").tap("layout_avatar");
            assertEquals(avatar, server().store().find("users", "id", "1001").get("avatar").getAsString());
        } finally {
            // Cleared in finally so later tests in the same JVM do not pick images from this
            // folder.
            System.clearProperty("bsbb.gallery.dir");
        }
    }

    @Test
    public void sharingTheAppSendsTheMiniProgramCard() {
        meTab();
        host.tap("分享应用");
        // The first message sent through WXStandIn must carry a mini program object.
        assertTrue(WXStandIn.sentMessages().get(0).message.mediaObject instanceof WXMiniProgramObject);
    }

    @Test
    public void feedbackWithTextIsConfirmedAndEmptyIsRefused() {
        meTab();
        host.tap("我的建议").tap("btn_submit");
        // Submitting empty feedback gives the toast asking for content. After text is typed and
        // two seconds pass, the thank-you toast shows.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        host.type("et_opinion", "希望增加夜间服务").tap("btn_submit").waitSeconds(2);
        assertEquals("建议已经收到，您的关心是我们前进的动力！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBackKeyAsksBeforeTypedFeedbackIsLost() {
        meTab();
        // Back with typed text keeps the feedback screen open and shows the text warning that the
        // edit will be lost.
        host.tap("我的建议").type("et_opinion", "希望增加夜间服务").back().current(OpinionFeedbackUI.class);
        assertTrue(host.texts().contains("本次编辑内容将会丢失，是否确定返回"));
    }

    @Test
    public void theTwoButtonDialogShowsTheButtonTextsItIsGiven() {
        // Built from the back and close string resources and a title. The cancel and sure buttons
        // must show those texts in that order.
        com.jalremex.bsbb.widget.datetime.TwoButtonDialog dialog = new com.jalremex.bsbb.widget.datetime.TwoButtonDialog(
                host.launch().current(), R.string.back, R.string.close, "标题", null);
        assertEquals("返回", ((TextView) dialog.findViewById(R.id.btn_cancel)).getText().toString());
        assertEquals("关闭", ((TextView) dialog.findViewById(R.id.btn_sure)).getText().toString());
    }

    @Test
    public void theHelpCentreAndThePrivacyPolicyOpenInTheWebHost() {
        meTab();
        host.tap("帮助中心").current(WebViewActivity.class);
        // The help centre loads the portal's faq page, and the web view's user agent must include
        // the app version. The privacy link on the sign-in screen then loads a page ending in
        // #/privacy.
        assertEquals("http://h5.portal.example/#/faq", shadowOf(webView()).getLastLoadedUrl());
        assertTrue(webView().getSettings().getUserAgentString().contains("Version1.0.0"));
        host.open(new Intent(RuntimeEnvironment.getApplication(), LoginInUI.class)).tap("tv_privacy").current(WebViewActivity.class);
        assertTrue(shadowOf(webView()).getLastLoadedUrl().endsWith("#/privacy"));
    }

    @Test
    public void aWebPageHasTheUsersToken() {
        webPage("http://h5.service.example/#/customerService");
        // The cookie is read from the X5 CookieManager for the page's host. String.valueOf lets a
        // null cookie still print as the failure message.
        String cookies = com.tencent.smtt.sdk.CookieManager.getInstance().getCookie("h5.service.example");
        assertTrue(String.valueOf(cookies), cookies != null && cookies.contains("bsb-tk=tk-1001"));
    }

    @Test
    public void customerServiceOpensItsPage() {
        meTab();
        host.tap("客服").current(WebViewActivity.class);
        assertEquals("http://h5.service.example/#/customerService", shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void aPhoneLinkInAPageIsLeftToTheSystem() {
        webPage("http://h5.service.example/#/serverDetail?id=3001");
        // shouldOverrideUrlLoading returns true for the tel: link, so the web view does not load
        // it as a page.
        assertTrue(shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), "tel:13900000001"));
    }

    @Test
    public void thePagesBridgeReachesTheApp() throws Exception {
        // A location is stored before the page opens.
        cache().put("lat", "31.2304");
        cache().put("lng", "121.4737");
        webPage("http://h5.service.example/#/serverDetail?id=3001");
        WXStandIn.setPayConfirmed(true);
        // Each bridge message type is sent in turn. wxPay must settle order 5001 to status 2, and
        // callUp must send a tel: intent out of the app. comment, order and chat must each open
        // their screen, and contact must load the customer service page. Going back after each
        // screen returns to the web host, so the next call finds its web view again.
        jsCallNative("{\"type\":\"wxPay\",\"orderId\":\"5001\"}");
        assertEquals(2, server().store().find("orders", "id", "5001").get("status").getAsInt());
        jsCallNative("{\"type\":\"callUp\",\"phoneNo\":\"13900000001\"}");
        assertEquals("tel:13900000001", host.outside.get(0).getDataString());
        jsCallNative("{\"type\":\"comment\",\"orderId\":\"5006\"}");
        host.current(CommentUI.class);
        host.back();
        jsCallNative("{\"type\":\"order\",\"itemId\":\"3001\"}");
        host.current(PresentOrderUI.class);
        host.back();
        jsCallNative("{\"type\":\"chat\",\"sellerId\":\"2001\",\"itemId\":\"3001\"}");
        host.current(ChatActivity.class);
        host.back();
        jsCallNative("{\"type\":\"contact\"}");
        assertEquals("http://h5.service.example/#/customerService", shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void theSecondWebHostTakesAComplaintAndStartsAChat() {
        // setClass binds the deep link to H5UI. The seller and item ids ride next to the encoded
        // page.
        host.open(new Intent(Intent.ACTION_VIEW, Uri.parse("bsbb://app/h5?sellerId=2001&itemId=3001&loadUrl="
                + Uri.encode("http://h5.service.example/#/serverDetail?id=3001")))
                .setClass(RuntimeEnvironment.getApplication(), H5UI.class));
        // A typed complaint gives the success toast after a second. The chat button then opens
        // ChatActivity.
        host.tap("h5_complaint").type("et_input", "迟到一小时").tap("btn_submit").waitSeconds(1);
        assertEquals("投诉发送成功", ShadowToast.getTextOfLatestToast());
        host.tap("h5_chat").current(ChatActivity.class);
    }

    @Test
    public void clearingTheCacheShrinksItAndSigningOutAsksForSignIn() throws Exception {
        // an image seen before, in Glide's disk cache
        java.io.File cached = new java.io.File(com.bumptech.glide.Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "seen.0");
        // A 4096-byte file in Glide's photo cache folder makes the shown cache size something that
        // clearing can change.
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        meTab();
        host.tap("tv_setting").current(SettingUI.class);
        String before = ((TextView) host.find("cache_size_text")).getText().toString();
        host.tap("clear_cache_layout");
        // the dialog's texts are blank in the code: its positive button is pressed by its role
        ((AlertDialog) host.topDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the real-time wait below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Thread.sleep(1500); // Glide clears its disk cache on a thread of its own, in real time
        host.waitSeconds(2);
        assertNotEquals(before, ((TextView) host.find("cache_size_text")).getText().toString());
        host.tap("logout_button").current(WxLoginUI.class);
        // Signing out leaves the stored token empty and opens WxLoginUI. Backing out then reaches
        // the main screen with the home tab checked. Reopening the app and tapping the orders tab
        // asks for sign-in again.
        assertEquals("", cache().getString("user_token"));
        host.back().back().current(com.jalremex.bsbb.ui.MainActivity.class);
        assertTrue(((android.widget.RadioButton) host.find("order_home")).isChecked());
        host.reopen().tap("订单").current(WxLoginUI.class);
    }

    @Test
    public void theVerificationCouponAndServiceDetailScreensOpen() {
        // Each of these screens only has to open. IdAuthUI also takes a tap on its company option.
        host.open(new Intent(RuntimeEnvironment.getApplication(), IdAuthUI.class)).tap("radio_company");
        host.open(new Intent(RuntimeEnvironment.getApplication(), CouponUI.class)).current(CouponUI.class);
        host.open(new Intent(RuntimeEnvironment.getApplication(), com.app.ui.serve.ServeDetailUI.class))
                .current(com.app.ui.serve.ServeDetailUI.class);
    }

    @Test
    public void theServiceDetailsBarTurnsWhiteWhenItsPictureIsScrolledAway() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), com.app.ui.serve.ServeDetailUI.class));
        ((com.google.android.material.appbar.AppBarLayout) host.find("appBarLayout")).setExpanded(false, false);
        host.settle();
        int white = host.current().getColor(R.color.white);
        assertEquals(white, ((android.graphics.drawable.ColorDrawable) host.find("toolbar_view").getBackground()).getColor());
    }
}
