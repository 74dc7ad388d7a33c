/*
 * Follows the app from its launcher activity: the splash and its config call, the update offer,
 * the guide, location and map picking, WeChat and SMS sign-in, the main screen and the address
 * screens. Most tests start from host.launch, so their path depends on what the cache already
 * holds: with no guide flag the guide shows, and with it a tab tap leads to sign-in when nobody is
 * signed in. The bsbb.wechat.account property picks which seeded user a WeChat sign-in becomes, as
 * the user ids checked show.
 */
package com.jalremex.bsbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalremex.bsbb.mvp.login.view.WxLoginActivity;
import com.jalremex.bsbb.ui.MainActivity;
import com.jalremex.bsbb.ui.common.GuideUI;
import com.jalremex.bsbb.ui.common.SplashUI;
import com.jalremex.bsbb.ui.location.AddressAddUI;
import com.jalremex.bsbb.ui.location.AddressListUI;
import com.jalremex.bsbb.ui.location.LocationUI;
import com.jalremex.bsbb.ui.location.MapUI;
import com.jalremex.bsbb.ui.login.LoginInUI;
import com.jalremex.bsbb.ui.login.WxLoginUI;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.vector.update_app.UpdateDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: splash, config and update, guide, location, sign-in, the main screen, addresses.
 */
public class StartTest extends AppTestCase {

    @Test
    public void firstRunShowsTheGuideLaterRunsTheMainScreen() {
        // With an empty cache the launch ends on the guide, and the splash has already cached the
        // serve id.
        host.launch();
        host.current(GuideUI.class);
        assertEquals("3-1", cache().getString("serveId"));
        // Leaving the guide sets the guide flag, so the next launch skips it.
        host.tap("立即体验").current(LocationUI.class);
        assertEquals("true", cache().getString("guide"));
        // reopen finishes and destroys every screen, then launches again from the launcher
        // activity.
        host.reopen().current(MainActivity.class);
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() {
        // Raising the version in the served config above the app's own is what makes the update
        // offer appear.
        server().store().object("config").addProperty("androidBuyerVersion", "1.0.1");
        host.launch();
        assertTrue(host.texts().contains("新版本：1.0.1"));
        host.tap("升级");
        // The download finishes inside the settle that follows the tap, since settle waits for
        // network calls.
        assertTrue(host.texts().contains("下载完成"));
        FragmentActivity splash = host.current(FragmentActivity.class);
        UpdateDialogFragment dialog = (UpdateDialogFragment) splash.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog.getDownloadedFile().getName().endsWith("androidBuyerVersion1.0.1.apk"));
        assertTrue(dialog.getDownloadedFile().length() > 0);
        // Declining the update lets the splash go on to the guide.
        host.tap("暂不升级").current(GuideUI.class);
    }

    @Test
    public void aSplashBroughtToTheFrontOnlyCloses() {
        // This flag marks a splash started again while the app already runs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashUI.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        SplashUI splash = Robolectric.buildActivity(SplashUI.class, intent).create().get();
        assertTrue(splash.isFinishing());
        // The splash finishes in its create step before setting any layout, so none of its views
        // exist.
        assertNull(splash.findViewById(R.id.splash_image));
    }

    @Test
    public void aFailedConfigOpensSignIn() {
        // The start config call fails, and the app falls back to the sign-in screen.
        server().breakEndpoint("page/init", "服务维护中");
        host.launch().current(WxLoginUI.class);
    }

    @Test
    public void theChosenCityAndPlaceAreStored() {
        host.launch().tap("立即体验");
        assertTrue(host.texts().contains("人民广场"));
        // Picking a city in the grid opens the map, where a search and a result tap choose the
        // place.
        host.tap("tv_city").tap("gv_city/杭州市").current(MapUI.class);
        host.type("search_edit", "西湖").tap("search_text").tap("西湖").tap("confirm_button");
        host.current(MainActivity.class);
        assertEquals("杭州市", cache().getString("locationCity"));
        assertEquals("西湖", cache().getString("locationAddress"));
        assertEquals("", cache().getString("newer"));
    }

    @Test
    public void aPlacePickedFromTheCityPageIsTheHomePlaceWithItsOwnPosition() {
        cache().put("guide", "true");
        // The mapFrom value makes the city page act as if a new address had opened the map.
        cache().put("mapFrom", "address"); // as a new address left it
        host.launch().tap("tv_location").tap("tv_city").tap("gv_city/杭州市");
        host.type("search_edit", "湖").tap("search_text").tap("西湖").tap("confirm_button");
        host.current(MainActivity.class);
        assertEquals("西湖", cache().getString("locationAddress"));
        // The picked place's own position replaces the cached one, not the city's.
        assertEquals("30.259", cache().getString("lat"));
        assertEquals("120.13", cache().getString("lng"));
    }

    @Test
    public void theMapListsThePlacesNearbyAsItOpens() {
        host.launch().tap("立即体验").tap("ll_map").current(MapUI.class);
        // The nearby list loads as soon as the map opens, with no search first.
        assertTrue(host.texts().toString(), host.texts().contains("石门一路小区"));
    }

