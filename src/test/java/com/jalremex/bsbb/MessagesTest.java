/*
 * Covers the messages tab, chats with providers, system messages and the push token. Each test
 * starts signed in as 1001 on the messages tab. A chat is reached from a service's details screen
 * through the contact and online chat buttons. IM conversations are read and fed through
 * TIMManager, where the user takes a 1- prefix and the provider a 2- prefix. Failure cases break a
 * server endpoint before acting and reset the server afterwards.
 */
package com.jalremex.bsbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.app.ui.service.TheUserServiceDetailsActivity;
import com.jalremex.bsbb.chat.ChatActivity;
import com.jalremex.bsbb.push.PushTokenManager;
import com.jalremex.bsbb.push.VIVOPushMessageReceiverImpl;
import com.jalremex.bsbb.ui.common.SystemMsgUI;
import com.jalremex.bsbb.ui.order.TheOrderDetailsActivity;
import com.tencent.imsdk.TIMManager;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/**
 * Messages, chat and push: the messages tab, chatting with a provider, system messages, the push
 * token.
 */
public class MessagesTest extends AppTestCase {

    /** Signed in, the app started on the messages tab, which signs in to IM. */
    @Before
    public void onTheMessagesTab() {
        signIn("tk-1001", "1001");
        host.launch().tap("main_tab_center");
    }

    private void chatAbout(String itemId, String providerId) {
        // The details screen gets the item id and the provider's userId as extras. Settling first
        // lets its buttons load before they are tapped.
        host.current().startActivity(new Intent(host.current(), TheUserServiceDetailsActivity.class)
                .putExtra("id", itemId).putExtra("userId", providerId));
        host.settle().tap("联系商家").tap("在线聊天").current(ChatActivity.class);
    }

