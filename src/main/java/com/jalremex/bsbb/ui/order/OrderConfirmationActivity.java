/*
 * Runs the order-confirmation step for one item. initData sends itemId, itemNum and style to
 * presenter.loadConfirmation, and showConfirmation then fills the shop, item, price, default
 * address and tips, and keeps the weekly availability for the time picker. The address can later
 * be replaced by an AddrItemBean arriving over EventBus, which is registered in initViews and
 * unregistered in onDestroy. Buying requires a non-zero addressId and bookingTime before
 * presenter.submitOrder runs; the getters expose the buyer, note, address, style and time through
 * OrderConfirmView. WeChat payment results and a "needPay" string arrive as events and lead to
 * TheOrderDetailsActivity for presenter.getOrderId().
 */
package com.jalremex.bsbb.ui.order;

import com.jalremex.bsbb.util.ImageLoader;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.widget.QMUIRadiusImageView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseMvpHttpActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.bean.AddrItemBean;
import com.jalremex.bsbb.model.bean.OrderConfirmationBean;
import com.jalremex.bsbb.request.ConfirmOrderPresenter;
import com.jalremex.bsbb.ui.location.AddressListUI;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.view.OrderConfirmView;
import com.jalremex.bsbb.widget.datetime.DateTimePickerDialog;

import java.util.Arrays;
import java.util.List;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 1.立即下单
 * 2.订单确认依赖选择时间
 * <p>
 * 订单确认
 */
public class OrderConfirmationActivity extends BaseMvpHttpActivity<ConfirmOrderPresenter> implements OrderConfirmView {

