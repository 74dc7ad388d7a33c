/*
 * Shows a seller's home page: a scrolling list of the seller's services, topped by two inflated
 * header views holding the profile, contact details, opening hours and image galleries. initView
 * builds the list and headers and wires the listeners. initData resolves a location and asks
 * StorePresenter to load the page, whose data is written into the views by showStoreHomePage.
 * Several fields are package-private because the listener classes read them: layoutManager,
 * backgroundImage and linearLayout for the scroll fade, phoneText and storeBean for the call flow,
 * adapter for service clicks.
 */
package com.jalremex.bsbb.ui.store;

import util.text.number.format.NumberUtils;

import com.jalremex.bsbb.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.dialog.bean.StoreHomePageBean;
import com.hjq.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseMvpHttpActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.request.StorePresenter;
import com.jalremex.bsbb.ui.adapter.ImageAdapter;
import com.jalremex.bsbb.ui.adapter.UserServiceAdapter;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.view.StoreHomeView;
import com.jalremex.bsbb.widget.ExpandableTextView;

public class StoreHomePageActivity extends BaseMvpHttpActivity<StorePresenter> implements StoreHomeView, View.OnClickListener {


    private TextView titleTextSecond;
    private RecyclerView qualificationRecyclerView;
    private TextView nameTextBottom;
    private TextView genderView;
    private TextView phoneButton;
    private LinearLayout bottomBar;
    private View closeButton;
    private TextView qualificationTitle;
    private TextView imageTitle;
    private String latitude;

    private String longitude;
    private TextView nameText;
    private TextView authTypeText;
    private TextView cityText;
    private TextView distanceText;

    private ImageView verifyIcon;
    private QMUIRadiusImageView avatarView;
    private TextView heatText;
    private ConstraintLayout titleBar;