    @Test
    public void wechatSignInBindsAPhone() {
        cache().put("guide", "true");
        host.launch().tap("订单").current(WxLoginUI.class);
        host.tap("微信登录").current(LoginInUI.class);
        String userId = cache().getString("user_id");
        // The chat SDK user is the app's user id prefixed with 1-.
        assertEquals("1-" + userId, TIMManager.getInstance().getLoginUser());
        // The send-code button stays disabled until a phone number is typed.
        assertFalse(host.find("tv_send_code").isEnabled());
        host.type("et_phone", "13900001111");
        assertTrue(host.find("tv_send_code").isEnabled());
        // $sms becomes the newest code in the server's smsCodes, so the real code is entered.
        host.tap("tv_send_code").type("et_code", "$sms").tap("btn_login").tap("iv_close");
        host.current(MainActivity.class);
        assertTrue(host.texts().contains("我的订单"));
        // The phone is bound on the server user, whose token and nick are then copied to the cache
        // and the chat profile.
        JsonObject user = server().store().find("users", "id", userId);
        assertEquals("13900001111", user.get("phone").getAsString());
        assertEquals(user.get("token").getAsString(), cache().getString("user_token"));
        assertEquals(user.get("nick").getAsString(), TIMFriendshipManager.getInstance().getSelfProfileFields().get("Tag_Profile_IM_Nick"));
    }

    @Test
    public void deniedPermissionsAreNotAskedForAgainWhenTheSignInResumes() {
        cache().put("guide", "true");
        // From here on, every permission request is answered as denied.
        host.launch().grantPermissions = false;
        WxLoginUI login = host.tap("订单").current(WxLoginUI.class);
        Object asked = shadowOf(login).getLastRequestedPermission();
        // the system's permission dialog pauses the screen and resumes it when answered
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(login);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(login);
        // The same request object means no new request was made; the host answers each request
        // only once per activity.
        assertSame(asked, shadowOf(login).getLastRequestedPermission());
    }

    @Test
    public void aWrongSmsCodeShowsTheServersMessage() {
        System.setProperty("bsbb.wechat.account", "wx-1002");
        cache().put("guide", "true");
        host.launch().tap("我的").tap("微信登录").current(LoginInUI.class);
        host.type("et_phone", "13900002222").tap("tv_send_code").type("et_code", "000000").tap("btn_login");
        // The server's message for a wrong code is shown as it is.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", server().store().find("users", "id", "1002").get("phone").getAsString());
    }

    @Test
    public void aUserWithAPhoneGoesToTheMainScreenWithTheTodoBadge() {
        System.setProperty("bsbb.wechat.account", "wx-1001");
        cache().put("guide", "true");
        host.launch().tap("订单").tap("微信登录");
        MainActivity main = host.current(MainActivity.class);
        assertEquals("1001", cache().getString("user_id"));
        // A user who already has a phone goes straight to the main screen, where the to-do badge
        // shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_todo_badge).getVisibility());
    }

    @Test
    public void anUnknownTokenReturnsToSignIn() {
        // The cache holds a token the server does not know, so the launch ends on sign-in.
        signIn("tk-expired", "1001");
        host.launch().current(WxLoginUI.class);
    }

    @Test
    public void addressesAreListedAddedEditedAndEmptyNamesRefused() {
        signIn("tk-1001", "1001");
        host.launch();
        // LocationUI as the guide and the home page open it
        host.current().startActivity(new android.content.Intent(host.current(), LocationUI.class));
        host.settle().tap("tv_add_address").current(AddressListUI.class);
        // Counting first keeps the check independent of how many addresses are seeded.
        int before = server().store().list("addresses").size();
        host.tap("btn_add_address").current(AddressAddUI.class);
        host.type("et_address_name", "王先生").type("et_address_phone", "13900003333").tap("tv_male");
        host.tap("ll_address_map").type("search_edit", "静安").tap("search_text").tap("静安寺").tap("confirm_button");
        host.type("et_address_detail", "5号楼101").tap("tv_submit").current(AddressListUI.class);
        assertEquals(before + 1, server().store().list("addresses").size());
        assertTrue(host.texts().toString().contains("5号楼101"));

        // Edits the address through its row's edit button.
        host.tap("lv_address/编辑").current(AddressAddUI.class);
        // An emptied name is refused with a toast, and the screen stays open.
        host.type("et_address_name", "").tap("tv_submit");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        host.type("et_address_name", "李女士").tap("tv_submit").current(AddressListUI.class);
        assertTrue(host.texts().toString().contains("李女士"));
    }

    @Test
    public void anEmptiedAddressListShowsNoRows() {
        signIn("tk-1001", "1001");
        host.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddressListUI.class));
        assertTrue(host.texts().contains("小林 13800000001"));
        JsonArray addresses = server().store().list("addresses");
        while (addresses.size() > 0) addresses.remove(0);
        // Leaving for the add screen and coming back makes the list load again from the now-empty
        // store.
        host.tap("btn_add_address").back().current(AddressListUI.class);
        assertFalse(host.texts().contains("小林 13800000001"));
    }

    @Test
    public void theMvpSignInScreenOpens() {
        // Only checks that this sign-in screen builds and shows its WeChat button.
        assertNotNull(Robolectric.buildActivity(WxLoginActivity.class).setup().get().findViewById(R.id.ll_wx_login));
    }

    @Test
    public void onAndroid6TheWhiteStatusBarGetsDarkIcons() {
        int sdk = android.os.Build.VERSION.SDK_INT;
        android.app.Activity guide = host.launch().current(GuideUI.class);
        // SDK_INT is faked as 23, the first version with dark status bar icons, so the code takes
        // that branch.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 23);
        try {
            com.jalremex.bsbb.widget.StatusBarUtil.setTransparentStatusBar(guide);
        } finally {
            // Restored in finally, so a failure cannot leave the fake version for later tests.
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
        // The light status bar flag asks for dark icons on a white bar.
        assertTrue((guide.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }
}