    /**
     * Clicking it opens AddressListUI only when style is 1; otherwise it does nothing.
     */
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_info)
    TextView userNameTextView;
    @BindView(R.id.tv_info2)
    TextView userPhoneTextView;
    @BindView(R.id.tv_info3)
    TextView userAddressTextView;
    @BindView(R.id.nameOfCommodityTextView)
    TextView nameOfCommodityTextView;
    @BindView(R.id.typePriceTextView)
    TextView typePriceTextView;
    @BindView(R.id.finalPriceTextView)
    TextView finalPriceTextView;
    @BindView(R.id.shopImageView)
    QMUIRadiusImageView shopImageView;
    @BindView(R.id.shopNameTextVeiw)
    TextView shopNameTextVeiw;
    @BindView(R.id.shopLogoImageView)
    ImageView shopLogoImageView;
    @BindView(R.id.cardVolumeTextView)
    TextView cardVolumeTextView;
    @BindView(R.id.numberTextView)
    TextView numberTextView;
    @BindView(R.id.moneyTextView)
    TextView moneyTextView;
    @BindView(R.id.payTextView)
    TextView payTextView;
    @BindView(R.id.theDoorOfTimeTextView)
    TextView theDoorOfTimeTextView;
    @BindView(R.id.selectTheAddressTextView)
    TextView selectTheAddressTextView;
    @BindView(R.id.noteEditext)
    EditText noteEditext;
    @BindView(R.id.selectTimeTextView)
    TextView selectTimeTextView;
    @BindView(R.id.rightArrowImageView)
    ImageView rightArrowImageView;
    @BindView(R.id.ts)
    TextView ts;
    @BindView(R.id.chooseTextView)
    TextView chooseTextView;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.yjt)
    ImageView yjt;

    /**
     * Zero means no address has been chosen. A default address from showConfirmation or an
     * AddrItemBean event sets it.
     */
    private long addressId;

    @Override
    protected void initViews() {

        // Style defaults to 1 when absent. Style 1 shows the door-visit labels with the arrow; any
        // other value shows the in-store labels and hides the arrow.
        if (getIntent().getIntExtra("style", 1) == 1) {
            selectTheAddressTextView.setText("选择上门地址");
            theDoorOfTimeTextView.setText("选择上门时间");
            yjt.setVisibility(View.VISIBLE);
        } else {
            selectTheAddressTextView.setText("到店地址");
            theDoorOfTimeTextView.setText("选择到店时间");
            yjt.setVisibility(View.GONE);
        }

        // Registering here must stay paired with the unregister in onDestroy. Address and payment
        // events are delivered only while registered.
        EventBus.getDefault().register(this);
        // Created once and reused. The selectTime click fills its text and shows it.
        dialog = new DateTimePickerDialog(this);
        dialog.setListener(new SelectTimeListener(this));
    }

    /**
     * Zero means no time has been picked; validateInputs rejects it. This file only reads it.
     */
    long bookingTime;

    @Override
    public String getBookingTime() {
        // Returns the decimal string of the value, so "0" while unset.
        return bookingTime + "";
    }

    /**
     * 获取订单确认
     */
    @Override
    protected void initData() {
        //商品id
        String itemId = getIntent().getStringExtra("itemId");
        //购买数量
        String itemNum = getIntent().getStringExtra("itemNum");
        // Sent as text, e.g. style 2 becomes "2".
        String style = (getIntent().getIntExtra("style", 1)) + "";


        presenter.loadConfirmation(itemId, itemNum, style);

    }

    @Override
    public int getStyle() {
        return getIntent().getIntExtra("style", 1);
    }

    /**
     * 获取地址id
     */
    @Override
    public long getAddressId() {
        return addressId;
    }

    /**
     * 获取用户id
     */
    @Override
    public String getBuyerId() {
        // Read from CacheManager under "user_id"; nothing here checks that it is present.
        return CacheManager.getInstance(this).getString("user_id");
    }

    /**
     * 获取留言
     */
    @Override
    public String getNote() {
        // Trimmed, so a note of only spaces is sent as an empty string.
        return noteEditext.getText().toString().trim();
    }

    @Override
    public String getCouponId() {
        return null;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Subscribing to Object delivers every posted event type to this method, including the
     * "finish" strings this class posts; only AddrItemBean, BaseResp and "needPay" trigger
     * anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onMessageEvent(Object event) {
        if (event != null) {
            if (event instanceof AddrItemBean) {
                //选择地址
                AddrItemBean bean = (AddrItemBean) event;
                // Gender 1 appends "先生"; any other value appends "女士".
                userNameTextView.setText(bean.name + (bean.gender == 1 ? "先生" : "女士"));
                userPhoneTextView.setText(bean.phone);
                userAddressTextView.setText(bean.finalAddress);

                //隐藏选择地址提示
                chooseTextView.setVisibility(View.GONE);
                addressId = bean.id;
            } else if (event instanceof BaseResp) {
                //微信支付返回结果
                EventBus.getDefault().post("finish");
                BaseResp baseResp = (BaseResp) event;
                // Only payment responses are handled, and only when the presenter already holds an
                // order id; otherwise the screen stays open.
                if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    if (!TextUtils.isEmpty(presenter.getOrderId())) {
                        switch (baseResp.errCode) {
                            // Both cancel and success open order details for the same id and close
                            // this screen; the cancel path also shows a toast. Every other error
                            // code leaves the screen open.
                            case BaseResp.ErrCode.ERR_USER_CANCEL:
                                //用户取消
                                AppToast.showToast("支付已取消", false);
                                EventBus.getDefault().post("finish");
                                //进入订单详情
                                startActivity(new Intent(getBaseActivity(), TheOrderDetailsActivity.class).putExtra("orderId", presenter.getOrderId()));
                                finish();
                                break;
                            case BaseResp.ErrCode.ERR_OK:
                                //支付成功跳转到订单详情
                                startActivity(new Intent(getBaseActivity(), TheOrderDetailsActivity.class).putExtra("orderId", presenter.getOrderId()));
                                finish();
                                break;
                            default:
                                break;

                        }
                    }
                }
            } else if (event instanceof String) {
                String str = (String) event;
                // Any other string, such as "finish", is ignored here.
                if ("needPay".equals(str)) {
                    //跳转到订单详情页
                    EventBus.getDefault().post("finish");
                    startActivity(new Intent(getBaseActivity(), TheOrderDetailsActivity.class).putExtra("orderId", presenter.getOrderId()));
                    finish();
                }
            }
        }
    }

    @OnClick({R.id.addressLinearLayout, R.id.selectTimeLinearLayout, R.id.btn_buy, R.id.constraintLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.constraintLayout:
                if (getIntent().getIntExtra("style", 1) == 1) {
                    openPage(AddressListUI.class);
                }
                break;
            case R.id.selectTimeLinearLayout:
                // With null or empty weekTimes the picker is not shown and the click does nothing.
                if (weekTimes != null && weekTimes.size() > 0) {
                    String strWeek = "";
                    // Seven entries print "周一至周日". Otherwise the weekday names are joined with "、"
                    // and the trailing one is cut, e.g. two days give "A、B、" and then "A、B",
                    // followed by ":  " plus startTime "至" endTime.
                    if (weekTimes.size() == 7) {
                        strWeek = "周一至周日";
                    } else {
                        for (int i = 0; i < weekTimes.size(); i++) {
                            strWeek += StringUtils.getWeekdayName(weekTimes.get(i)) + "、";
                        }
                        if (StringUtils.isEmptyString(strWeek)) {
                            return;
                        }
                        int i = strWeek.length();
                        //去掉末尾的顿号
                        strWeek = strWeek.substring(0, i - 1);
                    }
                    strWeek = strWeek + ":  " + startTime + "至" + endTime;
                    dialog.setSelectedText(strWeek);
                    dialog.show();
                    return;
                }

                break;
            case R.id.btn_buy:
                //立即下单
                //判断信息是否完整
                if (validateInputs()) {
                    presenter.submitOrder();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 验证输入内容是否符合要求
     *
     * @return 返回是否合法
     */
    private boolean validateInputs() {
        // Address is checked before time, so when both are missing only the address toast appears.
        if (addressId == 0L) {
            showToast("请选择服务地址");
            return false;
        }

        if (bookingTime == 0) {
            showToast("请选择服务时间");
            return false;
        }

        return true;
    }

    @Override
    protected ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenter(this);
    }

    private List<Integer> weekTimes;
    private String startTime;
    private String endTime;

    //展示订单确认信息
    @SuppressLint("SetTextI18n")
    @Override
    public void showConfirmation(OrderConfirmationBean bean) {

        // A null seller leaves the shop avatar and name unset.
        if (bean.getSeller() != null) {
            //设置店铺头像
            ImageLoader.loadImage(shopImageView, bean.getSeller().getAvatar());
            //设置店铺名字
            shopNameTextVeiw.setText(bean.getSeller().getNick());
        }

        if (bean.getItem() != null) {
            //服务详情
            if (!TextUtils.isEmpty(bean.getItem().getImgs())) {
                // Only the first comma-separated image is loaded; splitting a non-empty string
                // always yields at least one element.
                List<String> split = Arrays.asList(bean.getItem().getImgs().split(","));
                if (split.size() > 0) {
                    ImageLoader.loadImage(shopLogoImageView, split.get(0));
                }
            }
            nameOfCommodityTextView.setText(bean.getItem().getTitle());
            String string = getIntent().getStringExtra("string");
            typePriceTextView.setText(string);
            String price = StringUtils.formatPrice(bean.getFinalPrice());
            // The intent's "string" prefix is followed by ￥, the formatted final price, and "次"
            // for unit 1 or "小时" for any other unit.
            typePriceTextView.setText(string + "￥" + price + (bean.getItem().getUnit() == 1 ? "次" : "小时"));
            finalPriceTextView.setText(price + "元");

            //展示选择的数量
            moneyTextView.setText(price);
            payTextView.setText("支付价款：¥" + price);
            numberTextView.setText("x" + bean.getItem().getItemNum());

            //获取服务时间
            weekTimes = bean.getItem().getWeekTime();
            startTime = bean.getItem().getStartTime();
            endTime = bean.getItem().getEndTime();
        }

        // Runs whenever a confirmation is shown, so it replaces any address chosen earlier with
        // the default's id.
        if (bean.getDefaultAddress() != null) {
            //展示默认地址
            AddrItemBean defaultAddress = bean.getDefaultAddress();
            userNameTextView.setText(defaultAddress.getName() + (defaultAddress.getGender() == 1 ? "先生" : "女士"));
            userPhoneTextView.setText(defaultAddress.getPhone());
            userAddressTextView.setText(defaultAddress.getProvince() + defaultAddress.getCity() + defaultAddress.getDistrict() + defaultAddress.getDetail());
            //隐藏选择地址提示
            chooseTextView.setVisibility(View.GONE);
            addressId = defaultAddress.getId();
        }

        //底部温馨提示
        if (bean.getTips() != null) {
            // Appends to the existing text, one tip per line, so a repeat call adds the tips again
            // below the earlier ones.
            for (int i = 0; i < bean.getTips().size(); i++) {
                ts.append(bean.getTips().get(i));
                ts.append("\n");
            }
        }

    }

    private DateTimePickerDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirmation;
    }

    @Override
    protected int getToolbarId() {
        return R.id.tl_head;
    }
}
