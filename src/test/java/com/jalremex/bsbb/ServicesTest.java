/*
 * Opens service, store, order and refund screens by intent, then checks their visible texts, the
 * server's store, and the intents the app sends outside itself. Each test signs in as user 1001
 * and caches a latitude and longitude. The helper open builds an intent from key/value string
 * pairs. The seeded ids used here are services 3001 and 3002 of seller 2001, service 3006 of
 * seller 2002, and orders 5002 to 5008. breakEndpoint makes one server call fail with the given
 * message, and reset undoes that.
 */
package com.jalremex.bsbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.service.TheUserServiceDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalremex.bsbb.chat.ChatActivity;
import com.jalremex.bsbb.ui.evaluation.AddEvaluationActivity;
import com.jalremex.bsbb.ui.evaluation.EvaluationListActivity;
import com.jalremex.bsbb.ui.order.CancelOrderActivity;
import com.jalremex.bsbb.ui.order.OrderConfirmationActivity;
import com.jalremex.bsbb.ui.order.TheOrderDetailsActivity;
import com.jalremex.bsbb.ui.photo.PhotoActivity;
import com.jalremex.bsbb.ui.refund.DetailsOfTheRefundActivity;
import com.jalremex.bsbb.ui.store.StoreHomePageActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXStandIn;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Services and orders: a service's detail, sharing, contacting, reviews, the store, photos, an
 * order's and a refund's details.
 */
public class ServicesTest extends AppTestCase {

    @Before
    public void signedInAtPeoplesSquare() {
        // The cached lat and lng give screens that need a position something to use without asking
        // for location.
        signIn("tk-1001", "1001");
        cache().put("lat", "31.2304");
        cache().put("lng", "121.4737");
    }

    /**
     * Returns this test case, so calls on the host can follow.
     */
    private AppTestCase open(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras must come in pairs: an odd count reads past the array's end and throws.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        host.open(intent);
        return this;
    }

    private void openService(String id, String sellerId) {
        // The service detail screen needs both the service id and its seller's id.
        open(TheUserServiceDetailsActivity.class, "id", id, "userId", sellerId);
    }

    @Test
    public void aServiceShowsWhatTheServerComputed() {
        openService("3001", "2001");
        List<String> texts = host.texts();
        // The whole text list is the failure message, so a failing run shows what the screen held.
        assertTrue(texts.toString(), texts.contains("日常保洁（2小时起）"));
        assertTrue(texts.toString(), texts.contains("周一至周日:  08:00至20:00"));
        assertTrue(texts.toString(), texts.contains("评价（1）"));
        assertTrue(texts.toString(), texts.contains("打扫得很干净，准时到。"));
        assertTrue(texts.toString(), texts.contains("洁净家政服务部"));
    }

    /**
     * Checks that the door price keeps its per-hour unit both on the page and in the booking step.
     */
    @Test
    public void aDoorPriceTakesTheDoorUnit() {
        // 3001: by the hour at the door, per visit at the store
        openService("3001", "2001");
        assertTrue(host.texts().contains("￥40/小时"));
        // The booking step opened here still shows the per-hour price, so the unit is not swapped
        // for the store's per-visit one.
        host.tap("立即预约");
        assertTrue(host.texts().toString(), host.texts().contains("￥40/小时"));
    }

    @Test
    public void aServiceWithoutReviewsSaysSo() {
        openService("3002", "2001");
        assertTrue(host.texts().contains("暂无评价"));
    }

    @Test
    public void sharingSendsAMiniProgramOrAMomentsImage() {
        openService("3001", "2001");
        // The first share goes to a friend and the second to Moments; the order of taps fixes the
        // order of the recorded messages.
        host.tap("分享").tap("分享给微信好友");
        host.tap("share_imageView").tap("分享到朋友圈");
        // WXStandIn.sentMessages lists each request the app sent, in order, so index 0 is the
        // friend share and index 1 the Moments share.
        List<SendMessageToWX.Req> sent = WXStandIn.sentMessages();
        assertEquals(2, sent.size());
        assertTrue(sent.get(0).message.mediaObject instanceof WXMiniProgramObject);
        assertTrue(sent.get(1).message.mediaObject instanceof WXImageObject);
        // A Moments share is a timeline-scene image, while a friend share carries a mini program.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(1).scene);
    }

    @Test
    public void contactingTheProviderChatsOrCalls() {
        openService("3001", "2001");
        host.tap("联系商家").tap("拨打电话");
        // The dialer intent falls outside the app, so it is recorded instead of started.
        assertEquals("tel:13900000001", host.outside.get(0).getData().toString());
        JsonArray clicks = server().store().list("phoneClicks");
        // Each call is also reported to the server, and the seller 2001 is recorded as the one
        // called.
        assertEquals("2001", clicks.get(0).getAsJsonObject().get("toUserId").getAsString());
        host.tap("联系商家").tap("在线聊天").current(ChatActivity.class);
        // The chat opens about this service, since its name shows there.
        assertTrue(host.texts().contains("日常保洁（2小时起）"));
    }

    @Test
    public void contactingBeforeTheStoreHasComeStaysOnTheService() {
        // With the store lookup failing, the contact options have no store data to act on.
        server().breakEndpoint("store/get_simple_store", "服务维护中");
        openService("3001", "2001");
        host.tap("联系商家").tap("拨打电话");
        // Neither choice leaves the service page or sends an intent, as the empty outside list
        // confirms.
        host.tap("联系商家").tap("在线聊天").current(TheUserServiceDetailsActivity.class);
        assertTrue(host.outside.isEmpty());
    }

