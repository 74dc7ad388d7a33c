/*
 * Shows one service order and offers the actions that fit its status. initViews reads orderId from
 * the intent, registers with EventBus and sets up pull-to-refresh and the payment list. initData
 * asks OrderPresenter for the detail, and the presenter answers in showServeOrder. showServeOrder
 * caches the bean in orderDetails, fills the views and calls updateOrderStatus to set button
 * labels and visibility. onViewClicked acts on that cached bean, so every button does nothing
 * until the first detail has arrived. EventBus "refresh" strings and successful WeChat payment
 * results reload the order. onConfirm receives the amount entered in AddAmountDialog.
 */
package com.jalremex.bsbb.ui.order;

import com.jalremex.bsbb.util.ImageLoader;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.dialog.AddAmountDialog;
import com.hjq.dialog.InputCallback;
import com.hjq.dialog.bean.PayMoreListBean;
import com.hjq.dialog.bean.TheOrderDetailsBean;
import com.hjq.widget.CountdownLayoutView;
import com.hjq.widget.QMUIRadiusImageView;
import com.jalremex.bsbb.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.jalremex.bsbb.base.BaseMvpHttpActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.view.ServeOrderView;
import com.jalremex.bsbb.request.OrderPresenter;
import com.jalremex.bsbb.ui.adapter.PayMoreAdapter;
import com.jalremex.bsbb.ui.evaluation.AddEvaluationActivity;
import com.jalremex.bsbb.ui.refund.DetailsOfTheRefundActivity;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.WxHelper;
import com.app.ui.service.TheUserServiceDetailsActivity;
import lib.common.util.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */

public class TheOrderDetailsActivity extends BaseMvpHttpActivity<OrderPresenter>  implements ServeOrderView, InputCallback {


    /**
     * Order id from the "orderId" extra, passed to every presenter call; it stays null when the
     * extra is absent.
     */
    String orderId;

    /**
     * Latest detail from showServeOrder; it stays null until a non-null response arrives, and both
     * onViewClicked and updateRefundActions return early while it is null.
     */
    private TheOrderDetailsBean orderDetails;


    @BindView(R.id.nestedScrollView)
    SwipeRefreshLayout nestedScrollView;

    @BindView(R.id.serviceLogoImageView)
    ImageView serviceLogoImageView;



    @BindView(R.id.orderSerialNumberTextView)
    TextView orderSerialNumberTextView;

    @BindView(R.id.createTimeTextView)
    TextView createTimeTextView;

    @BindView(R.id.serviceNameTextView)
    TextView serviceNameTextView;

    @BindView(R.id.noteTextView)
    TextView noteTextView;

    @BindView(R.id.shopLogoImageView)
    QMUIRadiusImageView shopLogoImageView;

    @BindView(R.id.shopName)
    TextView shopName;

    @BindView(R.id.serviceAddressTextView)
    TextView serviceAddressTextView;

    @BindView(R.id.shopPhoneTextView)
    TextView shopPhoneTextView;

    @BindView(R.id.itemNumberTextView)
    TextView itemNumberTextView;

    @BindView(R.id.moneyTextView1)
    TextView moneyTextView1;

    @BindView(R.id.moneyTextView)
    TextView moneyTextView;

    @BindView(R.id.theFailureTimeTextView)
    CountdownLayoutView theFailureTimeTextView;

    @BindView(R.id.orderStateTextView)
    TextView orderStateTextView;

    @BindView(R.id.orderTypeTextView)
    TextView orderTypeTextView;

    @BindView(R.id.additionalPaymentTextView)
    TextView additionalPaymentTextView;

    @BindView(R.id.orderTextView)
    TextView orderTextView;

    @BindView(R.id.theDoorTimeTextView)
    TextView theDoorTimeTextView;

