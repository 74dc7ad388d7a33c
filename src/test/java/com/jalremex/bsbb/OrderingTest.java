/*
 * Places and pays orders for user 1001 with a stored location, then checks the order records in
 * the server's store. confirmTwoAtTheStore takes service 3003 to the confirmation screen at
 * quantity 2 in store mode. tenTomorrow must be called with the time picker already open. Newly
 * submitted orders are read with lastOrder, and paying needs WXStandIn.setPayConfirmed(true)
 * before the pay tap.
 */
package com.jalremex.bsbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.ui.service.TheUserServiceDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalremex.bsbb.ui.order.OrderConfirmationActivity;
import com.jalremex.bsbb.ui.order.TheOrderDetailsActivity;
import com.tencent.mm.opensdk.openapi.WXStandIn;
import com.zyyoona7.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Ordering and paying: mode and quantity, confirmation, booking time, WeChat pay, extra payment.
 */
public class OrderingTest extends AppTestCase {

    @Before
    public void signedIn() {
        signIn("tk-1001", "1001");
        cache().put("lat", "31.2304");
        cache().put("lng", "121.4737");
    }

    private JsonObject order(long id) {
        return server().store().find("orders", "id", String.valueOf(id));
    }

    private JsonObject lastOrder() {
        // The last entry of the stored orders list is taken as the order just submitted.
        JsonArray orders = server().store().list("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** The hob-hood cleaning (door or store), two of them at the store, then the confirmation. */
    private void confirmTwoAtTheStore() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), TheUserServiceDetailsActivity.class)
                .putExtra("id", "3003").putExtra("userId", "2001"));
        // Two plus taps and one minus tap leave the quantity at 2.
        host.tap("立即预约").tap("预约到店").tap("＋").tap("＋").tap("－");
        assertTrue(host.texts().contains("2"));
        host.tap("确定").current(OrderConfirmationActivity.class);
    }

    /**
     * In the open time picker: tomorrow at 10:00. The hour wheel starts two hours after the hour of
     * the clock, so it is turned by its rows, two at a time, until 10 shows.
     */
    private void tenTomorrow() {
        host.tap("后一天");
        // Each pass taps the row two hours past the wheel's selected position, modulo 24, so
        // position 20 taps hour_wheel/22 and 23 taps 01. Twelve passes of two hours cover the
        // whole day, so the loop stops even if 10 never shows.
        for (int turns = 0; turns < 12 && host.find("hour_wheel/10") == null; turns++) {
            int shown = ((WheelView<?>) host.find("hour_wheel")).getSelectedItemPosition();
            host.tap(String.format("hour_wheel/%02d", (shown + 2) % 24));
        }
        host.tap("hour_wheel/10").tap("确定");
    }

    @Test
    public void theConfirmationShowsThePriceForTheModeAndQuantity() {
        confirmTwoAtTheStore();
        // Two at the store must show 198元 and x2.
        assertTrue(host.texts().toString(), host.texts().contains("198元"));
        assertTrue(host.texts().contains("x2"));
    }

    @Test
    public void anUnpaidOrderStaysUnpaidAndPayingFromItsDetailsSettlesIt() {
        confirmTwoAtTheStore();
        host.tap("selectTimeLinearLayout");
        tenTomorrow();
        host.type("noteEditext", "请准时").tap("btn_buy");
        host.current(TheOrderDetailsActivity.class);
        JsonObject order = lastOrder();
        // The order stays unpaid at status 1 with itemNum 2 and finalAmount 19800, read as
        // hundredths, so 198.00.
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(2, order.get("itemNum").getAsInt());
        assertEquals(19800, order.get("finalAmount").getAsLong());
        assertTrue(host.texts().contains("待付款"));

        WXStandIn.setPayConfirmed(true);
        host.tap("去付款");
        assertEquals(2, order(order.get("id").getAsLong()).get("status").getAsInt());
    }

    @Test
    public void aFreeOrderOpensItsDetails() {
        // With arrivalPrice set to 0, the store order costs nothing. It goes straight to status 2,
        // and its details show its order number.
        server().store().find("items", "id", "3003").addProperty("arrivalPrice", 0);
        confirmTwoAtTheStore();
        host.tap("selectTimeLinearLayout");
        tenTomorrow();
        host.tap("btn_buy");
        host.current(TheOrderDetailsActivity.class);
        assertEquals(2, lastOrder().get("status").getAsInt());
        assertTrue(host.texts().toString(), host.texts().contains(lastOrder().get("orderNo").getAsString()));
    }

    @Test
    public void submittingWithoutATimeIsRefused() {
        confirmTwoAtTheStore();
        // Submitting without a time shows the dialog asking for one and adds no order.
        int before = server().store().list("orders").size();
        host.tap("btn_buy");
        assertTrue(host.newDialogTexts().contains("请选择服务时间"));
        assertEquals(before, server().store().list("orders").size());
    }

    @Test
    public void theOlderOrderScreenSubmitsAndPays() {
        // as the web page's "order" call opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.app.ui.serve.PresentOrderUI.class);
        // itemId goes in as an int extra. One plus tap gives 2 items. Submitting without a time is
        // refused by a toast, and after a time is picked the paid order has status 2 and address
        // 7001.
        intent.putExtra("itemId", 3001);
        host.open(intent).tap("plus_button").tap("submit_button");
        assertEquals("请选择服务时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        host.tap("layout_time");
        tenTomorrow();
        WXStandIn.setPayConfirmed(true);
        host.tap("submit_button");
        JsonObject order = lastOrder();
        assertEquals(3001, order.get("itemId").getAsInt());
        assertEquals(2, order.get("itemNum").getAsInt());
        assertEquals(2, order.get("status").getAsInt());
        assertEquals(7001, order.get("addressId").getAsInt());
    }

    @Test
    public void anExtraAmountIsPaidOnTheOrder() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), TheOrderDetailsActivity.class).putExtra("orderId", "5004"));
        WXStandIn.setPayConfirmed(true);
        // Confirming with no amount gives the toast asking for one. Entering 30 appends a second
        // payMoreList entry of 3000 hundredths.
        host.tap("追加金额").tap("tv_dialog_message_confirm");
        assertEquals("请输入追加金额", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        host.type("moneyEditext", "30").tap("tv_dialog_message_confirm").tap("确认");
        JsonArray extras = order(5004).getAsJsonArray("payMoreList");
        assertEquals(2, extras.size());
        assertEquals(3000, extras.get(1).getAsJsonObject().get("amount").getAsLong());
    }
}
