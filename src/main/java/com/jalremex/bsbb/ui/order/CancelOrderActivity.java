/*
 * Shows the cancel-order screen. The item summary is filled from intent extras, and then the
 * presenter is asked to load the order named by the "orderId" extra. showOrderDetails, the
 * OrderDetailsView callback, stores the returned bean and fills the payment list and the bottom
 * total. The confirm click and refreshOrder both read that stored bean and do nothing until it is
 * set. The adapter built in initViews must exist before showOrderDetails runs, because that method
 * hands the adapter its list.
 */
package com.jalremex.bsbb.ui.order;

import com.jalremex.bsbb.util.ImageLoader;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.dialog.bean.PayMoreListBean;
import com.hjq.dialog.bean.TheOrderDetailsBean;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseMvpHttpActivity;
import com.jalremex.bsbb.request.RefundPresenter;
import com.jalremex.bsbb.ui.adapter.PayMoreAdapter;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.view.OrderDetailsView;

import java.util.ArrayList;
import java.util.List;


public class CancelOrderActivity extends BaseMvpHttpActivity<RefundPresenter> implements OrderDetailsView {
    @BindView(R.id.serviceLogoImageView)
    ImageView serviceLogoImageView;
    @BindView(R.id.serviceNameTextView)
    TextView serviceNameTextView;
    @BindView(R.id.moneyTextView1)
    TextView moneyTextView1;
    @BindView(R.id.moneyView)
    TextView moneyView;
    @BindView(R.id.itemNumberTextView)
    TextView itemNumberTextView;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.whyEditext)
    EditText whyEditext;
    /**
     * Starts with null data, so no payment rows appear until showOrderDetails supplies a list.
     */
    private PayMoreAdapter adapter;
    //默认填一个取消原因
    String cancelReason = "计划有变，不想要了";
    /**
     * Rebuilt on each showOrderDetails call that has extra payments or a refund; otherwise the
     * adapter keeps whatever it last received.
     */
    private List<PayMoreListBean> payMoreList;
    @BindView(R.id.smdj)
    TextView smdj;
    @BindView(R.id.finalAmountTextView)
    TextView finalAmountTextView;

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        radioGroup.setOnCheckedChangeListener(new CancelReasonSelectListener(this));

        //支付明细
        adapter = new PayMoreAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 根据订单状态弹窗提示取消结果
     */
    @Override
    public void refreshOrder() {
        //订单数据为空不弹窗
        if (orderDetails == null) {
            return;
        }
        // Status 2 gets the message that the order is cancelled and the refund is on its way; any
        // other status says the request was sent to the merchant and is pending.
        showDialog(orderDetails.getStatus() == 2 ? "您的订单已取消，请注意查收退款" : "您的取消订单申请已发送至商户，\n待处理。请与商户保持沟通并注意状态变更。", new CancelOrderDismissListener(this));
    }

    @Override
    protected void initData() {
        ImageLoader.loadImage(serviceLogoImageView, getIntent().getStringExtra("image"));
        serviceNameTextView.setText(getIntent().getStringExtra("serviceName"));
        // Each missing extra defaults to 1, so an intent without status or specification shows the
        // door-visit price label.
        int status = getIntent().getIntExtra("status", 1);
        int specification = getIntent().getIntExtra("specification", 1);
        int unit = getIntent().getIntExtra("unit", 1);
        String number = getIntent().getStringExtra("number");
        String itemAmount = getIntent().getStringExtra("itemAmount");
        // For example, status 2 with specification 2 gives "到店定金". A status or specification
        // outside 1–2 leaves smdj with its layout text.
        if (status == 1) {
            //上门
            if (specification == 1) {
                smdj.setText("上门价格");
            } else if (specification == 2) {
                smdj.setText("上门定金");
            }
        } else if (status == 2) {
            //到店
            if (specification == 1) {
                smdj.setText("到店价格");
            } else if (specification == 2) {
                smdj.setText("到店定金");
            }
        }
        moneyTextView1.setText(StringUtils.formatPrice(itemAmount));
        // Unit 1 gives "元/次"; any other value gives "元/小时".
        moneyView.setText("元/" + (unit == 1 ? "次" : "小时"));
        itemNumberTextView.setText("x " + number);

        // This total comes from the intent and shows at once; moneyTextView later receives the
        // amount from the loaded order details.
        finalAmountTextView.setText("￥" + StringUtils.formatPrice(getIntent().getStringExtra("finalAmount")));

        // orderDetails stays null, and both dialogs stay disabled, until showOrderDetails receives
        // a non-null bean.
        presenter.loadRefundOrder(getIntent().getStringExtra("orderId"));
    }

    @OnClick({R.id.confirmTextView, R.id.moneyView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmTextView:
                //订单数据为空不弹窗
                if (orderDetails == null) {
                    return;
                }
                // Status 2 asks whether to cancel and refund. Any other status tells the user the
                // merchant has accepted the order and must be contacted to cancel.
                // CancelOrderConfirmListener handles the buttons.
                showConfirmDialog("提示", orderDetails.getStatus() == 2 ? "是否取消订单并退款？" : "您当前的订单商户已接单，\n请联系商户确认取消订单并退款。谢谢！", "确认", "取消", new CancelOrderConfirmListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected RefundPresenter createPresenter() {
        return new RefundPresenter(this);
    }

    /**
     * Holds the last non-null bean from showOrderDetails; refreshOrder and the confirm click
     * return early while it is null.
     */
    private TheOrderDetailsBean orderDetails;

    /**
     * 展示订单详情
     */
    @Override
    public void showOrderDetails(TheOrderDetailsBean detailsBean) {
        // A null bean leaves the stored details, the list and the totals as they were.
        if (detailsBean == null) {
            return;
        }
        orderDetails = detailsBean;
        // Worked case: with two extra payments and a refund, the list becomes [pay, extra1,
        // extra2, refund], which is 4 rows. With only a refund it is [refund]. With neither, the
        // adapter is not touched.
        if ((detailsBean.getPayMoreList() != null && detailsBean.getPayMoreList().size() > 0) || detailsBean.getRefund() != null) {
            payMoreList = new ArrayList<>();
            if (detailsBean.getPayMoreList() != null && detailsBean.getPayMoreList().size() > 0) {
                // The base payment is listed only when extra payments exist, and it always comes
                // first.
                payMoreList.add(detailsBean.getPay());
                payMoreList.addAll(detailsBean.getPayMoreList());
            }
            if (detailsBean.getRefund() != null) {
                // This flag is set on the bean returned by getRefund() itself, before it is
                // appended as the last row.
                detailsBean.getRefund().setPayType(true);
                payMoreList.add(detailsBean.getRefund());
            }
            adapter.setNewData(payMoreList);
        }

        //底部填充价格显示
        moneyTextView.setText(StringUtils.formatPrice(detailsBean.getFinalAmount()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.moneyTextView)
    TextView moneyTextView;
}