    private TextView titleTextFirst;
    private TextView openTimeText;
    private TextView addressText;
    private TextView imageListTitle;
    private RecyclerView imageRecyclerView;
    /**
     * Its text is used both in the confirm dialog message and in the dial URI.
     */
    TextView phoneText;
    /**
     * Filled by StoreHomePageActivity_ViewBinding, as is linearLayout.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ExpandableTextView aboutText;
    UserServiceAdapter adapter;
    @BindView(R.id.linearLayout)
    RelativeLayout linearLayout;

    /**
     * Its height sets the scroll range over which the top bar fades in.
     */
    ImageView backgroundImage;
    LinearLayoutManager layoutManager;


    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_store_home;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }


    @Override
    protected void initView() {

        // These cached coordinates are replaced in initData, which prefers intent extras.
        latitude = CacheManager.getInstance(this).getString("lat");
        longitude = CacheManager.getInstance(this).getString("lng");
        // Starts with no data; rows arrive through setNewData in showStoreHomePage.
        adapter = new UserServiceAdapter(null);
        closeButton = findViewById(R.id.img_back);
        closeButton.setOnClickListener(this);
        //根据系统版本设置顶部状态栏的 PaddingTop
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {// 19 是 android 4.4
            // Pads the bar by the status bar height so its content sits below the status bar.
            linearLayout.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);
        } else {
            linearLayout.setPadding(0, 0, 0, 0);
        }

        linearLayout.setOnClickListener(new NoOpClickListener(this));

        // Inflated without a parent; the view only gets its container when added as a header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.store_home_header, null);

        // Binding must come before data arrives, because showStoreHomePage writes straight into
        // these fields.
        bindHeaderViews(headerView);

        View secondView = LayoutInflater.from(this).inflate(R.layout.store_home_personal_information, null);

        bindPersonalViews(secondView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Header order fixes the layout: profile header first, personal information second, then
        // the service rows.
        adapter.addHeaderView(headerView);
        adapter.addHeaderView(secondView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ServiceItemClickListener(this));
        recyclerView.addOnScrollListener(new HeaderScrollListener(this));

    }


    @Override
    protected void initData() {

        // Intent coordinates win; if either one is empty, both fall back to the cache, so a pair
        // never mixes two sources.
        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lng");
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            latitude = CacheManager.getInstance(this).getString("lat");
            longitude = CacheManager.getInstance(this).getString("lng");
        }
        // The seller id comes from the sellerId extra. The call flow calls initData again after
        // dialing, so the page reloads.
        presenter.loadStoreHomePage(getIntent().getStringExtra("sellerId"), latitude, longitude);
    }

    @Override
    public void onClick(View v) {
        // Both the back arrow and the header's titleBar close the page; the attention bar is
        // registered here but its case takes no action.
        switch (v.getId()) {
            case R.id.attention:

                break;
            case R.id.img_back:
            case R.id.titleBar:
                finish();
                break;

            default:

                break;
        }
    }

    private void bindPersonalViews(View secondView) {
        this.titleTextFirst = secondView.findViewById(R.id.titleTextFirst);
        this.openTimeText = secondView.findViewById(R.id.openTime);
        this.phoneText = secondView.findViewById(R.id.phone);
        this.addressText = secondView.findViewById(R.id.address);
        this.imageListTitle = secondView.findViewById(R.id.imageListTitle);
        this.imageRecyclerView = secondView.findViewById(R.id.imageRecyclerView);
        this.titleTextSecond = secondView.findViewById(R.id.titleTextSecond);
        this.qualificationRecyclerView = secondView.findViewById(R.id.qualificationRecyclerView);
        this.nameTextBottom = secondView.findViewById(R.id.nameTextBottom);
        this.phoneButton = secondView.findViewById(R.id.phoneButton);
        aboutText = secondView.findViewById(R.id.aboutText);
        this.qualificationTitle = secondView.findViewById(R.id.qualificationTitle);
        this.imageTitle = secondView.findViewById(R.id.imageTitle);
        // Both image galleries scroll horizontally.
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        qualificationRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        phoneButton.setOnClickListener(new CallButtonListener(this));
    }

    private void bindHeaderViews(View headerView) {
        backgroundImage = headerView.findViewById(R.id.backgroundImage);
        titleBar = headerView.findViewById(R.id.titleBar);
        avatarView = headerView.findViewById(R.id.avatar);
        authTypeText = headerView.findViewById(R.id.authTypeText);
        cityText = headerView.findViewById(R.id.city);
        distanceText = headerView.findViewById(R.id.distance);
        verifyIcon = headerView.findViewById(R.id.verifyIcon);
        genderView = headerView.findViewById(R.id.gender);
        nameText = headerView.findViewById(R.id.titleText);
        heatText = headerView.findViewById(R.id.heat);
        titleBar.setOnClickListener(this);
        // The attention view is kept as bottomBar; its clicks go to the attention case in onClick.
        bottomBar = headerView.findViewById(R.id.attention);
        bottomBar.setOnClickListener(this);
    }

    /**
     * Converts density-independent pixels to pixels, truncating toward zero; for example 80 dp at
     * density 3.0 becomes 240 px.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                context.getResources()
                        .getDisplayMetrics());
    }

    /**
     * Null until the first non-null page arrives; the call flow checks it before reporting a phone
     * click.
     */
    StoreHomePageBean storeBean;

    @Override
    public void showStoreHomePage(StoreHomePageBean storeBean) {
        // A null page is ignored, leaving the previous content and storeBean in place.
        if (storeBean == null) {
            return;
        }
        this.storeBean = storeBean;
        adapter.setDefaultDistrict(storeBean.getDistrict());
        adapter.setDefaultDistance(storeBean.getDistance());
        adapter.setNewData(storeBean.getItemDTOS());
        ImageLoader.loadImage(avatarView, storeBean.getAvatar());
        nameText.setText(storeBean.getName());
        heatText.setText(storeBean.getHeat());
        // authType 1 selects the personal label and any other value the enterprise label; gender
        // below likewise treats 1 apart from every other value.
        if (storeBean.getAuthType() == 1) {
            authTypeText.setText("个人");
        } else {
            authTypeText.setText("企业");
        }

        if (storeBean.getGender() == 1) {
            genderView.setBackgroundResource(R.drawable.man);
        } else {
            genderView.setBackgroundResource(R.drawable.woman);
        }
        cityText.setText(storeBean.getCity());
        heatText.setText(storeBean.getHeat());
        distanceText.setText(NumberUtils.toKilometres(storeBean.getDistance(), "1000", 2));
        aboutText.setText(storeBean.getAbout());
        this.titleTextFirst.setText(storeBean.getName());
        imageListTitle.setText(storeBean.getName());
        titleTextSecond.setText(storeBean.getName());
        nameTextBottom.setText(storeBean.getName());
        // Each gallery and its titles are shown only when its list is non-empty. Each load creates
        // a new ImageAdapter and click listener bound to that load's bean.
        if (storeBean.getImgList() != null && storeBean.getImgList().size() > 0) {
            imageRecyclerView.setVisibility(View.VISIBLE);
            imageListTitle.setVisibility(View.VISIBLE);
            imageTitle.setVisibility(View.VISIBLE);
            BaseQuickAdapter<String, BaseViewHolder> adapter = new ImageAdapter(storeBean.getImgList());
            imageRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new ShopImageClickListener(this, storeBean));
        } else {
            imageRecyclerView.setVisibility(View.GONE);
            imageListTitle.setVisibility(View.GONE);
            imageTitle.setVisibility(View.GONE);
        }

        if (storeBean.getQualificationImgList() != null && storeBean.getQualificationImgList().size() > 0) {
            qualificationRecyclerView.setVisibility(View.VISIBLE);
            qualificationTitle.setVisibility(View.VISIBLE);
            titleTextSecond.setVisibility(View.VISIBLE);
            BaseQuickAdapter<String, BaseViewHolder> adapter1 = new ImageAdapter(storeBean.getQualificationImgList());
            qualificationRecyclerView.setAdapter(adapter1);
            adapter1.setOnItemClickListener(new QualificationImageClickListener(this, storeBean));
        } else {
            qualificationRecyclerView.setVisibility(View.GONE);
            qualificationTitle.setVisibility(View.GONE);
            titleTextSecond.setVisibility(View.GONE);
        }
        // finalAddress is preferred; when it is empty or null, the detail field is shown instead.
        addressText.setText(TextUtils.isEmpty(storeBean.getFinalAddress())?storeBean.getDetail():storeBean.getFinalAddress());
        phoneText.setText(storeBean.getPhone());
        String timeString = "";
        // A null weekTime clears the hours text. Seven entries collapse to the whole-week label.
        // Otherwise each day's name is appended with a 、 after it and the last 、 is cut, so two
        // days give "A、B、" trimmed to "A、B".
        if (storeBean.getWeekTime() != null) {
            if (storeBean.getWeekTime().size() == 7) {
                timeString = "周一至周日";
            } else {
                for (int i = 0; i < storeBean.getWeekTime().size(); i++) {
                    timeString = timeString + StringUtils.getWeekdayName(storeBean.getWeekTime().get(i)) + "、";
                }
                // When the joined string counts as empty, the method returns here and openTimeText
                // keeps its earlier text.
                if (StringUtils.isEmptyString(timeString)) {
                    return;
                } else {
                    timeString = timeString.substring(0, timeString.length() - 1);
                }
            }
            // The start and end times follow the day text, joined by 至.
            timeString = (timeString + ":  " + storeBean.getStartTime() + "至" + storeBean.getEndTime());
            openTimeText.setText(timeString);
        } else {
            openTimeText.setText("");
        }

    }

}
