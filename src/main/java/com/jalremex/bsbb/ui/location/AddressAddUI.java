/*
 * Form screen for creating or editing a type-2 address. initViews binds the widgets. initListeners
 * wires the clicks and, when an addrId extra is present, switches to edit mode and fetches the
 * stored record. initData attaches text watchers. The region text, coordinates and region names
 * come from a PoiListBean that onResume takes out of the shared CacheManager under
 * "current_location", and submit validates the fields in a fixed order before posting them through
 * HttpRequestManager to SaveAddressCallback.
 */
package com.jalremex.bsbb.ui.location;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.bean.PoiListBean;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class AddressAddUI extends BaseActivity {

    ImageView backButton;
    TextView titleView;
    TextView nameLabel;
    TextView phoneLabel;
    TextView regionLabel;
    TextView detailLabel;
    TextView submitButton;
    EditText nameEdit;
    EditText phoneEdit;
    EditText detailEdit;
    TextView maleButton;
    TextView femaleButton;
    TextView addressText;
    LinearLayout mapLayout;

    /**
     * Coordinates and region names are filled from the cached PoiListBean in onResume and stay
     * null until a location has been picked; submitAddress sends lat, lng, city and district
     * without checking them.
     */
    String lat;
    String lng;
    String province;
    String city;
    String district;

    /**
     * 1 after tapping the male button, 2 after female, -1 until either is tapped; submitAddress
     * refuses to send while it is -1.
     */
    int gender = -1;
    /**
     * -1 marks a new address; any other value comes from the addrId extra, is fetched in
     * loadAddress and is sent as "id" on save.
     */
    long addressId = -1;

    /**
     * Fetches the record for addressId with the loading dialog shown, and AddressDetailCallback
     * receives the result, so addressId must be set before this runs.
     */
    private void loadAddress(){
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        Call httpCall = ApiFactory.getHttpAPI().getAddress(addressId);
        HttpRequestManager.getInstance().request(this, httpCall, new AddressDetailCallback(this));
    }

    /**
     * Builds the request body and stops at the first failing check, showing a toast and sending
     * nothing. The checks run in this order: name, gender, province, phone, detail. For example, a
     * filled name with no gender chosen shows the gender toast, and the later fields are never
     * examined.
     */
    private void submitAddress(){
        Map<String, Object> bodyMap = new HashMap();
        // Only an existing address carries an id, so a body without one is saved as a new entry.
        if (addressId != -1){
            bodyMap.put("id", addressId);
        }
        bodyMap.put("type", 2);
        if (StringUtils.isEmptyString(nameEdit.getText().toString())){
            AppToast.showToast("请输入姓名", false);
            return;
        }
        bodyMap.put("name", nameEdit.getText().toString());
        if (gender == -1){
            AppToast.showToast("请选择性别", false);
            return;
        }else{
            bodyMap.put("gender", gender);
        }
        bodyMap.put("lat", lat);
        bodyMap.put("lng", lng);
        // Province is the only region value that is checked; once it passes, city and district are
        // added as they are, even if null.
        if (StringUtils.isEmptyString(province)){
            AppToast.showToast("请选择省市区", false);
            return;
        }else{
            bodyMap.put("province", province);
        }
        bodyMap.put("city", city);
        bodyMap.put("district", district);
        if (StringUtils.isEmptyString(phoneEdit.getText().toString())){
            AppToast.showToast("请输入手机号码", false);
            return;
        }else{
            bodyMap.put("phone", phoneEdit.getText().toString());
        }
        if (StringUtils.isEmptyString(detailEdit.getText().toString())){
            AppToast.showToast("请输入详细地址", false);
            return;
        }else{
            bodyMap.put("detail", detailEdit.getText().toString());
        }
        // The visible region text goes as fullAddress, so it carries whatever onResume last wrote
        // into addressText.
        bodyMap.put("fullAddress", addressText.getText().toString());
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        Call<HttpResponse> httpCall = ApiFactory.getHttpAPI().editAddress(bodyMap);
        HttpRequestManager.getInstance().submit(this, httpCall, new SaveAddressCallback(this));
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                closePage();
                break;
            case R.id.ll_address_map:
                // Records "address" as the map's origin in the shared cache before MapUI opens.
                CacheManager.getInstance(this).put("mapFrom", "address");
                // A new address opens the map with no extras; an existing one passes its current
                // lat, lng and city as edit_lat, edit_lng and edit_city.
                if (addressId == -1){
                    openActivity(MapUI.class);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("edit_lat",lat);
                    bundle.putString("edit_lng",lng);
                    bundle.putString("edit_city",city);
                    startActivity(MapUI.class, bundle);
                }
                break;
            case R.id.tv_male:
                // Each gender button sets the value and swaps both buttons' background and text
                // colour, so only the chosen button looks checked.
                gender = 1;
                maleButton.setBackgroundResource(R.drawable.bg_gender_male_checked);
                femaleButton.setBackgroundResource(R.drawable.bg_gender_normal);
                maleButton.setTextColor(getResources().getColor(R.color.white));
                femaleButton.setTextColor(getResources().getColor(R.color.color_gender_normal));
                break;
            case R.id.tv_female:
                gender = 2;
                maleButton.setBackgroundResource(R.drawable.bg_gender_normal);
                femaleButton.setBackgroundResource(R.drawable.bg_gender_female_checked);
                femaleButton.setTextColor(getResources().getColor(R.color.white));
                maleButton.setTextColor(getResources().getColor(R.color.color_gender_normal));
                break;
            case R.id.tv_submit:
                submitAddress();
                break;
        }
    }

    @Override
    protected void initData() {
        nameEdit.addTextChangedListener(new NameLabelWatcher(this));
        phoneEdit.addTextChangedListener(new PhoneLabelWatcher(this));
        detailEdit.addTextChangedListener(new DetailLabelWatcher(this));
        // Watching addressText lets the region label react when onResume fills it from a picked
        // location.
        addressText.addTextChangedListener(new RegionLabelWatcher(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Consumes a location left in the cache. The text shown is address followed directly by
        // formattedAddress, and the entry is removed so that a later resume does not apply it
        // again.
        if (CacheManager.getInstance(this).getObject("current_location") != null){
            PoiListBean poiListBean = (PoiListBean) CacheManager.getInstance(this).getObject("current_location");
            addressText.setText(poiListBean.address + poiListBean.formattedAddress);
            lat = poiListBean.lat;
            lng = poiListBean.lng;
            city = poiListBean.city;
            province = poiListBean.province;
            district = poiListBean.district;
            CacheManager.getInstance(this).remove("current_location");
        }
    }

    @Override
    protected void initListeners() {
        setOnClick(backButton);
        setOnClick(maleButton);
        setOnClick(femaleButton);
        setOnClick(submitButton);
        setOnClick(mapLayout);
        // Edit mode starts here: the id from the extra is read and the record fetched before the
        // title is switched. Without the extra, addressId stays -1 and the page remains a blank
        // new-address form.
        if (getIntent().hasExtra("addrId")){
            addressId = getIntent().getLongExtra("addrId", -1);
            loadAddress();
        }
        if (addressId != -1){
            titleView.setText("编辑地址");
        }
    }

    @Override
    protected void initViews() {
        backButton = findView(R.id.iv_back);
        titleView = findView(R.id.tv_page_title);
        // Default title for a new address; initListeners replaces it when an id was passed.
        titleView.setText("新增地址");
        nameLabel = findView(R.id.tv_hint_address);
        phoneLabel = findView(R.id.tv_label_contact);
        regionLabel = findView(R.id.tv_label_gender);
        detailLabel = findView(R.id.tv_label_tag);
        submitButton = findView(R.id.tv_submit);
        nameEdit = findView(R.id.et_address_name);
        phoneEdit = findView(R.id.et_address_phone);
        detailEdit = findView(R.id.et_address_detail);
        maleButton = findView(R.id.tv_male);
        femaleButton = findView(R.id.tv_female);
        addressText = findView(R.id.tv_address_region);
        mapLayout = findView(R.id.ll_address_map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add;
    }
}