    @Test
    public void aClosedServiceHearsNoMoreEvents() {
        openService("3001", "2001");
        android.app.Activity service = host.current();
        // Back finishes the screen; the host then destroys it, which is when it should leave the
        // event bus.
        host.back();
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(service));
    }

    @Test
    public void allReviewsArePagedByFifteen() {
        // the seed gives 管道疏通 sixteen reviews
        openService("3006", "2002");
        host.tap("查看全部评价").current(EvaluationListActivity.class);
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        assertEquals(15, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // scroll stops after the swipe whose rows changed, and the settle that follows lets the
        // second page arrive.
        host.scroll("recyclerView");
        assertEquals(16, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void aReviewPageThatFailedIsLoadedByTheNextScroll() {
        openService("3006", "2002");
        host.tap("查看全部评价");
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        // The failure is set after the first page loaded, so only the next page's call fails.
        server().breakEndpoint("order/comment_listV2", "服务繁忙");
        host.scroll("recyclerView");
        server().reset();
        // scroll only swipes while the list can still move down, so the list goes back to the top
        // to let the next scroll reach its end again and ask for the page once more.
        list.scrollToPosition(0);
        host.settle().scroll("recyclerView");
        assertEquals(16, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void theStoresBarFadesInAsTheListScrolls() {
        openService("3002", "2001");
        StoreHomePageActivity store = host.tap("进店逛逛").current(StoreHomePageActivity.class);
        RecyclerView list = store.findViewById(R.id.recyclerView);
        android.view.View bar = store.findViewById(R.id.linearLayout);
        // the fade runs from 80 px to 80 dp above the header image's end
        int end = store.findViewById(R.id.backgroundImage).getHeight() - StoreHomePageActivity.dp2px(store, 80);
        // 5000 px passes any header end, so the bar must be fully opaque.
        list.scrollBy(0, 5000); // a fling from the top past the header
        assertEquals(1f, bar.getAlpha(), 0f);
        list.scrollBy(0, -5000);
        // Stops half way between the fade's start and end; with end 360 that is 80 + 140 = 220 px,
        // where alpha should be strictly between 0 and 1.
        list.scrollBy(0, 80 + (end - 80) / 2);
        assertTrue("alpha " + bar.getAlpha(), bar.getAlpha() > 0 && bar.getAlpha() < 1);
    }

    @Test
    public void theStoreShowsItsPageAndCallsItsPhone() {
        openService("3002", "2001");
        host.tap("进店逛逛").current(StoreHomePageActivity.class);
        assertTrue(host.texts().contains("十年家政经验，做事细心，老客户回头率高。"));
        // The phone button asks for confirmation first, and only after it is confirmed are the
        // dialer opened and the click reported.
        host.tap("phoneButton").tap("确定");
        assertEquals("tel:13900000001", host.outside.get(0).getData().toString());
        assertEquals(1, server().store().list("phoneClicks").size());
    }

    @Test
    public void aLongStoreIntroductionIsCappedWithItsExpandToggle() {
        // Five lines are written into seller 2001's stored intro before the store opens, so the
        // page gets the long text.
        server().store().find("users", "id", "2001").addProperty("about", "一\n二\n三\n四\n五");
        openService("3002", "2001");
        host.tap("进店逛逛").current(StoreHomePageActivity.class);
        // A long intro shows collapsed: the expand label shows and the collapse label does not.
        assertTrue(host.texts().toString(), host.texts().contains("展开"));
        assertTrue(!host.texts().contains("收起"));
    }

    @Test
    public void photosOpenFullScreen() {
        openService("3001", "2001");
        host.tap("picture_recyclerView/iv").current(PhotoActivity.class);
        // The counter shows how many photos the service has, here 2.
        assertEquals("2", ((android.widget.TextView) host.find("tv_photo_size")).getText().toString());
    }

    @Test
    public void anOrderShowsItsAmountsAndExtraPayments() {
        open(TheOrderDetailsActivity.class, "orderId", "5004");
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("服务中"));
        // Order 5004 is in service and carries an extra payment shown as + 20.
        assertTrue(texts.toString(), texts.contains("+ 20"));
    }

    @Test
    public void aRefundShowsItsDetails() {
        open(TheOrderDetailsActivity.class, "orderId", "5008");
        // On a refunded order, the cancelOrder button leads to the refund details rather than to
        // cancelling.
        host.tap("cancelOrder").current(DetailsOfTheRefundActivity.class);
        assertTrue(host.texts().contains("商户无法按时上门"));
        assertTrue(host.texts().contains("等待退款"));
    }

    /**
     * Checks that each order screen starts from the extras the app itself passes, reached by
     * tapping rather than by building the intents here.
     */
    @Test
    public void theOrderScreensOpenWithTheAppsExtras() {
        openService("3001", "2001");
        host.tap("立即预约").tap("确定").current(OrderConfirmationActivity.class);
        assertTrue(host.texts().contains("服务价款"));
        open(TheOrderDetailsActivity.class, "orderId", "5002");
        host.tap("cancelOrder").current(CancelOrderActivity.class);
        open(TheOrderDetailsActivity.class, "orderId", "5006");
        host.tap("orderTextView").current(AddEvaluationActivity.class);
    }
}
