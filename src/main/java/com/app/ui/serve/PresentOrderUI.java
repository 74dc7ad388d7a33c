/*
 * Drives the order confirmation screen for one service item, picked by the itemId extra. initData
 * sets up the date-time picker and calls refreshOrder to load the order preview. The quantity
 * buttons and the chosen address change the state that submitOrder sends when it creates the
 * order; the address is handed over through the cached "orderAddress" object read in onResume.
 * Network replies go to OrderInitCallback, OrderCreateCallback and OrderPayCallback, which get
 * this screen and can reach its package-private fields. A WeChat pay result comes back as an
 * EventBus BaseResp and is acted on only while orderId is positive.
 */
package com.app.ui.serve;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.bean.AddrItemBean;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.ui.location.AddressListUI;
import com.jalremex.bsbb.util.Logger;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.util.WxHelper;
import com.jalremex.bsbb.widget.LoadingDialogUtil;
import com.jalremex.bsbb.widget.datetime.DateTimePickerDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 提交订单
 */
public class PresentOrderUI extends BaseActivity {

    ImageView backButton;
    TextView titleView;
    LinearLayout timeLayout;
    ImageView shareButton;
    ImageView itemImageView;

    TextView addressNameText;
    TextView addressDetailText;
    TextView addressHint;

    TextView sellerNameText;
    TextView titleText;
    TextView priceLabelText;
    TextView priceText;
    TextView unitText;
    TextView minusButton;
    TextView quantityText;
    TextView plusButton;
    TextView totalLabelText;
    TextView payAmountText;
    TextView bookingTimeText;
    TextView payHintText;
    EditText noteInput;

    Button submitButton;
    ConstraintLayout addressLayout;
    ConstraintLayout serviceDetailLayout;
    TextView finalPriceText;
    LinearLayout weekLayout;
    TextView text12;
    TextView text13;


