/*
 * Shows a shop user's page with photos and other profile details, and lets the user call, chat or
 * edit the about text. initData takes the shop id from the launching URI's query, creates the
 * photo list and a scroll listener, and shows a loading dialog. onResume then requests the shop
 * page on every resume, and PersonalDetailCallback receives the reply. The fields, showPhotos and
 * updateAbout have package access, so the listener and callback classes of this package can read
 * the views and drive them.
 */
package com.app.ui.serve;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.util.DensityUtil;
import com.jalremex.bsbb.util.ImageLoader;
import com.jalremex.bsbb.util.Logger;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.WxHelper;
import com.jalremex.bsbb.widget.ExpandableTextView;
import com.jalremex.bsbb.widget.LoadingDialogUtil;
import com.jalremex.bsbb.widget.datetime.InputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class PersonalDetailUI extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_detail;
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_view:
                goBack();
                break;
            case R.id.call_text_view:
                // Call and chat both open a page named by a string resource, with the shop id as
                // its parameter; when the URI gave no id, shopUserId is sent as "0".
                WxHelper.openPageWithParam(this,getString(R.string.page_shop_call_phone),"shopUserId",String.valueOf(shopUserId));
                break;
            case R.id.chat_text_view:
                WxHelper.openPageWithParam(this,getString(R.string.page_shop_chat),"shopUserId",String.valueOf(shopUserId));
                break;
            case R.id.edit_about_text_view://编辑
                // The dialog is built with mode 1, and its result goes to AboutSubmitCallback,
                // which holds this activity.
                InputDialog inputDialog = new InputDialog(this, 1);
                inputDialog.setCallback(new AboutSubmitCallback(this));
                inputDialog.show();
                break;
        }
    }

    @Override
    protected void initData() {
        // shopUserId stays 0 when the intent has no URI or the query gives no usable id.
        parseShopUserId(getIntent());
        // showPhotos reads this list's size without a null check, so it must be created before any
        // photo update.
        photoUrls = new ArrayList<>();
        scrollView.setOnScrollChangeListener(new PersonalScrollListener(this));
        LoadingDialogUtil.showLoadingWithoutText(this,true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData means the page is fetched again each time the
        // activity comes back to the front.
        loadShopInfo();
    }

    @Override
    protected void initListener() {
        setOnClick(backImageView);
        setOnClick(callTextView);
        setOnClick(chatTextView);
        setOnClick(editAboutTextView);
    }

    @Override
    protected void initView() {
        // Each view is looked up once here; the other methods use these fields without null
        // checks.
        backImageView = (ImageView) findView(R.id.back_image_view);
        titleTextView = (TextView) findView(R.id.title_text_view);
        levelImageView = (ImageView) findView(R.id.level_image_view);
        nameTextView = (TextView) findView(R.id.name_text_view);
        avatarImageView = (ImageView) findView(R.id.avatar_image_view);
        fansTextView = (TextView) findView(R.id.fans_text_view);
        followTextView = (TextView) findView(R.id.follow_text_view);
        serveCountTextView = (TextView) findView(R.id.serve_text_view);
        photoContainer = (LinearLayout) findView(R.id.photo_container);
        tagContainer = (LinearLayout) findView(R.id.tag_container);
        scrollView = (NestedScrollView) findView(R.id.scrollView);
        headerLayout = (ConstraintLayout) findView(R.id.constraint_header_layout);
        callTextView = (TextView) findView(R.id.call_text_view);
        chatTextView = (TextView) findView(R.id.chat_text_view);
        editAboutTextView = (TextView) findView(R.id.edit_about_text_view);
        aboutTextView = (ExpandableTextView) findView(R.id.description_text_view);
        ratingTextView = (TextView) findView(R.id.rating_text_view);
        photoTitleTextView = (TextView) findView(R.id.photo_title_text_view);
        priceTextView = (TextView) findView(R.id.price_text_view);
        distanceTextView = (TextView) findView(R.id.distance_text_view);
        backgroundView = findView(R.id.background_view);
        genderImageView = (ImageView) findView(R.id.gender_image_view);
        authTextView = (TextView) findView(R.id.auth_text_view);
        onlineView = findView(R.id.online_view);
        cityTextView = (TextView) findView(R.id.city_text_view);
        heatTextView = (TextView) findView(R.id.heat_text_view);
        serviceTitleText = (TextView) findView(R.id.service_title_text);
        serviceContainer = (LinearLayout) findView(R.id.service_container);
        moreButton = (TextView) findView(R.id.more_button);
    }

    private void parseShopUserId(Intent intent){
        Uri uri = intent.getData();
        if (uri != null){
            String userId = uri.getQueryParameter("shopUserId");
            if (!StringUtils.isEmptyOrZero(userId)){
                // Integer.valueOf parses decimal text, e.g. "57" becomes 57; text that is not an
                // int throws NumberFormatException.
                shopUserId = Integer.valueOf(userId);
                Logger.getInstance().error(userId);
            }
        }
    }

    private void loadShopInfo(){
        Map<String,Object> params = new HashMap<>();
        params.put("userId",shopUserId);
        // lat and lng are sent as the strings held in the local cache, next to the shop id.
        params.put("lat", CacheManager.getInstance(this).getString("lat"));
        params.put("lng", CacheManager.getInstance(this).getString("lng"));
        Call call = ApiFactory.getHttpAPI().getShopPage(params);
        HttpRequestManager.getInstance().request(this,call,new PersonalDetailCallback(this));
    }
    
    // 返回键
    ImageView backImageView;
    TextView  titleTextView;
    // 滑动区域
    NestedScrollView scrollView;
    ConstraintLayout headerLayout;
    ImageView avatarImageView;
    ImageView levelImageView;
    TextView  nameTextView;
    TextView  fansTextView;
    TextView  followTextView;
    TextView  serveCountTextView;
    TextView  callTextView;
    TextView  chatTextView;
    // 编辑关于文字
    TextView  editAboutTextView;
    TextView  ratingTextView;
    // 图片
    LinearLayout photoContainer;
    TextView photoTitleTextView;
    LinearLayout tagContainer;
    ExpandableTextView aboutTextView;
    TextView  distanceTextView;
    TextView  priceTextView;
    // 标题栏背景
    View backgroundView;
    ImageView genderImageView;
    TextView authTextView;
    View onlineView;
    TextView cityTextView;
    TextView heatTextView;
    // 服务
    TextView serviceTitleText;
    LinearLayout serviceContainer;
    TextView moreButton;
    // 图片地址
    List<String> photoUrls;
    /**
     * Shop id sent by loadShopInfo and by the call and chat pages; 0 until parseShopUserId sets
     * it.
     */
    int shopUserId;
    /**
     * Rebuilds the photo strip from photoUrls, so the list must be filled before this is called.
     */
    final void showPhotos(){
        // Clearing first keeps repeated calls from stacking thumbnails.
        photoContainer.removeAllViews();
        int photoCount = photoUrls.size();
        // An empty list hides both the strip and its title and returns before any view is added.
        if (photoCount > 0){
            photoContainer.setVisibility(View.VISIBLE);
            photoTitleTextView.setVisibility(View.VISIBLE);
        }else {
            photoContainer.setVisibility(View.GONE);
            photoTitleTextView.setVisibility(View.GONE);
            return;
        }

        // Fewer than four photos are aligned left; four or more are centred, e.g. 2 photos sit at
        // the left while 6 photos are centred with only four of them shown.
        if (photoCount < 4){
            photoContainer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }else {
            photoContainer.setGravity(Gravity.CENTER);
        }
        // 最多显示 4 张图片
        for (int i = 0 ; i < photoCount; i++){
            // The loop stops at index 4, so at most four thumbnails are added, e.g. a list of 6
            // shows items 0 to 3.
            if (i == 4){
                break;
            }
            ImageView imageView = new ImageView(this);
            // Each thumbnail is 80dp square with a 10dp right margin, converted to pixels for the
            // current screen.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(80),DensityUtil.dpToPx(80));
            params.rightMargin = DensityUtil.dpToPx(10);
            imageView.setLayoutParams(params);
            photoContainer.addView(imageView);
            ImageLoader.loadImage(this,imageView,photoUrls.get(i));
            // The listener receives the position i, which matches the photo's index in photoUrls.
            imageView.setOnClickListener(new PhotoClickListener(this,i));
        }

    }

    /**
     * Sends the new about text to the server under the single key about, shows a loading dialog,
     * and hands the same text to AnnouncementEditCallback along with this activity.
     */
    final void updateAbout(String about){
        Map<String,Object> params = new HashMap<>();
        params.put("about",about);

        LoadingDialogUtil.showLoadingWithoutText(this,true);
        Call<HttpResponse> call = ApiFactory.getHttpAPI().editUser(params);
        HttpRequestManager.getInstance().submit(this,call,new AnnouncementEditCallback(this,about));
    }
}
