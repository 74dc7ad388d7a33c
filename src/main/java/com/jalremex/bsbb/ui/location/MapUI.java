/*
 * Lets the user pick a place on a map, where the map centre is the chosen point. initData gets the
 * map, registers MapCameraListener and calls requestLocation. requestLocation centres the map from
 * edit_lat/edit_lng extras or from a location fix. Each settled camera move after the first copies
 * the centre into latitude/longitude and reloads nearby places, while a typed keyword goes through
 * searchPois. Confirm saves the entry at selectedIndex to CacheManager, then opens the main page
 * or closes, depending on the "newer" and "mapFrom" cache flags.
 */
package com.jalremex.bsbb.ui.location;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.component.permission.PermissionDialog;
import com.jalremex.bsbb.component.permission.PermissionHelper;
import com.jalremex.bsbb.component.permission.PermissionRequestCode;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.ui.adapter.PoiListAdapter;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 地图定位
 */
public class MapUI extends BaseActivity implements PermissionHelper.PermissionCallback {

    ImageView backIcon;
    TextView titleText, searchText;
    ListView poiListView;
    PoiListAdapter poiAdapter;
    Button confirmButton;
    /**
     * This is the point used for queries and for the lat/lng saved on confirm. It is written by a
     * location fix, by the edit_ extras, and by the map centre after each settled camera move.
     */
    double latitude, longitude;
    /**
     * Only set from the edit_city extra; searchPois sends it as its city filter.
     */
    String city;
    MapView mapView;
    TencentMap tencentMap;
    EditText searchEdit;
    /**
     * MapCameraListener sets this on the first settled camera move, which runs no nearby query.
     */
    boolean initialized = false;
    ImageView hintIcon;

