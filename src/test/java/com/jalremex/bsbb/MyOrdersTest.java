/*
 * Acts on user 1001's orders from the orders tab and from order details, then reads the server's
 * order records to see what changed. order returns the stored JsonObject itself, so a test can
 * change it before a screen loads or before an action runs, and the server then answers from the
 * changed record. Tabs are tapped by their indicator title, and listed counts the orders the
 * adapter holds rather than the rows on screen.
 */
package com.jalremex.bsbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.serve.ApplyRefundUI;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jalremex.bsbb.model.bean.OrderListBean;
import com.jalremex.bsbb.ui.MainActivity;
import com.jalremex.bsbb.ui.order.CancelOrderActivity;
import com.jalremex.bsbb.ui.order.TheOrderDetailsActivity;
import com.tencent.mm.opensdk.openapi.WXStandIn;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Acting on my orders from the orders tab and from an order's details: the status tabs, remind,
 * confirm done, cancel, cancel with a refund, call the provider.
 */
public class MyOrdersTest extends AppTestCase {

    @Before
    public void signedIn() {
        signIn("tk-1001", "1001");
    }

    private JsonObject order(long id) {
        return server().store().find("orders", "id", String.valueOf(id));
    }

    private void ordersTab(String tab) {
        // Tabs are addressed as magic_indicator/ plus the title, with two-line titles written with
        // their newline.
        host.launch().tap("订单").tap("magic_indicator/" + tab);
    }

    private void details(String orderId) {
        host.open(new Intent(RuntimeEnvironment.getApplication(), TheOrderDetailsActivity.class).putExtra("orderId", orderId));
    }

