/*
 * Shows the details of one service. The screen reads the service id from the intent and the cached
 * location, then asks ServicePresenter for four things: the service, its evaluations, the seller's
 * store and a publish summary. The presenter answers through the show callbacks, which fill the
 * bound views. The presenter also keeps the loaded service, which the store link, the order button
 * and the order confirmation read back. Ordering goes through TheUserServiceDialog, whose
 * onConfirm remembers the chosen count and style and opens OrderConfirmationActivity. String
 * events on the default EventBus either close the screen or put off the order dialog until the
 * screen resumes.
 */
package com.app.ui.service;

import util.text.number.format.NumberUtils;

import com.jalremex.bsbb.util.ImageLoader;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.dialog.ImagePreviewDialog;
import com.hjq.dialog.MessageDialog;
import com.hjq.dialog.ServiceOrderCallback;
import com.hjq.dialog.TheUserServiceDialog;
import com.hjq.dialog.bean.ServePublishResultUIBean;
import com.hjq.dialog.bean.TheUserServicelistBean;
import com.hjq.widget.QMUIRadiusImageView;
import com.hjq.widget.qmui.QMUIFloatLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.willy.ratingbar.ScaleRatingBar;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseMvpHttpActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.bean.EvaluationListBean;
import com.hjq.dialog.bean.StoreHomePageBean;
import com.jalremex.bsbb.request.ServicePresenter;
import com.jalremex.bsbb.ui.adapter.ImageAdapter;
import com.jalremex.bsbb.ui.evaluation.AddEvaluationActivity;
import com.jalremex.bsbb.ui.evaluation.EvaluationListActivity;
import com.jalremex.bsbb.ui.order.OrderConfirmationActivity;
import com.jalremex.bsbb.ui.store.StoreHomePageActivity;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.view.ServiceView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail screen for one service, opened with the service "id" and seller "userId" extras. The
 * presenter reports back through the ServiceView callbacks, and the order dialog reports back
 * through onConfirm.
 */
