/*
 * Screen for choosing a location from the device's current position at POI detail, from a list of
 * saved type-2 addresses, or from a map. initViews creates the TencentLocationRequest; initData
 * then configures it, starts location through requestLocation and loads the address list, with
 * PoiLocationListener and LocationAddressListCallback receiving the results. Confirming the
 * current location writes locationAddress and locationCity into the shared CacheManager and then
 * either closes the page or, when the "newer" cache flag is set, clears the flag and calls
 * goPublish. onDestroy repeats that hand-off if "newer" is still set.
 */
package com.jalremex.bsbb.ui.location;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.component.permission.PermissionDialog;
import com.jalremex.bsbb.component.permission.PermissionHelper;
import com.jalremex.bsbb.component.permission.PermissionRequestCode;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.ui.adapter.AddressListAdapter;
import com.jalremex.bsbb.ui.login.WxLoginUI;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import java.util.List;

import retrofit2.Call;

public class LocationUI extends BaseActivity implements PermissionHelper.PermissionCallback {

    ImageView backButton;
    TextView titleView;
    TextView addAddressButton;
    TextView cityText;
    TextView addressText;
    TextView confirmText;
    TextView relocateText;
    LinearLayout mapLayout;
    ListView poiListView;
    ProgressBar loadingBar;
    TencentLocationManager locationManager;
    TencentLocationRequest locationRequest;
    AddressListAdapter poiAdapter;

    double latitude;
    double longitude;

    /**
     * The same listener instance is registered in requestLocation and removed in onDestroy.
     */
    TencentLocationListener locationListener = new PoiLocationListener(this);

    private void loadPois(){
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        // The 2 is the same type that AddressAddUI saves and AddressListUI lists.
        Call httpCall = ApiFactory.getHttpAPI().getAddressListByType(2);
        HttpRequestManager.getInstance().request(this, httpCall, new LocationAddressListCallback(this));
    }

    @PermissionRequestCode(126)
    private void requestLocation() {
        if (PermissionHelper.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            try {
                locationManager = TencentLocationManager.getInstance(this);
                locationManager.requestLocationUpdates(locationRequest, locationListener);
            }catch (Exception err){
            }
        } else {
            PermissionHelper.requestPermissions(this, getString(R.string.permission_location_rationale), 126,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        }
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                closePage();
                break;
            case R.id.ll_map:
                // Marks "location" as the map's origin. latitude and longitude are 0.0 until
                // assigned, and the city sent is the current text of cityText.
                CacheManager.getInstance(this).put("mapFrom", "location");
                Bundle bundle = new Bundle();
                bundle.putString("edit_lat",String.valueOf(latitude));
                bundle.putString("edit_lng",String.valueOf(longitude));
                bundle.putString("edit_city",cityText.getText().toString());
                startActivity(MapUI.class, bundle);
                break;
            case R.id.tv_relocate_location:
                // This is the relocate link bound in initListeners: progress and the locating text
                // show at once, and LocationUpdateTask runs after 500 ms.
                loadingBar.setVisibility(View.VISIBLE);
                addressText.setText("定位中...");
                try {
                    loadingBar.postDelayed(new LocationUpdateTask(this), 500);
                }catch (Exception e){
                }
                break;
            case R.id.tv_city:
                openActivity(CitySelectUI.class);
                break;
            // Tapping the current address and tapping confirm run the same steps. Without "newer",
            // the address and city are cached and the page closes; with it, an empty city means
            // locating failed, and a toast asks for a retry.
            case R.id.tv_current_location:
                if (StringUtils.isEmptyString(CacheManager.getInstance(this).getString("newer"))){
                    CacheManager.getInstance(this).put("locationAddress", addressText.getText().toString());
                    CacheManager.getInstance(this).put("locationCity", cityText.getText().toString());
                    closePage();
                }else{
                    if (StringUtils.isEmptyString(cityText.getText().toString())){
                        AppToast.showToast("定位失败了，请重新定位", false);
                        return;
                    }
                    // Clearing "newer" before goPublish keeps onDestroy from handing off a second
                    // time.
                    CacheManager.getInstance(this).remove("newer");
                    CacheManager.getInstance(this).put("locationAddress", addressText.getText().toString());
                    CacheManager.getInstance(this).put("locationCity", cityText.getText().toString());
                    goPublish();
                }
                break;
            case R.id.tv_relocate:
                loadingBar.setVisibility(View.VISIBLE);
                addressText.setText("定位中...");
                try {
                    loadingBar.postDelayed(new LocationRestartTask(this), 500);
                }catch (Exception e){
                }
                break;
            case R.id.tv_confirm_location:
                if (StringUtils.isEmptyString(CacheManager.getInstance(this).getString("newer"))){
                    CacheManager.getInstance(this).put("locationAddress", addressText.getText().toString());
                    CacheManager.getInstance(this).put("locationCity", cityText.getText().toString());
                    closePage();
                }else{
                    if (StringUtils.isEmptyString(cityText.getText().toString())){
                        AppToast.showToast("定位失败了，请重新定位", false);
                        return;
                    }
                    CacheManager.getInstance(this).remove("newer");
                    CacheManager.getInstance(this).put("locationAddress", addressText.getText().toString());
                    CacheManager.getInstance(this).put("locationCity", cityText.getText().toString());
                    goPublish();
                }
                break;
            case R.id.tv_add_address:
                // Without a stored user_token, the login screen opens instead of the saved-address
                // list.
                if (StringUtils.isEmptyString(CacheManager.getInstance(this).getString("user_token"))){
                    openActivity(WxLoginUI.class);
                    return;
                }
                openActivity(AddressListUI.class);
                break;
        }
    }