    /**
     * Read from the "itemId" extra, with -1 when the extra is missing. It is sent as it stands to
     * both initOrder and createOrder.
     */
    int itemId;
    /**
     * The quantity. The minus button keeps it at 1 or more, and the value goes to initOrder and
     * createOrder.
     */
    int itemNum = 1;
    /**
     * The chosen service time. 0 means none has been chosen, and submitOrder then refuses to send.
     */
    long bookingTime;
    DateTimePickerDialog timeDialog;
    /**
     * Created in initData, so it posts to the looper of the thread that ran initData. It queues
     * the quantity runnables and is dropped in onDestroy.
     */
    Handler handler;
    /**
     * Id of the address taken over in onResume. While it is 0, submitOrder stops at the address
     * check.
     */
    long addressId;
    /**
     * The order being paid. While it is -1 or any value of 0 or less, onMessageEvent ignores pay
     * results.
     */
    long orderId;
    /**
     * startDate and endDate are appended to the picker text as the range "startDate至endDate".
     */
    String startDate;
    String endDate;
    /**
     * Week-day numbers named in the picker text. If it is null or empty, tapping the time row does
     * nothing.
     */
    List<Integer> selectedWeekDays;
    String itemInfo;
    /**
     * The unit price (or deposit) as formatted by OrderInitCallback; the totals multiply it.
     */
    String unitPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_present_order;
    }

    /**
     * The callback is given the order id along with this screen.
     */
    void payOrder(long orderId) {
        // The loading dialog is shown before the pay request goes out, in the same way as for the
        // preview and create requests.
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        // The reply gets this orderId as an argument, so it stays tied to this id even if a later
        // submit resets the field to -1.
        Call payCall = ApiFactory.getHttpAPI().payOrder(orderId);
        HttpRequestManager.getInstance().execute(this, payCall,
                new OrderPayCallback(this, orderId));
    }

    /**
     * Checks the address first, then the time, and shows a toast for the first one missing without
     * sending anything. For example, with an address chosen but bookingTime still 0, only the
     * "please select service time" toast appears. Otherwise it builds the createOrder body.
     */
    private void submitOrder() {
        if (addressId == 0) {
            AppToast.showToast("请选择服务地址", false);
            return;
        }
        if (bookingTime == 0) {
            AppToast.showToast("请选择服务时间", false);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // buyerId is the cached "user_id" string, while the other ids in the map are numbers.
        params.put("buyerId", CacheManager.getInstance(this).getString("user_id"));
        params.put("buyerAddressId", addressId);
        params.put("itemId", itemId);
        params.put("itemNum", itemNum);
        params.put("bookingTime", bookingTime);
        // The note key is added only when the input passes the StringUtils emptiness check, so an
        // empty box sends no note key at all.
        if (!StringUtils.isEmptyString(noteInput.getText().toString())){
            params.put("note", noteInput.getText().toString());
        }
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        Call placeOrderCall = ApiFactory.getHttpAPI().createOrder(params);
        HttpRequestManager.getInstance().execute(this, placeOrderCall,
                new OrderCreateCallback(this));
    }

    /**
     * Requests the order preview for the current itemId and itemNum with the loading dialog shown.
     * OrderInitCallback gets the reply.
     */
    void refreshOrder() {
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        Call loadItemCall = ApiFactory.getHttpAPI().initOrder(itemId, itemNum);
        HttpRequestManager.getInstance().execute(this, loadItemCall,
                new OrderInitCallback(this));
    }

    @Override
    protected void initData() {
        // Handler() with no arguments uses the current thread's looper.
        handler = new Handler();
        // Paired with unregister in onDestroy. Without it, onMessageEvent would never receive pay
        // results.
        EventBus.getDefault().register(this);
        itemId = getIntent().getIntExtra("itemId",-1);

        timeDialog = new DateTimePickerDialog(this);
        timeDialog.setListener(new PresentOrderPickerCallback(this));
        // Starting at -1 keeps pay results ignored until a positive order id is stored.
        orderId = -1;
        refreshOrder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears an address that was handed over but never read, so it cannot fill the next order
        // screen's onResume.
        CacheManager.getInstance(this).remove("orderAddress");
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler = null;
        }
    }

    /**
     * Runs on the main thread for every BaseResp posted to the bus, and every one is logged. Only
     * WeChat pay responses are acted on, and only while orderId is above 0, and among those only
     * the OK and user-cancel codes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp baseResp){
        Logger.getInstance().error("baseResp="+baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (orderId > 0) {
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        // On success the order page opens with this orderId. Then a refresh
                        // runnable is posted on backButton with a 500 ms delay.
                        WxHelper.openPageWithParam(this, getString(R.string.wx_order_id),
                                "loadUrl", "http://h5.shop.example/#/userOrder?id=" + orderId);
                        backButton.postDelayed(new PresentOrderRefreshRunnable(this), 500);
                        break;
                    // The order page still opens on a cancel so the unpaid order stays reachable.
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        AppToast.showToast("支付已取消",false);
                        WxHelper.openPageWithParam(this, getString(R.string.wx_order_id),
                                "loadUrl", "http://h5.shop.example/#/userOrder?id=" + orderId);
                        // Same 500 ms delay as the success path, but it posts
                        // PresentOrderRetryRunnable instead.
                        backButton.postDelayed(new PresentOrderRetryRunnable(this), 500);
                        break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up an address that the list screen cached under "orderAddress", shows it and
        // stores its id. It then removes the cache entry so each handed-over address is applied
        // only once.
        if (CacheManager.getInstance(this).getObject("orderAddress") != null) {
            AddrItemBean addressItem = (AddrItemBean)CacheManager.getInstance(this).getObject("orderAddress");
            addressNameText.setText(addressItem.name + " " + addressItem.phone);
            addressDetailText.setText(addressItem.province + addressItem.city + addressItem.district + addressItem.detail);
            addressHint.setVisibility(View.GONE);
            addressId = addressItem.id;
            CacheManager.getInstance(this).remove("orderAddress");
        }
    }

    @Override
    protected void initListeners() {
        setOnClick(backButton);
        setOnClick(timeLayout);
        setOnClick(submitButton);
        setOnClick(minusButton);
        setOnClick(plusButton);
        setOnClick(addressLayout);
        setOnClick(serviceDetailLayout);
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.back_button);
        titleView = (TextView) findView(R.id.title_text);
        titleView.setText("提交订单");
        timeLayout = (LinearLayout) findView(R.id.layout_time);
        shareButton = (ImageView) findView(R.id.share_button);
        itemImageView = (ImageView) findView(R.id.share_btn);

        addressNameText = (TextView) findView(R.id.name_text);
        addressDetailText = (TextView) findView(R.id.address_text);
        addressHint = (TextView) findView(R.id.address_hint_text);

        sellerNameText = (TextView) findView(R.id.text_1);
        titleText = (TextView) findView(R.id.text_2);
        priceLabelText = (TextView) findView(R.id.text_3);
        priceText = (TextView) findView(R.id.text_4);
        unitText = (TextView) findView(R.id.text_5);
        minusButton = (TextView) findView(R.id.minus_button);
        quantityText = (TextView) findView(R.id.minus_num);
        plusButton = (TextView) findView(R.id.plus_button);
        totalLabelText = (TextView) findView(R.id.text_7);
        payAmountText = (TextView) findView(R.id.text_8);
        bookingTimeText = (TextView) findView(R.id.text_9);
        payHintText = (TextView) findView(R.id.text_10);

        noteInput = (EditText) findView(R.id.note_input);
        submitButton = (Button) findView(R.id.submit_button);
        addressLayout = (ConstraintLayout) findView(R.id.layout_address);
        serviceDetailLayout = (ConstraintLayout) findView(R.id.layout_service_detail);
        finalPriceText = (TextView) findView(R.id.text_11);
        weekLayout = (LinearLayout) findView(R.id.layout_week);
        text12 = (TextView) findView(R.id.text_12);
        text13 =(TextView) findView(R.id.text_13);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                goBack();
                break;
            case R.id.layout_time:
                // The picker opens only after selectedWeekDays has entries, because its text is
                // built from them.
                if (selectedWeekDays != null && selectedWeekDays.size() > 0) {
                    String selectText = "";
                    // All seven days collapse into one label. Otherwise each name is followed by
                    // "、" and the last separator is cut off, so for two days the text is
                    // name1、name2.
                    if (selectedWeekDays.size() == 7) {
                        selectText = "周一至周日";
                    } else {
                        for (int i = 0; i < selectedWeekDays.size(); i++) {
                            selectText += StringUtils.getWeekdayName(selectedWeekDays.get(i)) + "、";
                        }
                        if (StringUtils.isEmptyString(selectText)) {
                            return;
                        } else {
                            selectText = selectText.substring(0, selectText.length() - 1);
                        }
                    }
                    // The day text, two spaces and the date range are set on the dialog before it
                    // is shown.
                    selectText = selectText + ":  " + startDate + "至" + endDate;
                    timeDialog.setSelectedText(selectText);
                    timeDialog.show();
                }
                break;
            case R.id.layout_address:
                openActivity(AddressListUI.class);
                break;
            case R.id.minus_button:
                // Clamped at 1: pressing minus at 1 keeps 1 but still posts a price runnable.
                itemNum = itemNum > 1 ? itemNum -1 : 1;
                handler.post(new PriceRefreshRunnable(this));
                break;
            case R.id.plus_button:
                itemNum = itemNum + 1;
                // The quantity has no upper bound here. The price update is posted to the handler
                // instead of running inline.
                handler.post(new PriceUpdateRunnable(this));
                break;
            case R.id.submit_button:
                // Reset before every submit, so pay results are ignored until a new positive id is
                // stored.
                orderId = -1;
                submitOrder();
                break;
            case R.id.layout_service_detail:
                // Opens the item's detail page for the current itemId.
                WxHelper.openPageWithParam(this, getString(R.string.wx_order_id),
                        "loadUrl", "http://h5.shop.example/#/serverDetail?id="+itemId);
                break;
        }
    }
}