public class TheUserServiceDetailsActivity extends BaseMvpHttpActivity<ServicePresenter> implements ServiceView, ServiceOrderCallback {
    @BindView(R.id.name_text_view)
    TextView nameTextView;
    @BindView(R.id.shop_icon_image_view)
    QMUIRadiusImageView shopIconImageView;
    @BindView(R.id.shop_name_text_veiw)
    TextView shopNameTextVeiw;
    @BindView(R.id.has_the_service_text_view)
    TextView hasTheServiceTextView;
    @BindView(R.id.the_heat_text_view)
    TextView theHeatTextView;
    @BindView(R.id.theDoor_text_view)
    TextView theDoorTextView;
    @BindView(R.id.theDoor_the_price_text_view)
    TextView theDoorThePriceTextView;
    @BindView(R.id.icon_image_view)
    ImageView iconImageView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.process)
    TextView process;
    @BindView(R.id.theStore_text_view)
    TextView theStoreTextView;
    @BindView(R.id.district_and_distance_text_view)
    TextView districtAndDistanceTextView;
    @BindView(R.id.authType_text_view)
    TextView authTypeTextView;
    @BindView(R.id.sex_text_veiw)
    TextView sexTextVeiw;
    @BindView(R.id.toStore_address_view)
    TextView toStoreAddressView;
    @BindView(R.id.user_icon_image_view)
    QMUIRadiusImageView userIconImageView;
    @BindView(R.id.title_name_text_view)
    TextView titleNameTextView;
    @BindView(R.id.simple_rating_bar)
    ScaleRatingBar simpleRatingBar;
    @BindView(R.id.content_text_view)
    TextView contentTextView;
    @BindView(R.id.evaluation_text_view)
    TextView evaluationTextView;
    @BindView(R.id.period_of_time_view)
    TextView periodOfTimeView;
    @BindView(R.id.smsd_view)
    TextView smsdView;
    @BindView(R.id.arrival_price_view)
    TextView arrivalPriceView;
    @BindView(R.id.topPlaceTheOrder_text_view)
    TextView topPlaceTheOrderTextView;
    @BindView(R.id.line_stroke)
    TextView lineStroke;
    @BindView(R.id.arrival_price_type)
    TextView arrivalPriceType;
    @BindView(R.id.xlh_loading_view)
    View include1;
    @BindView(R.id.msg_text_view)
    TextView msgTextView;
    @BindView(R.id.no_evaluationTextView)
    TextView noEvaluationTextView;
    @BindView(R.id.picture_recyclerView)
    RecyclerView pictureRecyclerView;
    @BindView(R.id.evaluation_float_layout)
    QMUIFloatLayout evaluationFloatLayout;
    @BindView(R.id.features_layout)
    QMUIFloatLayout featuresLayout;
    @BindView(R.id.features_layout1)
    QMUIFloatLayout featuresLayout1;
    @BindView(R.id.features_layout2)
    QMUIFloatLayout featuresLayout2;
    @BindView(R.id.address_label_view)
    TextView dddzView;
    /**
     * Location strings read from the cache in initView. They go with the service id to
     * loadServiceInfo and are passed on to the store page.
     */
    private String longitude;
    private String latitude;
    /**
     * Taken from the "id" extra. It keys the service, evaluation and publish-summary loads and is
     * handed to the evaluation screens.
     */
    String serviceId;
    StoreHomePageBean shopInfo;
    /**
     * Inflated in initData from detail_header_layout. showPublishResult writes into it.
     */
    View headerView;
    /**
     * Null until showServiceInfo runs, so actions that need the title or images check it first.
     */
    TheUserServicelistBean serviceBean;
    @BindView(R.id.idCard_image_view)
    ImageView idCardImageView;
    /**
     * Holds "order" once that event string arrives. The next onResume with the service info loaded
     * opens the order dialog and clears it.
     */
    private String pendingAction;
    /**
     * Item count and style last confirmed in the order dialog, and fed back into the next dialog.
     * Before any confirmation they are null and 0.
     */
    private String itemNum;
    private int style;
    private int paddingHorizontal;//内边距
    private int paddingVertical;//内边距
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.serviceProcess)
    TextView serviceProcess;
    @BindView(R.id.serviceProcess1)
    TextView serviceProcess1;
    @BindView(R.id.serviceProcess2)
    TextView serviceProcess2;
    @BindView(R.id.serviceProcess3)
    TextView serviceProcess3;
    @BindView(R.id.serviceProcess4)
    TextView serviceProcess4;
    @BindView(R.id.userSimpleRatingBar)
    ScaleRatingBar userSimpleRatingBar;
    /**
     * Backs the horizontal picture strip. It is separate from the local adapter that
     * showEvaluations creates.
     */
    ImageAdapter pictureAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.the_user_service_details_layout;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar_layout;
    }

    /**
     * The presenter gets this activity as its ServiceView, so its results arrive in the show
     * methods below.
     */
    @Override
    protected ServicePresenter createPresenter() {
        return new ServicePresenter(this);
    }

    /**
     * Sets up state that initData and the show callbacks use: the chip padding, the cached
     * location, the service id and the picture strip.
     */
    @Override
    protected void initView() {
        // Padding for the tag chips built in showServiceInfo and showEvaluations: 5dp across and
        // 3dp down, converted to pixels for the screen density.
        paddingHorizontal = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 5);
        paddingVertical = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 3);
        // The location comes back from the cache as strings under "lat" and "lng". They are passed
        // on unchanged, never parsed here.
        latitude = CacheManager.getInstance(this).getString("lat");
        longitude = CacheManager.getInstance(this).getString("lng");
        serviceId = getIntent().getStringExtra("id");
        pictureRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data; showServiceInfo later fills it with the service's image list.
        pictureAdapter = new ImageAdapter(null);
        pictureRecyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(new ImageItemClickListener(this));
        // From here on, every String posted to the default bus reaches onFinish on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Starts four separate loads, and each result arrives through its own callback. The seller id
     * comes straight from the "userId" extra, not from the loaded service.
     */
    @Override
    protected void initData() {
        presenter.loadServiceInfo(serviceId,latitude,longitude);
        presenter.loadEvaluations(serviceId);
        presenter.loadStoreInfo(getIntent().getStringExtra("userId"));
        // Inflated before loadPublishResult is requested, because showPublishResult looks up its
        // views inside headerView. It is inflated with no parent.
        headerView = LayoutInflater.from(this).inflate(R.layout.detail_header_layout, null);
        presenter.loadPublishResult(serviceId);
    }

    /**
     * Receives every String posted to the default EventBus. "finish" closes the screen and "order"
     * is stored in pendingAction for onResume. An empty string or any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(String string) {
        if (TextUtils.isEmpty(string)||!"finish".equals(string)){
            if (TextUtils.isEmpty(string)||!"order".equals(string)){
                return;
            }
            pendingAction = string;
            return;
        }
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(pendingAction)||!pendingAction.equals("order")){
            return;
        }
        // If the service has not loaded yet, pendingAction stays set, so a later onResume tries
        // again.
        if (presenter.getServiceInfo()==null){
            return;
        }

        // The order is taken once, so coming back later does not open the dialog again.
        pendingAction = null;
        // itemNum and style hold the last choice confirmed in the dialog, or null and 0 before any
        // confirmation.
        TheUserServiceDialog theUserServiceDialog = new TheUserServiceDialog(this, presenter.getServiceInfo(),itemNum,style);
        theUserServiceDialog.setListener(this);
        theUserServiceDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so a closed screen hears no more events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Title bar right button. It opens the image preview with a share callback, but only once the
     * service has loaded and has a non-empty image string.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        if (serviceBean==null){
            return;
        }
        if (!TextUtils.isEmpty(serviceBean.getImgs())){
            ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(getActivity());
            imagePreviewDialog.setShareListener(new ShareDialogCallback(this));
            imagePreviewDialog.show();
        }
    }

    /**
     * Each case reads the loaded data it needs and returns early while that data is still null, so
     * a tap before loading does nothing.
     */
    @OnClick({R.id.simple_rating_bar, R.id.district_and_distance_text_view, R.id.arrival_price_type, R.id.topPlaceTheOrder_text_view, R.id.theStore_text_view,R.id.check_all_evaluation_view,R.id.back_foot_image_view,R.id.share_foot_image_view,R.id.collect_view,R.id.home_view,R.id.msg_text_view,R.id.more_evaluation_image_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_all_evaluation_view:
                // The full evaluation list is keyed by the same service id used to load this
                // screen.
                startActivity(new Intent(TheUserServiceDetailsActivity.this, EvaluationListActivity.class)
                        .putExtra("id",serviceId));
                break;
            case R.id.more_evaluation_image_view:
                if (serviceBean==null){
                    return;
                }
                // Opens AddEvaluationActivity with commentStyle "1", the service title and the
                // service id. The title is why serviceBean must be loaded.
                startActivity(new Intent(TheUserServiceDetailsActivity.this, AddEvaluationActivity.class).putExtra("commentStyle","1")
                        .putExtra("serviceName",serviceBean.getTitle())
                .putExtra("itemId",serviceId));
                break;
            case R.id.share_imageView:
                if (serviceBean==null){
                    return;
                }
                // Same preview-with-share flow as onRightClick, but with a ShareDialogListener as
                // the share callback.
                if (!TextUtils.isEmpty(serviceBean.getImgs())){
                    ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(getActivity());
                    imagePreviewDialog.setShareListener(new ShareDialogListener(this));
                    imagePreviewDialog.show();
                }
                break;
            case R.id.back_image_view:
                finish();
                break;
            case R.id.msg_textView:
                MessageDialog messageDialog = new MessageDialog(TheUserServiceDetailsActivity.this);
                // The message dialog's result goes to CallPermissionDialogListener, which is built
                // with this activity.
                messageDialog.setListener(new CallPermissionDialogListener(this));
                messageDialog.show();
                break;
            case R.id.the_store_textView:
                if (presenter.getServiceInfo()==null){
                    return;
                }
                // The store page gets the seller id from the loaded service and the same cached
                // location used for this screen.
                startActivity(new Intent(TheUserServiceDetailsActivity.this,StoreHomePageActivity.class)
                .putExtra("sellerId",presenter.getServiceInfo().getUserId())
                .putExtra("lat",latitude)
                        .putExtra("lng",longitude));
                break;
            case R.id.top_place_the_order_textView:
                if (presenter.getServiceInfo()==null){
                    return;
                }

                // Same dialog that onResume opens; its onConfirm callback comes back to this
                // activity.
                TheUserServiceDialog theUserServiceDialog = new TheUserServiceDialog(this, presenter.getServiceInfo(),itemNum,style);
                theUserServiceDialog.setListener(this);
                theUserServiceDialog.show();
                break;
        }
    }

    /**
     * Fills the main section from the loaded service and keeps it in serviceBean for the share,
     * preview and evaluation actions. A null result leaves the screen as it is.
     */
    @Override
    public void showServiceInfo(TheUserServicelistBean t) {
        if (t==null){
            return;
        }
        this.serviceBean = t;
        // The star string goes to NumberUtils.divide with "100" and one digit, and the result is
        // parsed as a float. An empty star shows zero, and a non-numeric result would make
        // Float.parseFloat throw NumberFormatException.
        if (!TextUtils.isEmpty(t.getStar())) {
            simpleRatingBar.setRating(Float.parseFloat(NumberUtils.divide(t.getStar(), "100",1)));
        } else {
            simpleRatingBar.setRating(0);
        }

        // style 1: door-to-door, 2: in store, 3: both
        if (t.getStyle()==2){
            arrivalPriceType.setVisibility(View.VISIBLE);
            arrivalPriceView.setVisibility(View.VISIBLE);
            theDoorTextView.setVisibility(View.GONE);
            theDoorThePriceTextView.setVisibility(View.GONE);
            // A deposit, when present, replaces the price and is always shown per time. Without
            // one, the price gets "/次" when the unit is 1 and "/小时" otherwise, so a price with
            // unit 2 reads ￥, the formatted price, then "/小时".
            if (TextUtils.isEmpty(t.getArrivalDeposit())){
                arrivalPriceView.setText("￥"+ StringUtils.formatPrice(t.getArrivalPrice())+(t.getArrivalUnit()==1?"/次":"/小时"));
                arrivalPriceType.setText("到店价格");
            }else {
                arrivalPriceView.setText("￥"+ StringUtils.formatPrice(t.getArrivalDeposit())+"/次");
                arrivalPriceType.setText("到店定金");
            }
            dddzView.setText("到店地址：");
        }else if (t.getStyle()==1){
            arrivalPriceType.setVisibility(View.GONE);
            arrivalPriceView.setVisibility(View.GONE);
            theDoorTextView.setVisibility(View.VISIBLE);
            theDoorThePriceTextView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(t.getDeposit())){
                theDoorThePriceTextView.setText("￥"+StringUtils.formatPrice(t.getPrice())+(t.getUnit()==1?"/次":"/小时"));
                theDoorTextView.setText("上门价格");
            }else {
                theDoorThePriceTextView.setText("￥"+StringUtils.formatPrice(t.getDeposit())+"/次");
                theDoorTextView.setText("上门定金");
            }
            dddzView.setText("上门地址：");
        }else if (t.getStyle()==3){
            arrivalPriceType.setVisibility(View.VISIBLE);
            arrivalPriceView.setVisibility(View.VISIBLE);
            theDoorTextView.setVisibility(View.VISIBLE);
            theDoorThePriceTextView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(t.getArrivalDeposit())){
                arrivalPriceView.setText("￥"+ StringUtils.formatPrice(t.getArrivalPrice())+(t.getArrivalUnit()==1?"/次":"/小时"));
                arrivalPriceType.setText("到店价格");
            }else {
                arrivalPriceView.setText("￥"+ StringUtils.formatPrice(t.getArrivalDeposit())+"/次");
                arrivalPriceType.setText("到店定金");
            }
            dddzView.setText("到店地址：");
            if (TextUtils.isEmpty(t.getDeposit())){
                theDoorThePriceTextView.setText("￥"+StringUtils.formatPrice(t.getPrice())+(t.getUnit()==1?"/次":"/小时"));
                theDoorTextView.setText("上门价格");
            }else {
                theDoorThePriceTextView.setText("￥"+StringUtils.formatPrice(t.getDeposit())+"/次");
                theDoorTextView.setText("上门定金");
            }
            dddzView.setText("服务地址：");
        }

        // Labels become chips from a comma-separated string; old chips are removed first, so a
        // repeated call replaces them. Empty pieces are skipped, so "a,,b" gives two chips, and
        // String.split drops trailing empties, so "a,b," also gives two.
        if (featuresLayout1!=null&&!TextUtils.isEmpty(t.getLabels())){
            featuresLayout1.removeAllViews();
            List<String> strings = Arrays.asList(t.getLabels().split(","));
            for (int i = 0; i < strings.size(); i++) {
                String s = strings.get(i);
                if (TextUtils.isEmpty(s)){
                    continue;
                }
                TextView textView = new TextView(this);
                textView.setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
                textView.setTextColor(Color.parseColor("#0096F3"));
                textView.setBackgroundResource(R.drawable.shape_service_features_bg);
                textView.setText(s);
                featuresLayout1.addView(textView);
            }
        }
        // Characteristics get the same chip treatment as the labels, going into featuresLayout.
        if (featuresLayout!=null&&!TextUtils.isEmpty(t.getCharacteristics())){
            featuresLayout.removeAllViews();
            List<String> strings = Arrays.asList(t.getCharacteristics().split(","));
            for (int i = 0; i < strings.size(); i++) {
                String s = strings.get(i);
                if (TextUtils.isEmpty(s)){
                    continue;
                }
                TextView textView = new TextView(this);
                textView.setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
                textView.setTextColor(Color.parseColor("#0096F3"));
                textView.setBackgroundResource(R.drawable.shape_service_features_bg);
                textView.setText(s);
                featuresLayout.addView(textView);
            }
        }
        // The first image becomes the cover and the whole list feeds the picture strip. The size
        // check matters: "," splits to an empty array, so no cover is loaded and the strip gets an
        // empty list.
        if (!TextUtils.isEmpty(t.getImgs())) {
            List<String> strings = Arrays.asList(t.getImgs().split(","));
                if (strings.size()>=1) {
                    ImageLoader.loadImage(iconImageView, strings.get(0));
                }
                pictureAdapter.setNewData(strings);
        }

        nameTextView.setText(t.getTitle());
        // District and distance are joined by " | ". The distance goes to NumberUtils.toKilometres
        // with "1000" and one digit.
        districtAndDistanceTextView.setText(t.getDistrict() + " | " + NumberUtils.toKilometres(t.getDistance(), "1000", 1));

        toStoreAddressView.setText(t.getFinalAddress());
        process.setText(t.getContent()==null?"":t.getContent());
        // A null or empty list clears the period text.
        List<Integer> weekTime = t.getWeekTime();
        if (weekTime!=null&&weekTime.size()>0){
            String weekTimeString = "";
            // Seven entries show the whole-week text. Otherwise each day's name from
            // StringUtils.getWeekdayName is followed by "、", so two days give name、name、 before
            // the cut below.
            if (t.getWeekTime().size() == 7) {
                weekTimeString = "周一至周日";
            } else {
                for (int i1=0;i1<t.getWeekTime().size();i1++){
                    weekTimeString+=StringUtils.getWeekdayName(t.getWeekTime().get(i1))+"、";
                }
                // The list is not empty here, so each day adds at least its "、" and this return is
                // not taken.
                if (StringUtils.isEmptyString(weekTimeString)){
                    return;
                }
                // Removes the last "、" that the loop added.
                weekTimeString =  weekTimeString .substring(0, weekTimeString.length() - 1);
            }
            // The time range follows the days as ":  ", the start time, "至", then the end time.
            periodOfTimeView.setText(weekTimeString + ":  " +t.getStartTime()
                    + "至" + t.getEndTime());
        }else {
            periodOfTimeView.setText("");
        }

        // getCoupon returns a Boolean, and null counts as no coupon, which hides the divider and
        // the coupon row.
        if (t.getCoupon()!=null&&t.getCoupon()) {
            lineStroke.setVisibility(View.VISIBLE);
            featuresLayout2.setVisibility(View.VISIBLE);
        } else {
            lineStroke.setVisibility(View.GONE);
            featuresLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the first evaluation as a preview, plus the total count from num. A null or empty
     * list shows the no-evaluation text instead, and the count is handled either way.
     */
    @Override
    public void showEvaluations(List<EvaluationListBean> t, String num) {
        if (t!=null&&t.size()>0) {
            EvaluationListBean evaluationListBean = t.get(0);
            ImageLoader.loadImage(userIconImageView,evaluationListBean.getAvatar());

            // Tags become orange chips in evaluationFloatLayout, one per entry, with the same
            // padding and size as the service chips.
            if (evaluationListBean.getTagList()!=null&&evaluationListBean.getTagList().size()>0){
                for (int i = 0 ; i< evaluationListBean.getTagList().size(); i++) {
                    TextView textView = new TextView(this);
                    textView.setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
                    textView.setTextColor(Color.parseColor("#FF6700"));
                    textView.setBackgroundResource(R.drawable.shape_evaluation_bg);
                    textView.setText(evaluationListBean.getTagList().get(i));
                    evaluationFloatLayout.addView(textView);
                }
            }
            contentTextView.setText(evaluationListBean.getComment());
            // The text is set before the check, so an empty comment is both written and hidden.
            if (TextUtils.isEmpty(evaluationListBean.getComment())){
                contentTextView.setVisibility(View.GONE);
            }else {
                contentTextView.setVisibility(View.VISIBLE);
            }

            titleNameTextView.setText(evaluationListBean.getNick());
            // Same star conversion as the service rating, showing zero when the star string is
            // empty.
            if (!TextUtils.isEmpty(evaluationListBean.getStar())) {
                String star = NumberUtils.divide(evaluationListBean.getStar(), "100", 1);
                userSimpleRatingBar.setRating(Float.parseFloat(star));
            } else {
                userSimpleRatingBar.setRating(0);
            }

            // This evaluation's images sit in a five-column grid with 5dp spacing.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            recyclerView.setFocusable(false);
            int spacing = ScreenUtils.dip2px(this, 5);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, spacing, false));
            // A local adapter with its own item layout, separate from the field pictureAdapter.
            // Its click listener is given this evaluation.
            ImageAdapter pictureAdapter = new ImageAdapter(R.layout.item_publish_layout,evaluationListBean.getImgList());
            pictureAdapter.setOnItemClickListener(new EvaluationImageClickListener(this,evaluationListBean));
            recyclerView.setAdapter(pictureAdapter);
            noEvaluationTextView.setVisibility(View.GONE);
        }else {
            noEvaluationTextView.setVisibility(View.VISIBLE);
        }

        // The count heading hides when num is empty or "0". Otherwise it reads 评价（num）, so num
        // "12" gives 评价（12）.
        if (TextUtils.isEmpty(num)||"0".equals(num)){
            evaluationTextView.setVisibility(View.GONE);
        }else {
            evaluationTextView.setVisibility(View.VISIBLE);
            evaluationTextView.setText("评价（"+num+"）");
        }
    }

    /**
     * Left empty, so appended pages of evaluations change nothing on this screen.
     */
    @Override
    public void appendEvaluations(List<EvaluationListBean> t, boolean isRefresh) {

    }

    /**
     * Fills the seller card and keeps the bean in shopInfo. A null store leaves the card
     * unchanged.
     */
    @Override
    public void showStoreInfo(StoreHomePageBean storeInfo) {
        if (storeInfo==null){
            return;
        }
        this.shopInfo = storeInfo;
        ImageLoader.loadImage(shopIconImageView,storeInfo.getAvatar());
        shopNameTextVeiw.setText(storeInfo.getName());
        // String concatenation binds tighter than the ternary, so an empty count shows a bare "0"
        // while "12" shows "12单".
        hasTheServiceTextView.setText(TextUtils.isEmpty(storeInfo.getOrderCount())?"0":storeInfo.getOrderCount()+"单");
        theHeatTextView.setText(storeInfo.getHeat());
        // Auth type 1 shows the personal label and any other value shows the enterprise label.
        // Gender works the same way: 1 picks the man icon, anything else the woman icon.
        if (storeInfo.getAuthType()==1){
            authTypeTextView.setText("个人");
        }else {
            authTypeTextView.setText("企业");
        }
        if (storeInfo.getGender()==1){
            sexTextVeiw.setBackgroundResource(R.drawable.man_icon_image_view);
        }else {
            sexTextVeiw.setBackgroundResource(R.drawable.woman_icon_image_view);
        }

    }


    /**
     * Fills the price summary inside headerView, not the bound activity views, since the locals
     * here shadow fields with the same names. Unlike showServiceInfo, a non-empty price wins over
     * the deposit, and an empty or "0" deposit shows "0".
     */
    @Override
    public void showPublishResult(ServePublishResultUIBean publishResultUIBean) {
        if (publishResultUIBean==null){
            return;
        }
        TextView nameTextView = headerView.findViewById(R.id.ui_title_text_view);
        ImageView iconImageView = headerView.findViewById(R.id.publish_image_view);
        TextView tourPriceTV = headerView.findViewById(R.id.tour_price_TV);
        TextView arrivalPriceView = headerView.findViewById(R.id.header_arrival_price_view);
        TextView theDoorTextView = headerView.findViewById(R.id.header_the_door_text_view);
        TextView unitsTextView = headerView.findViewById(R.id.units_text_view);
        TextView arrivalPriceType = headerView.findViewById(R.id.header_arrival_price_type);
        TextView arrivalUnit = headerView.findViewById(R.id.arrival_unit);


        nameTextView.setText(publishResultUIBean.getTitle());
        ImageLoader.loadImage(iconImageView,publishResultUIBean.getUrl());
        // All six price views start visible, so a style other than 1, 2 or 3 shows both pairs with
        // whatever text the layout holds.
        theDoorTextView.setVisibility(View.VISIBLE);
        unitsTextView.setVisibility(View.VISIBLE);
        tourPriceTV.setVisibility(View.VISIBLE);
        arrivalPriceView.setVisibility(View.VISIBLE);
        arrivalPriceType.setVisibility(View.VISIBLE);
        arrivalUnit.setVisibility(View.VISIBLE);

        // Style 1 shows the door price only. Its unit reads "元/次" for unit 1 and "元/小时" otherwise.
        if (publishResultUIBean.getStyle()==1){
            theDoorTextView.setVisibility(View.VISIBLE);
            unitsTextView.setVisibility(View.VISIBLE);
            tourPriceTV.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(publishResultUIBean.getPrice())){
                theDoorTextView.setText("上门价格：");
                tourPriceTV.setText(StringUtils.formatPrice(publishResultUIBean.getPrice()));
            }else {
                theDoorTextView.setText("上门定金：");
                if (TextUtils.isEmpty(publishResultUIBean.getDeposit())||"0".equals(publishResultUIBean.getDeposit())){
                    tourPriceTV.setText("0");
                }else {
                    tourPriceTV.setText(StringUtils.formatPrice(publishResultUIBean.getDeposit()));
                }
            }
            unitsTextView.setText(publishResultUIBean.getUnit()==1?"元/次":"元/小时");
            arrivalPriceView.setVisibility(View.GONE);
            arrivalPriceType.setVisibility(View.GONE);
            arrivalUnit.setVisibility(View.GONE);
        }else if (publishResultUIBean.getStyle()==2){
            theDoorTextView.setVisibility(View.GONE);
            unitsTextView.setVisibility(View.GONE);
            tourPriceTV.setVisibility(View.GONE);
            arrivalPriceView.setVisibility(View.VISIBLE);
            arrivalPriceType.setVisibility(View.VISIBLE);
            arrivalUnit.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(publishResultUIBean.getArrivalPrice())){
                arrivalPriceType.setText("到店价格：");
                arrivalPriceView.setText(StringUtils.formatPrice(publishResultUIBean.getArrivalPrice()));
            }else {
                arrivalPriceType.setText("到店定金：");
                if (TextUtils.isEmpty(publishResultUIBean.getArrivalDeposit())||"0".equals(publishResultUIBean.getArrivalDeposit())){
                    arrivalPriceView.setText("0");
                }else {
                    arrivalPriceView.setText(StringUtils.formatPrice(publishResultUIBean.getArrivalDeposit()));
                }
            }
            arrivalUnit.setText(publishResultUIBean.getArrivalUnit()==1?"元/次":"元/小时");
        }else if (publishResultUIBean.getStyle()==3){
            theDoorTextView.setVisibility(View.VISIBLE);
            unitsTextView.setVisibility(View.VISIBLE);
            tourPriceTV.setVisibility(View.VISIBLE);
            arrivalPriceView.setVisibility(View.VISIBLE);
            arrivalPriceType.setVisibility(View.VISIBLE);
            arrivalUnit.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(publishResultUIBean.getArrivalPrice())){
                arrivalPriceType.setText("到店价格：");
                arrivalPriceView.setText(StringUtils.formatPrice(publishResultUIBean.getArrivalPrice()));
            }else {
                arrivalPriceType.setText("到店定金：");
                if (TextUtils.isEmpty(publishResultUIBean.getArrivalDeposit())||"0".equals(publishResultUIBean.getArrivalDeposit())){
                    arrivalPriceView.setText("0");
                }else {
                    arrivalPriceView.setText(StringUtils.formatPrice(publishResultUIBean.getArrivalDeposit()));
                }
            }

            if (!TextUtils.isEmpty(publishResultUIBean.getPrice())){
                theDoorTextView.setText("上门价格：");
                tourPriceTV.setText(StringUtils.formatPrice(publishResultUIBean.getPrice()));
            }else {
                theDoorTextView.setText("上门定金：");
                if (TextUtils.isEmpty(publishResultUIBean.getDeposit())||"0".equals(publishResultUIBean.getDeposit())){
                    tourPriceTV.setText("0");
                }else {
                    tourPriceTV.setText(StringUtils.formatPrice(publishResultUIBean.getDeposit()));
                }
            }
        }


    }

    /**
     * Called back by TheUserServiceDialog. It keeps the count and style for the next dialog, then
     * opens OrderConfirmationActivity with the service id, count, the dialog's content under
     * "string", and the style. The dialog only opens once the presenter's service is loaded, so
     * that service is in place here.
     */
    @Override
    public void onConfirm(String itemNum, String content, int style) {
        this.itemNum = itemNum;
        this.style = style;
        startActivity(new Intent(TheUserServiceDetailsActivity.this,OrderConfirmationActivity.class)
                .putExtra("itemId",presenter.getServiceInfo().getId())
                .putExtra("itemNum",itemNum)
                .putExtra("string",content)
        .putExtra("style",style));
    }


}
