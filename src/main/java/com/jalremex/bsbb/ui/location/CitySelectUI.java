/*
 * City picker that shows a server-supplied city grid alongside the device's current city. initData
 * builds a TencentLocationRequest for administrative-area detail, then either starts location
 * updates or asks for fine-location permission, and fetches the city list; CityLocationListener
 * receives the location fixes and CityListCallback receives the cities. The current-location text
 * and the map row both open MapUI with the last coordinates and the city currently shown, and
 * relocate restarts locating after 500 ms. Updates are removed in onDestroy, and the page closes
 * on resume whenever "need2Main" holds a non-empty value in the shared cache.
 */
package com.jalremex.bsbb.ui.location;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalremex.bsbb.ui.adapter.CityAdapter;
import com.jalremex.bsbb.util.StringUtils;

import java.util.List;

import retrofit2.Call;

public class CitySelectUI extends BaseActivity implements PermissionHelper.PermissionCallback {

    ImageView backButton;
    TextView titleView;
    TextView cityText;
    TextView locateText;
    TextView relocateText;
    ProgressBar loadingBar;
    GridView cityGrid;
    LinearLayout mapLayout;

    TencentLocationManager locationManager;
    TencentLocationRequest locationRequest;
    CityAdapter cityAdapter;
    /**
     * These default to 0.0 until assigned, and openMap sends them as text, so before any fix
     * edit_lat and edit_lng are "0.0".
     */
    double latitude;
    double longitude;

    /**
     * Created along with the activity, so the same listener instance is registered in
     * requestLocation and removed in onDestroy.
     */
    TencentLocationListener locationListener = new CityLocationListener(this);

    private void loadCities() {
        Call citiesCall = ApiFactory.getHttpAPI().getCityList();
        HttpRequestManager.getInstance().request(this, citiesCall, new CityListCallback(this));
    }

    /**
     * The annotation code must match the 126 passed to requestPermissions and checked in
     * onPermissionsDenied.
     */
    @PermissionRequestCode(126)
    private void requestLocation() {
        // With permission already granted, updates start at once using the request built in
        // initData; otherwise permission is requested and the answer returns through
        // onRequestPermissionsResult.
        if (PermissionHelper.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationManager = TencentLocationManager.getInstance(this);
            locationManager.requestLocationUpdates(locationRequest, locationListener);
        } else {
            PermissionHelper.requestPermissions(this, getString(R.string.permission_location_rationale), 126,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        }
    }

    private void openMap(){
        // Marks "location" as the map's origin in the shared cache; the city sent is whatever
        // cityText shows at the moment of the click.
        CacheManager.getInstance(this).put("mapFrom", "location");
        Bundle bundle = new Bundle();
        bundle.putString("edit_lat",String.valueOf(latitude));
        bundle.putString("edit_lng",String.valueOf(longitude));
        bundle.putString("edit_city",cityText.getText().toString());
        startActivity(MapUI.class, bundle);
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                closePage();
                break;
            case R.id.ll_map:
                openMap();
                break;
            case R.id.tv_current_location:
                openMap();
                break;
            case R.id.tv_relocate:
                // The progress bar and the locating text appear immediately, while
                // LocationRetryTask runs 500 ms later.
                loadingBar.setVisibility(View.VISIBLE);
                locateText.setText("定位中...");
                // restart location after a short delay
                loadingBar.postDelayed(new LocationRetryTask(this), 500);
                break;
        }
    }

    @Override
    protected void initData() {

        // The request must exist before requestLocation below passes it to the location manager;
        // an interval of 60000 ms asks for a fix every 60 seconds.
        locationRequest = TencentLocationRequest.create();
        locationRequest.setAllowGPS(true);
        locationRequest.setInterval(60000);
        locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);

        cityAdapter = new CityAdapter(this);
        cityGrid.setAdapter(cityAdapter);
        cityGrid.setOnItemClickListener(new CityItemClickListener(this));
        requestLocation();
        loadCities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationManager is only assigned in requestLocation's permitted branch, so a page
        // without permission has nothing to unregister.
        if (locationManager != null){
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionHelper together with this activity as its
        // PermissionCallback.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag stays in the cache here, so it still reads as set for the next page that checks
        // it.
        if (!StringUtils.isEmptyString(CacheManager.getInstance(this).getString("need2Main"))){
            closePage();
        }
    }

    @Override
    protected void initListeners() {
        setOnClick(backButton);
        setOnClick(locateText);
        setOnClick(relocateText);
        setOnClick(mapLayout);
    }

    @Override
    protected void initViews() {
        backButton = findView(R.id.iv_back);
        titleView = findView(R.id.tv_page_title);
        titleView.setText("城市选择");
        cityText = findView(R.id.tv_city);
        cityGrid = findView(R.id.gv_city);
        loadingBar = findView(R.id.pb_loading);
        locateText = findView(R.id.tv_current_location);
        relocateText = findView(R.id.tv_relocate);
        mapLayout = findView(R.id.ll_map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_select;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only request code 126, the location request, leads to the settings dialog;
        // CityDialogCancelListener handles the decline button.
        if (requestCode == 126){
            PermissionDialog.PermissionDialogBuilder builder = new PermissionDialog.PermissionDialogBuilder(this, getString(R.string.permission_location_denied));
            builder.setPositiveButton("设置");
            builder.setNegativeButton("暂不设置", new CityDialogCancelListener(this));
            builder.build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
}