    @Override
    protected void initData() {
        // Configures the request created in initViews, so initViews has to run first. The 60000 ms
        // interval asks for a fix every 60 seconds, and the POI level asks for point-of-interest
        // detail rather than only the area.
        locationRequest.setAllowGPS(true);
        locationRequest.setInterval(60000);
        locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);

        requestLocation();

        poiAdapter = new AddressListAdapter(this);
        poiListView.setAdapter(poiAdapter);
        poiListView.setOnItemClickListener(new LocationItemClickListener(this));
        loadPois();
    }

    @Override
    protected void onDestroy() {
        // This runs before super.onDestroy, while the views still hold the last address and city.
        // If "newer" survived, for example after closePage from the back button, the values are
        // cached and goPublish is called anyway.
        if (!StringUtils.isEmptyString(CacheManager.getInstance(this).getString("newer"))){
            CacheManager.getInstance(this).remove("newer");
            CacheManager.getInstance(this).put("locationAddress", addressText.getText().toString());
            CacheManager.getInstance(this).put("locationCity", cityText.getText().toString());
            goPublish();
        }
        // Assigned only in requestLocation's permitted branch, so a page without permission has
        // nothing to unregister.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!StringUtils.isEmptyString(CacheManager.getInstance(this).getString("need2Main"))){
            // The flag is removed before closing, so it triggers this close once.
            CacheManager.getInstance(this).remove("need2Main");
            closePage();
        }
    }

    @Override
    protected void initListeners() {
        setOnClick(backButton);
        setOnClick(addAddressButton);
        setOnClick(mapLayout);
        setOnClick(addressText);
        setOnClick(cityText);
        setOnClick(confirmText);
        setOnClick(relocateText);
    }

    @Override
    protected void initViews() {
        // Created here because initData only configures the request and expects it to exist
        // already.
        locationRequest = TencentLocationRequest.create();
        backButton = findView(R.id.iv_back);
        titleView = findView(R.id.tv_page_title);
        addAddressButton = findView(R.id.tv_add_address);
        titleView.setText("选择预约到哪里");
        addAddressButton.setText("新增我的地址");
        addAddressButton.setTextColor(getResources().getColor(R.color.color_add_address));
        cityText = findView(R.id.tv_city);
        addressText = findView(R.id.tv_current_location);
        mapLayout = findView(R.id.ll_map);
        poiListView = findView(R.id.lv_poi);
        loadingBar = findView(R.id.pb_loading);
        confirmText = findView(R.id.tv_confirm_location);
        relocateText = findView(R.id.tv_relocate_location);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only request code 126 leads to the settings dialog; LocationDialogCancelListener handles
        // the decline button.
        if (requestCode == 126){
            PermissionDialog.PermissionDialogBuilder builder = new PermissionDialog.PermissionDialogBuilder(this, getString(R.string.permission_location_denied));
            builder.setPositiveButton("设置");
            builder.setNegativeButton("暂不设置", new LocationDialogCancelListener(this));
            builder.build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
}