    /** The orders in the list of the tab shown. */
    private int listed() {
        RecyclerView list = (RecyclerView) host.find("rv_order_serve");
        // Counts the adapter's data, so rows that are off screen still count.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void eachStatusTabListsItsOrdersFromTheServer() {
        ordersTab("待操作");
        // 待操作 lists 1 order, the two-line tab lists 4, and 全部 lists 10. Going back to 待操作 must
        // load 1 again.
        assertEquals(1, listed());
        assertTrue(host.texts().contains("去支付"));
        host.tap("magic_indicator/待完成\n待确认");
        assertEquals(4, listed());
        host.tap("magic_indicator/全部");
        assertEquals(10, listed());
        // the pager makes the first page's view again: it loads as before
        host.tap("magic_indicator/待操作");
        assertEquals(1, listed());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aReusedRowShowsNoLabelsOfTheOrderBefore() {
        // the rows of orders with a refund (5008, 5009) show the item's labels
        order(5009).addProperty("itemLabels", "");
        ordersTab("全部");
        RecyclerView list = (RecyclerView) host.find("rv_order_serve");
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        List<OrderListBean> orders = adapter.getData();
        int plain = 0, labelled = 0;
        while (!"5009".equals(orders.get(plain).getId())) plain++;
        while (!"5008".equals(orders.get(labelled).getId())) labelled++;
        // One view holder is bound first to 5008, which shows two labels, and then to 5009. The
        // label layout must be emptied on rebind rather than keep the two labels.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, labelled);
        ViewGroup labels = row.itemView.findViewById(R.id.label_layout);
        assertEquals(2, labels.getChildCount());
        adapter.bindViewHolder(row, plain);
        assertEquals(0, labels.getChildCount());
    }

    @Test
    public void aPartTheSellerRefundedLeavesTheOrdersButtons() {
        // 5000, in service: the seller refunded 30 of 99
        ordersTab("待完成\n待确认");
        RecyclerView list = (RecyclerView) host.find("rv_order_serve");
        // Scrolling to position 2 and settling makes the row's view exist. The row must show 空调清洗,
        // the refund text, and 确认完成 as its button text.
        list.scrollToPosition(2);
        host.settle();
        View row = list.getLayoutManager().findViewByPosition(2);
        assertEquals("空调清洗", ((TextView) row.findViewById(R.id.tv_serve_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_refund).getVisibility());
        assertEquals("确认完成", ((TextView) row.findViewById(R.id.tv_btn)).getText().toString());
    }

    @Test
    public void aPendingOrderIsPaidFromTheList() {
        ordersTab("待操作");
        WXStandIn.setPayConfirmed(true);
        // Paying from the list row settles order 5001 to status 2.
        host.tap("rv_order_serve/去支付");
        assertEquals(2, order(5001).get("status").getAsInt());
    }

    @Test
    public void remindingTellsTheProviderOnce() {
        ordersTab("待接单");
        // Reminding from the list and then from the details adds one each time, so remindCount
        // goes 1, then 2.
        host.tap("rv_order_serve/提醒接单");
        assertEquals(1, order(5002).get("remindCount").getAsInt());
        details("5002");
        host.tap("提醒接单");
        assertEquals(2, order(5002).get("remindCount").getAsInt());
    }

    @Test
    public void confirmingADoneServiceMovesItToReview() {
        ordersTab("待完成\n待确认");
        // Confirming 5003 moves it to status 5, and the tab's list drops from 4 orders to 3.
        host.tap("rv_order_serve/确认完成").tap("确认");
        assertEquals(5, order(5003).get("status").getAsInt());
        assertEquals(3, listed());
    }

    @Test
    public void aConfirmTheServerNoLongerAllowsShowsItsMessage() {
        details("5004");
        // The status changes only after the details screen loaded, so the screen still offers
        // confirm but the server refuses it. Dialog texts are read as well because the message
        // closes itself. The status stays 2.
        order(5004).addProperty("status", 2);
        host.tap("确认完成").tap("确认");
        // the message shows a moment, in a dialog that closes itself
        String shown = host.texts() + " " + host.newDialogTexts();
        assertTrue(shown, shown.contains("当前订单状态不能确认完成"));
        assertEquals(2, order(5004).get("status").getAsInt());
    }

    @Test
    public void anUnpaidOrderIsCancelledFromItsDetails() {
        details("5001");
        host.tap("cancelOrder");
        // Cancelling an unpaid order sets its status to -1.
        assertEquals(-1, order(5001).get("status").getAsInt());
    }

    @Test
    public void cancellingAPaidOrderAsksForARefund() {
        ordersTab("待接单");
        host.tap("rv_order_serve/取消订单").current(CancelOrderActivity.class);
        // The chosen reason and the typed note are stored in the order's refund object, and the
        // status becomes -1. Tapping 确定 returns to the main screen, whose tab then lists none.
        host.tap("计划有变，不想要了").type("whyEditext", "改天再约").tap("提交申请").tap("确认");
        JsonObject refund = order(5002).getAsJsonObject("refund");
        assertEquals("计划有变，不想要了", refund.get("reason").getAsString());
        assertEquals("改天再约", refund.get("note").getAsString());
        assertEquals(-1, order(5002).get("status").getAsInt());
        assertTrue(host.texts().contains("您的订单已取消，请注意查收退款"));
        host.tap("确定").current(MainActivity.class);
        assertEquals(0, listed());
    }

    @Test
    public void theProviderIsCalledFromAnOrder() {
        details("5003");
        // With permissions refused, nothing leaves the app. With them granted, a dial intent with
        // a tel: address is sent.
        host.grantPermissions = false;
        host.tap("makeAPhoneCallTextView").tap("确定");
        assertTrue(host.outside.isEmpty());
        host.grantPermissions = true;
        host.tap("makeAPhoneCallTextView").tap("确定");
        assertEquals(Intent.ACTION_DIAL, host.outside.get(0).getAction());
        assertTrue(host.outside.get(0).getData().toString().startsWith("tel:"));
    }

    @Test
    public void aTabTitleMeasuredBeforeItsTextIsOnlyItsPadding() {
        com.jalremex.bsbb.widget.PagerTitleView title = new com.jalremex.bsbb.widget.PagerTitleView(RuntimeEnvironment.getApplication());
        // Measured unbounded before any text is set, the title's width must equal its left plus
        // right padding.
        title.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(title.getPaddingLeft() + title.getPaddingRight(), title.getMeasuredWidth());
    }

    @Test
    public void theRefundScreenOpens() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), ApplyRefundUI.class));
        // The refund screen only has to open and show 退款.
        assertTrue(host.texts().contains("退款"));
    }
}