    @BindView(R.id.cancelOrder)
    TextView cancelOrder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.contactCustomerServiceTextView)
    TextView contactCustomerServiceTextView;

    /**
     * Created with no data in initViews; showServeOrder replaces its contents through setNewData.
     */
    private PayMoreAdapter adapter;
    /**
     * Rebuilt from scratch on each detail that has extra payments or a refund, so entries never
     * accumulate across reloads.
     */
    private List<PayMoreListBean> payMoreList;
    @BindView(R.id.horizontalLineTextView)
    View horizontalLineTextView;

    @BindView(R.id.makeAPhoneCallTextView)
    TextView makeAPhoneCallTextView;
    @BindView(R.id.shTime)
    TextView shTime;

    @BindView(R.id.serviceType)
    TextView serviceType;
    @BindView(R.id.yuan)
    TextView yuan;

    @BindView(R.id.tsnr)
    TextView tsnr;
    @BindView(R.id.moneyView)
    TextView moneyView;

    @Override
    protected int getTitleBarId() {
        return R.id.baseTopBar;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_order_details;
    }

    @Override
    protected void initViews() {
        // Registration is undone in onDestroy; between the two calls onRefresh receives every
        // posted event.
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("orderId");
        if (nestedScrollView != null) {
            // Pulling down reruns initData; showServeOrder turns the spinner off again.
            nestedScrollView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    initData();

                }
            });
        }
        // Passing null starts the list empty, since nothing is known before the first response.
        adapter = new PayMoreAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshServeOrder()
    {
        showMessage("已提醒商户接单，请您保持沟通畅通。");
    }

    @Override
    protected void initData() {
        // Called by swipe refresh and by onRefresh; the result arrives asynchronously in
        // showServeOrder, not as a return value.
        presenter.loadOrderDetail(orderId);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Subscribes to Object, so every event posted on the default bus reaches here on the main
     * thread. Strings other than "refresh" and every type except String and BaseResp are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Object event) {
        if(event instanceof String){
            if (!TextUtils.isEmpty((String) event)&&"refresh".equals(event)) {
                initData();
            }
        }else if(event instanceof BaseResp){
            // "finish" is posted for every BaseResp, before its type is checked. This subscriber
            // receives that String too, and since it is not "refresh" it changes nothing here.
            EventBus.getDefault().post("finish");
            BaseResp baseResp=(BaseResp) event;
            // Only WeChat payment responses matter. ERR_OK reloads the order so the new status
            // shows, a user cancel shows a toast, and any other error code is ignored.
            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                if(!TextUtils.isEmpty(orderId)){
                    switch (baseResp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:
                            initData();
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            showToast("支付已取消");
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void showServeOrder(TheOrderDetailsBean refundRecord) {
        // The spinner is stopped before the null check, so an empty response still ends the
        // refresh.
        if (nestedScrollView != null) {
            nestedScrollView.setRefreshing(false);
        }
        if(refundRecord==null){
            return;
        }
        // Status 1 and 2 choose the address label. Any other status leaves whatever text the label
        // already had.
        if(refundRecord.getStatus()==1){
            shTime.setText("上门地址");
        }else if(refundRecord.getStatus()==2){
            shTime.setText("服务地址");
        }
        // Must be stored before updateOrderStatus runs, because updateRefundActions reads
        // orderDetails and returns early when it is null.
        this.orderDetails=refundRecord;
        orderStateTextView.setText(refundRecord.getStatusDesc());
        ImageLoader.loadImage(serviceLogoImageView, refundRecord.getItemImg());

        serviceNameTextView.setText(refundRecord.getItemTitle());
        // An empty or null note shows a placeholder text in light grey (#D8D8D8), and a real note
        // shows in dark grey (#333333).
        noteTextView.setText(TextUtils.isEmpty(refundRecord.getNote()) ? "暂无备注消息。" : refundRecord.getNote());
        noteTextView.setTextColor(Color.parseColor(TextUtils.isEmpty(refundRecord.getNote()) ? "#D8D8D8" : "#333333"));
        // Without store data the shop name, address, phone and logo keep their previous contents.
        if(refundRecord.getStoreDTO()!=null){
            shopName.setText(refundRecord.getStoreDTO().getName());
            serviceAddressTextView.setText(refundRecord.getStoreDTO().getFinalAddress());
            shopPhoneTextView.setText(refundRecord.getStoreDTO().getPhone());
            ImageLoader.loadImage(shopLogoImageView, refundRecord.getStoreDTO().getAvatar());
        }

        orderSerialNumberTextView.setText(refundRecord.getOrderNo());
        createTimeTextView.setText(DateUtils.formatTime(DateUtils.PATTERN_DATE_TIME, refundRecord.getCreateTime()));
        // The price label depends on status and specification together. For example, status 2 with
        // specification 2 gives "到店定金", the in-store deposit label. Combinations outside 1 and 2
        // leave the label unchanged.
        if(refundRecord.getStatus()==1) {
            if (refundRecord.getSpecification() == 1) {
                serviceType.setText("上门价格");
            }else if(refundRecord.getSpecification() == 2){
                serviceType.setText("上门定金");
            }
        }else if(refundRecord.getStatus()==2)
        {
            if (refundRecord.getSpecification() == 1) {
                serviceType.setText("到店价格");
            }else if(refundRecord.getSpecification() == 2){
                serviceType.setText("到店定金");
            }
        }
        moneyTextView1.setText(StringUtils.formatPrice(refundRecord.getItemAmount()));
        // Unit 1 means per session (次), and any other value is shown as per hour.
        moneyView.setText("元/"+(refundRecord.getItemUnit()==1?"次":"小时"));
        moneyTextView.setText(StringUtils.formatPrice(refundRecord.getFinalAmount()));
        itemNumberTextView.setText("x " + refundRecord.getItemNum());
        theDoorTimeTextView.setText(refundRecord.getBookTime());
        updateOrderStatus(refundRecord);

        // The tips text is replaced only when there is at least one tip, with each tip followed by
        // a newline. With no tips, the view keeps its earlier text.
        if(refundRecord.getTips()!=null&&refundRecord.getTips().size()>0)
        {
            tsnr.setText("");
            for(int i=0;i<refundRecord.getTips().size();i++)
            {
                tsnr.append(refundRecord.getTips().get(i));
                tsnr.append("\n");
            }
        }

        // The original payment from getPay() comes first and the extra payments follow it. A
        // refund is added only when its type is 2, and it is flagged with setPayType(true). If
        // only a refund of another type exists, the list is set empty. If there are neither
        // payments nor a refund, the adapter keeps its old data.
        if ((refundRecord.getPayMoreList() != null && refundRecord.getPayMoreList().size() > 0) || refundRecord.getRefund() != null) {
            payMoreList = new ArrayList<>();

            if(refundRecord.getPayMoreList() != null && refundRecord.getPayMoreList().size()>0) {
                payMoreList.add(refundRecord.getPay());
                payMoreList.addAll(refundRecord.getPayMoreList());
            }
            if (refundRecord.getRefund() != null&&refundRecord.getRefund().getType()==2) {
                refundRecord.getRefund().setPayType(true);
                payMoreList.add(refundRecord.getRefund());
            }
            adapter.setNewData(payMoreList);
        }
    }

    /**
     * Each status sets only some views, and any view a case does not touch keeps its state from
     * the layout or an earlier call. For example, case 2 never sets orderTextView's visibility. A
     * status outside -1 to 5 changes nothing.
     */
    public void updateOrderStatus(TheOrderDetailsBean refundRecord) {
        switch (refundRecord.getStatus()) {
            case -1:
                horizontalLineTextView.setVisibility(View.VISIBLE);
                orderTextView.setVisibility(View.GONE);
                contactCustomerServiceTextView.setVisibility(View.GONE);
                additionalPaymentTextView.setVisibility(View.GONE);
                if(refundRecord.getRefund()!=null)
                {
                    orderTextView.setVisibility(View.GONE);
                    PayMoreListBean res=refundRecord.getRefund();
                    // For a closed order (-1), a refund with status 0 or -1 hides the
                    // refund-details button; any other refund status shows it.
                    if(res.getStatus() ==0||res.getStatus() ==-1)
                    {
                        cancelOrder.setText("退款详情");
                        cancelOrder.setVisibility(View.GONE);
                    }else{
                        cancelOrder.setText("退款详情");
                        cancelOrder.setVisibility(View.VISIBLE);
                    }
                }else{
                    cancelOrder.setVisibility(View.GONE);
                    theFailureTimeTextView.setVisibility(View.GONE);
                }
                break;
            case 1:
                additionalPaymentTextView.setVisibility(View.GONE);
                orderTextView.setText("去付款");
                theFailureTimeTextView.setVisibility(View.VISIBLE);
                yuan.setVisibility(View.VISIBLE);
                cancelOrder.setVisibility(View.GONE);
                // seconds left until the payment deadline
                long s=refundRecord.getPayDeadline()/1000-DateUtils.toMillis(DateUtils.getCurrentTime())/1000;
                // Both times are cut to whole seconds before subtracting. For example, a deadline
                // of 1,000,900,000 ms and a current time of 1,000,000,500 ms give 1,000,900 −
                // 1,000,000 = 900 s. A result of zero or less hides the countdown instead of
                // starting it.
                if(s>0)
                {
                    theFailureTimeTextView.setCountdownTime(s).start().setCountDownEndListener(new CountdownFinishListener(this));
                }else{
                    theFailureTimeTextView.setVisibility(View.GONE);
                }
                contactCustomerServiceTextView.setVisibility(View.GONE);
                // cancelOrder was hidden a few lines above and is shown again here, so it ends up
                // visible for status 1. updateRefundActions may then relabel it.
                cancelOrder.setVisibility(View.VISIBLE);
                updateRefundActions(refundRecord.getRefund());
                break;
            case 2:
                additionalPaymentTextView.setVisibility(View.VISIBLE);
                orderTextView.setText("提醒接单");
                orderTypeTextView.setText("已付价款到平台");
                cancelOrder.setVisibility(View.VISIBLE);
                updateRefundActions(refundRecord.getRefund());
                break;

            case 3:
                orderTextView.setText("确认完成");
                orderTextView.setVisibility(View.VISIBLE);
                cancelOrder.setText("申请退款");
                orderTypeTextView.setText("已付价款到平台");
                cancelOrder.setVisibility(View.VISIBLE);
                additionalPaymentTextView.setVisibility(View.VISIBLE);
                updateRefundActions(refundRecord.getRefund());
                break;
            case 4:
            case 5:
                // Statuses 4 and 5 share a case and are split by this check. Status 4 acts like 3,
                // except that it does not force orderTextView visible.
                if (refundRecord.getStatus() == 4) {
                    orderTextView.setText("确认完成");
                    cancelOrder.setText("申请退款");
                    orderTypeTextView.setText("已付价款到平台");
                    cancelOrder.setVisibility(View.VISIBLE);
                    additionalPaymentTextView.setVisibility(View.VISIBLE);
                    updateRefundActions(refundRecord.getRefund());
                } else {
                    orderTypeTextView.setText("服务方已收取价款");
                    cancelOrder.setVisibility(View.GONE);
                    additionalPaymentTextView.setVisibility(View.GONE);
                    orderTextView.setVisibility(View.VISIBLE);
                    // A buyer who has already reviewed the order gets "再来一单" (order again);
                    // otherwise the button leads to a review.
                    if(refundRecord.isWithCommentFromBuyer()){
                        orderTextView.setText("再来一单");

                    }else{
                        orderTextView.setText("去评价");
                    }
                    contactCustomerServiceTextView.setVisibility(View.GONE);
                    updateRefundActions(refundRecord.getRefund());
                }
                break;
        }
    }

    /**
     * 更新退款按钮列表
     */
    private void updateRefundActions(PayMoreListBean payMoreListBean) {
        // With a refund present, the additional-payment button is hidden and cancelOrder becomes a
        // visible "退款详情" (refund details) button. Customer service is shown unless the refund
        // status is 2. Both outcomes hold whatever the seller-partial-refund flag is.
        if (payMoreListBean == null ) {
            return;
        }
        if(orderDetails==null)
        {
            return;
        }
        additionalPaymentTextView.setVisibility(View.GONE);
        // The Boolean is checked for null before it is unboxed, so a missing flag falls to the
        // else branch instead of throwing.
        if (orderDetails.getSellerPartialRefund() != null&&(orderDetails.getSellerPartialRefund())) {
            if(payMoreListBean.getStatus()!=2)
            {
                contactCustomerServiceTextView.setVisibility(View.VISIBLE);
            }
            cancelOrder.setText("退款详情");

            cancelOrder.setVisibility(View.VISIBLE);
        }else{
            if(payMoreListBean.getStatus()!=2)
            {
                contactCustomerServiceTextView.setVisibility(View.VISIBLE);
            }
            cancelOrder.setText("退款详情");
            cancelOrder.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Bound by ButterKnife to these five ids. Taps before the first detail load are dropped by the
     * null check.
     */
    @OnClick({R.id.makeAPhoneCallTextView, R.id.additionalPaymentTextView, R.id.orderTextView, R.id.cancelOrder, R.id.contactCustomerServiceTextView})
    public void onViewClicked(View view) {
        if(orderDetails==null)
        {
            return;
        }
        switch (view.getId()) {
            case R.id.makeAPhoneCallTextView:
                // The number comes from the shop phone text shown on screen, so it is empty when
                // the detail had no store. CallPhoneDialogListener acts on the user's choice.
                showConfirmDialog("提示", "是否拨打" + (shopPhoneTextView.getText().toString().trim()) + "?", new CallPhoneDialogListener(this));
                break;
            case R.id.additionalPaymentTextView:
                // The dialog reports the entered amount back through this activity's onConfirm.
                AddAmountDialog addAmountDialog = new AddAmountDialog(getBaseActivity(), 1, "");
                addAmountDialog.setCallback(TheOrderDetailsActivity.this);
                addAmountDialog.show();
                break;
            case R.id.orderTextView:
                // The main button's action follows the status. Status 1 requests payment. Status 2
                // sends remindSeller with the cached user id. Status 5 opens either the service
                // page or the review screen. Statuses 3 and 4 ask for confirmation of completion.
                if (orderDetails.getStatus() == 1) {
                    presenter.requestPayment(orderId);
                }else if(orderDetails.getStatus()==2){
                    presenter.remindSeller(orderId, CacheManager.getInstance(TheOrderDetailsActivity.this).getString("user_id"));
                }else if(orderDetails.getStatus()==5)
                {
                    if(orderDetails.isWithCommentFromBuyer())
                    {
                        // orderDetails is already non-null here; the check matters for the
                        // StoreDTO, whose user id is sent as an extra. This screen closes after
                        // the service page opens.
                        if(orderDetails!=null&&orderDetails.getStoreDTO()!=null)
                        {
                            startActivity(new Intent(TheOrderDetailsActivity.this,TheUserServiceDetailsActivity.class).putExtra("id",orderDetails.getItemId()).putExtra("userId",orderDetails.getStoreDTO().getUserId()));

                            finish();
                        }else{
                            showToast("未知异常");
                        }
                    }else {
                        Intent intent = new Intent(getBaseActivity(), AddEvaluationActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("commentStyle", "2");
                        intent.putExtra("serviceName", orderDetails.getItemTitle());
                        getBaseActivity().startActivity(intent);
                    }
                }else if(orderDetails.getStatus()==3||orderDetails.getStatus()==4)
                {
                    showConfirmDialog("提示",
                            "您是否确认该服务已完成？\n服务价款将由平台支付至服务者", "确认", "取消", new CompleteOrderConfirmListener(this));
                }
                break;

            case R.id.cancelOrder:
                // An existing refund always opens refund details, carrying the displayed price
                // label and unit text. Without a refund, an unpaid order (status 1) is cancelled
                // directly through the presenter. Any other status opens CancelOrderActivity with
                // the item, price and quantity data.
                if(orderDetails.getRefund() != null) {
                    startActivity(new Intent(TheOrderDetailsActivity.this, DetailsOfTheRefundActivity.class).putExtra("id",orderDetails.getRefund().getId()).putExtra("smdj",serviceType.getText().toString())
                            .putExtra("moneyView",moneyView.getText().toString()));
                }else{
                    if(orderDetails.getStatus() == 1) {
                        presenter.cancelOrder(orderId);
                    }else {
                        startActivity(new Intent(TheOrderDetailsActivity.this, CancelOrderActivity.class).putExtra("image",orderDetails.getItemImg()).putExtra("serviceName",orderDetails.getItemTitle()).putExtra("status",orderDetails.getStatus()).putExtra("specification",orderDetails.getSpecification()).putExtra("unit",orderDetails.getItemUnit()).putExtra("number",orderDetails.getItemNum()).putExtra("finalAmount",orderDetails.getFinalAmount()).putExtra("itemAmount",orderDetails.getItemAmount()).putExtra("orderId",orderId));
                    }
                }
                break;
            case R.id.contactCustomerServiceTextView:
                // The customer-service address is read from CacheManager under "customUrl" and
                // opened through WxHelper.
                WxHelper.openUrl(getActivityContext(),CacheManager.getInstance(getActivityContext()).getString("customUrl"));
                break;
        }
    }



    /**
     *追加金额
     */
    @Override
    public void onConfirm(String content) {
        // The entered amount is carried into PayMoreConfirmListener, which acts only if the user
        // confirms the dialog.
        showConfirmDialog("提示", "是否确认追加金额？", "确认", "取消", new PayMoreConfirmListener(this,content));
    }

}