    @Test
    public void aChatWithAProviderIsListedWithItsLastMessage() {
        chatAbout("3001", "2001");
        assertTrue(host.texts().contains("日常保洁（2小时起）"));
        host.tap("常用语");
        assertTrue(host.texts().toString(), host.texts().contains("你好，请问什么时候可以上门？"));
        host.type("请输入消息", "你好").tap("发送").type("请输入消息", "明天上午可以吗").tap("发送");
        // Two sends must leave exactly two messages in the conversation between 1-1001 and 2-2001.
        assertEquals(2, TIMManager.getInstance().getMessages("1-1001", "2-2001").size());
        // Leaving the chat and switching tabs reloads the list. It must show the provider's name
        // and the last message sent.
        host.back().back().tap("首页").tap("main_tab_center");
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("王阿姨") && texts.contains("明天上午可以吗"));
    }

    @Test
    public void theCardOfADoorAndStoreServiceShowsBothUnits() {
        com.google.gson.JsonObject item = server().store().find("items", "id", "3003");
        // With unit and arrivalUnit both set to 2 on item 3003, the chat's service card must show
        // 元/小时 for both the price and the arrival unit.
        item.addProperty("unit", 2);
        item.addProperty("arrivalUnit", 2);
        chatAbout("3003", "2001");
        assertEquals("元/小时", ((TextView) host.find("price_unit")).getText().toString());
        assertEquals("元/小时", ((TextView) host.find("arrival_unit")).getText().toString());
    }

    @Test
    public void conversationsArePinnedAndDeleted() {
        TIMManager.getInstance().deliver("2-2001", "1-1001", "阿姨明天到");
        TIMManager.getInstance().deliver("2-2002", "1-1001", "师傅在路上");
        host.tap("首页").tap("main_tab_center");
        List<String> texts = host.texts();
        // The conversation delivered last is listed first. Pinning 王阿姨 moves it above 李师傅, and
        // deleting 李师傅 removes it from the list.
        assertTrue(texts.indexOf("李师傅") < texts.indexOf("王阿姨"));
        host.longPress("王阿姨").tap("置顶聊天");
        texts = host.texts();
        assertTrue(texts.toString(), texts.indexOf("王阿姨") < texts.indexOf("李师傅"));
        host.longPress("李师傅").tap("删除聊天");
        assertFalse(host.texts().contains("李师傅"));
    }

    @Test
    public void systemMessagesArePagedAndOpenTheirOrder() {
        // The tab shows an unread count of three.
        assertTrue(host.texts().contains("您有3条未读消息"));
        host.tap("系统消息").current(SystemMsgUI.class);
        assertTrue(host.texts().contains("订单已提交"));
        assertTrue(host.texts().contains("请在30分钟内完成支付。"));
        host.tap("订单已提交").current(TheOrderDetailsActivity.class);
        // Tapping a message opens the order details with orderId extra 5001.
        assertEquals("5001", host.current().getIntent().getStringExtra("orderId"));
    }

    /** Twenty-two more messages for the signed-in user, so the list has a second, short page. */
    private static void manyMessages() {
        // Appends 22 deep copies of the list's third message with ids 7000 to 7021. The copies are
        // deep so changing one id leaves the others untouched.
        com.google.gson.JsonArray messages = server().store().list("messages");
        for (int i = 0; i < 22; i++) {
            com.google.gson.JsonObject copy = messages.get(2).getAsJsonObject().deepCopy();
            copy.addProperty("id", 7000 + i);
            messages.add(copy);
        }
    }

    /** The message rows, less the refresh header and the load-more footer. */
    private int rows() {
        // The adapter counts a header and a footer item as well, so two are subtracted.
        return ((androidx.recyclerview.widget.RecyclerView) host.find("recycler_view")).getAdapter().getItemCount() - 2;
    }

    @Test
    public void aFailedSystemMessagePageIsLoadedByTheNextScrollAndARefreshPagesAgain() {
        // The first page holds 20 rows. With msg/get_list broken, the next scroll fails to load
        // page two.
        manyMessages();
        host.tap("系统消息");
        SystemMsgUI ui = (SystemMsgUI) host.current();
        assertEquals(20, rows());
        server().breakEndpoint("msg/get_list", "服务繁忙");
        host.scroll("recycler_view");
        // reset clears the broken endpoint, and the copies are then added again so the list is the
        // same as before the failure.
        server().reset();
        manyMessages();
        ((androidx.recyclerview.widget.RecyclerView) host.find("recycler_view")).scrollToPosition(0);
        host.settle().scroll("recycler_view");
        assertEquals(27, rows());
        ui.onRefresh();
        host.settle().scroll("recycler_view");
        assertEquals(27, rows());
    }

    @Test
    public void conversationsShowWhenTheirUsersInfoFails() {
        // With the user info request failing, the delivered conversation must still be listed with
        // its last message.
        server().breakEndpoint("im/user_info", "服务繁忙");
        TIMManager.getInstance().deliver("2-2001", "1-1001", "阿姨明天到");
        host.tap("首页").tap("main_tab_center");
        assertTrue(host.texts().toString(), host.texts().contains("阿姨明天到"));
    }

    @Test
    public void aPushTokenReachesImOfflinePush() throws Exception {
        // PushTokenManager outlives each test and sends no token once one went up: start as a new install
        Field uploaded = PushTokenManager.class.getDeclaredField("tokenUploaded");
        uploaded.setAccessible(true);
        uploaded.setBoolean(PushTokenManager.getInstance(), false);
        // The manufacturer is set to vivo before the vivo receiver gets the token. IM must end up
        // holding that token with business id 5224.
        ShadowBuild.setManufacturer("vivo");
        new VIVOPushMessageReceiverImpl().onReceive(RuntimeEnvironment.getApplication(),
                new Intent().putExtra("reg_id", "vivo-token-1"));
        host.settle();
        assertEquals("vivo-token-1", TIMManager.getInstance().getOfflinePushToken().getToken());
        assertEquals(5224L, TIMManager.getInstance().getOfflinePushToken().getBusinessId());
    }

    @Test
    public void callingAProviderWithoutAPhoneSaysSo() {
        chatAbout("3009", "2003");
        // Provider 2003 has no phone. Tapping call shows the toast and sends nothing out of the
        // app.
        host.tap("call");
        assertEquals("未获取到手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(host.outside.isEmpty());
    }
}