    /**
     * Created only on the location-update path, so it stays null when edit_lat is given or
     * permission is missing.
     */
    TencentLocationManager locationManager;
    TencentLocationRequest locationRequest;
    /**
     * Centres the map on each successful fix; fixes with any other error code are ignored.
     */
    TencentLocationListener locationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
            if (error == TencentLocation.ERROR_OK) {
                latitude = tencentLocation.getLatitude();
                longitude = tencentLocation.getLongitude();
                tencentMap.setCenter(new LatLng(latitude, longitude));
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
        }

    };
    /**
     * Index into poiAdapter's list that confirm saves; starts at the first entry.
     */
    int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_map;
    }

    /**
     * Shows a loading dialog and asks for up to 50 places within radius 5000 of the current point,
     * from offset 0. PoiResponseCallback receives the reply.
     */
    final void loadNearbyPois() {
        LoadingDialogUtil.showLoadingWithoutText(this,true);
        Map<String, Object> params = new HashMap<>();
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("radius", 5000);
        params.put("offset", 0);
        params.put("limit", 50);
        Call call = ApiFactory.getHttpAPI().getLocation(params);
        HttpRequestManager.getInstance().execute(this, call, new PoiResponseCallback(this));
    }

    /**
     * An empty keyword returns before the loading dialog appears, so nothing is shown or sent.
     * City stays null unless the page was opened with edit_city; null goes out as "" (a Retrofit
     * map can't hold null).
     */
    final void searchPois() {
        if (StringUtils.isEmptyString(searchEdit.getText().toString())) {
            return;
        }
        // Uses the same point and radius as loadNearbyPois, but narrowed by keyword and city and
        // capped at 20 results.
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", searchEdit.getText().toString());
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("city", city == null ? "" : city);
        params.put("radius", 5000);
        params.put("offset", 0);
        params.put("limit", 20);
        LoadingDialogUtil.showLoadingWithoutText(this,true);
        Call call = ApiFactory.getHttpAPI().searchPoi(params);
        HttpRequestManager.getInstance().execute(this, call, new ListResponseCallback(this));

    }

    final void animateHint() {
        // Bounces the hint icon: translationY goes 30 to 1 to 30 pixels over 600 ms, rising and
        // ending back at offset 30.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(hintIcon, View.TRANSLATION_Y, 30, 1, 30);
        objectAnimator.setDuration(600);
        objectAnimator.start();
    }

    /**
     * Request code 126 here matches the code onPermissionsDenied checks, which ties a refusal to
     * the settings dialog.
     */
    @PermissionRequestCode(126)
    private void requestLocation() {
        if (PermissionHelper.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // edit_lat and edit_lng must both be present and parse as doubles, or parseDouble
            // throws. No location updates start on this path.
            if (getIntent().hasExtra("edit_lat")) {
                latitude = Double.parseDouble(getIntent().getStringExtra("edit_lat"));
                longitude = Double.parseDouble(getIntent().getStringExtra("edit_lng"));
                city = getIntent().getStringExtra("edit_city");
                tencentMap.setCenter(new LatLng(latitude, longitude));
            } else {
                locationRequest = TencentLocationRequest.create();
                locationRequest.setAllowGPS(true);    // 是否允许系统使用 GPS 来定位
                // The interval is in milliseconds, so 3600000 is one hour between updates.
                locationRequest.setInterval(3600000);
                locationManager = TencentLocationManager.getInstance(this);
                locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
                locationManager.requestLocationUpdates(locationRequest, locationListener);
            }
        } else {
            PermissionHelper.requestPermissions(this, getString(R.string.text_permission_tips_gps), 126,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        }
    }

    @Override
    protected void initData() {
        poiAdapter = new PoiListAdapter(this);
        poiListView.setAdapter(poiAdapter);
        // tencentMap must be set before requestLocation, which can call setCenter on it.
        tencentMap = mapView.getMap();

        tencentMap.setZoom(18);
        // Registered before requestLocation so any camera move it causes reaches
        // MapCameraListener.
        tencentMap.setOnMapCameraChangeListener(new MapCameraListener(this));
        requestLocation();
        poiAdapter.setOnPoiSelectListener(new PoiItemClickListener(this));

    }

    @Override
    protected void bindListeners() {
        setOnClick(backIcon);
        setOnClick(confirmButton);
        setOnClick(searchText);
        // The keyboard's search action runs the same steps as tapping the search text.
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) findView(R.id.back_icon);
        titleText = (TextView) findView(R.id.title_text);
        titleText.setText("地图定位");
        poiListView = (ListView) findView(R.id.poi_list);
        confirmButton = (Button) findView(R.id.confirm_button);
        mapView = (MapView) findView(R.id.map_view);
        searchEdit = (EditText) findView(R.id.search_edit);
        searchText = (TextView) findView(R.id.search_text);
        hintIcon = (ImageView) findView(R.id.hint_icon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                closePage();
                break;
            case R.id.confirm_button:


                // Confirm does nothing on an empty list. The saved lat/lng are the map centre, which
                // PoiItemClickListener moves to the picked place.
                if (poiAdapter.getPoiList().size() > 0) {
                    // A non-empty "newer" flag is removed here, so later confirms take the other
                    // branches; this path opens the main page instead of closing.
                    if(!StringUtils.isEmptyString(CacheManager.getInstance(this).getString("newer"))){
                        CacheManager.getInstance(this).remove("newer");
                        CacheManager.getInstance(this).put("locationAddress", poiAdapter.getPoiList().get(selectedIndex).formattedAddress);
                        CacheManager.getInstance(this).put("locationCity", poiAdapter.getPoiList().get(selectedIndex).city);
                        CacheManager.getInstance(this).put("lat", String.valueOf(latitude));
                        CacheManager.getInstance(this).put("lng", String.valueOf(longitude));
                        enterMain();
                        return;
                    }
                    // mapFrom "address" saves the whole POI under current_location. Any other
                    // value falls to the else branch, including none or the "location" set by
                    // CityItemClickListener.
                    if(!StringUtils
                            .isEmptyString(CacheManager.getInstance(this).getString("mapFrom"))
                            && CacheManager.getInstance(this).getString("mapFrom").equals("address")){
                        if(poiAdapter!=null){
                            CacheManager.getInstance(this).put("current_location", poiAdapter.getPoiList().get(selectedIndex));
                            CacheManager.getInstance(this).put("lat", String.valueOf(latitude));
                            CacheManager.getInstance(this).put("lng", String.valueOf(longitude));
                            closePage();
                        }
                    }else {
                        CacheManager.getInstance(this).put("locationAddress", poiAdapter.getPoiList().get(selectedIndex).formattedAddress);
                        CacheManager.getInstance(this).put("locationCity", poiAdapter.getPoiList().get(selectedIndex).city);
                        CacheManager.getInstance(this).put("lat", String.valueOf(latitude));
                        CacheManager.getInstance(this).put("lng", String.valueOf(longitude));
                        // Only this default branch also writes need2Main as "true" next to the
                        // pick.
                        CacheManager.getInstance(this).put("need2Main", "true");
                        closePage();
                    }

                }
                break;
            case R.id.search_text:
                // The keyboard is hidden first, even when searchPois then sends nothing because
                // the keyword is empty.
                SoftKeyBoardUtil.hideKeyBoard(searchEdit);
                searchPois();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view gets the activity's resume, pause, stop and destroy calls forwarded in
        // these lifecycle methods.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Only the update path of requestLocation creates locationManager, so it can be null here.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only request code 126 shows the settings dialog; its negative button closes the page.
        if (requestCode == 126) {
            PermissionDialog.PermissionDialogBuilder builder = new PermissionDialog.PermissionDialogBuilder(this, getString(R.string.text_permission_tips_detail));
            builder.setPositiveButton("设置");
            builder.setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    closePage();
                }
            });
            builder.build().show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to PermissionHelper with this activity as the PermissionCallback.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
