// Stand-in for the Tencent location SDK (not usable here: it needs a device's GPS, cell and
// Wi-Fi radios and Tencent's location service). The stand-in device stands where the settings
// say, read at each fix from system properties:
//   bsbb.location.lat, bsbb.location.lng  coordinates (default 31.2304, 121.4737)
//   bsbb.location.city                     city (default 上海市)
//   bsbb.location.name                     the place there, the one POI around (default 人民广场)
// Fixes come on the main thread: one right after requestLocationUpdates, then one per interval
// until removeUpdates. Without a location permission every fix fails.
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {
    private static final String LAT_PROPERTY = "bsbb.location.lat";
    private static final String LNG_PROPERTY = "bsbb.location.lng";
    private static final String CITY_PROPERTY = "bsbb.location.city";
    private static final String NAME_PROPERTY = "bsbb.location.name";

    private static final String DEFAULT_LAT = "31.2304";
    private static final String DEFAULT_LNG = "121.4737";
    private static final String DEFAULT_CITY = "上海市";
    private static final String DEFAULT_NAME = "人民广场";

    /** Error code of a fix that could not be made. */
    private static final int ERROR_UNKNOWN = 404;

    private static TencentLocationManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new TencentLocationManager(app);
        }
        return instance;
    }

    /**
     * Starts fixes for listener (a listener already registered gets the new request instead).
     * Returns 0: registered.
     */
    public int requestLocationUpdates(final TencentLocationRequest request,
            final TencentLocationListener listener) {
        if (request == null || listener == null) {
            throw new NullPointerException("request and listener must not be null");
        }
        removeUpdates(listener);
        Runnable fix = new Runnable() {
            @Override
            public void run() {
                if (updates.get(listener) != this) {
                    return;
                }
                if (request.getInterval() > 0) {
                    mainHandler.postDelayed(this, request.getInterval());
                } else {
                    updates.remove(listener);
                }
                deliverFix(request, listener);
            }
        };
        updates.put(listener, fix);
        mainHandler.post(fix);
        return 0;
    }

    /** Stops the fixes for listener; null stops them all. */
    public void removeUpdates(TencentLocationListener listener) {
        if (listener == null) {
            for (Runnable fix : updates.values()) {
                mainHandler.removeCallbacks(fix);
            }
            updates.clear();
            return;
        }
        Runnable fix = updates.remove(listener);
        if (fix != null) {
            mainHandler.removeCallbacks(fix);
        }
    }

    private void deliverFix(TencentLocationRequest request, TencentLocationListener listener) {
        if (!hasLocationPermission()) {
            listener.onLocationChanged(DeviceLocation.none(), ERROR_UNKNOWN,
                    "no location permission");
            return;
        }
        int level = request.getRequestLevel();
        double lat = Double.parseDouble(System.getProperty(LAT_PROPERTY, DEFAULT_LAT));
        double lng = Double.parseDouble(System.getProperty(LNG_PROPERTY, DEFAULT_LNG));
        String city = level >= TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA
                ? System.getProperty(CITY_PROPERTY, DEFAULT_CITY) : "";
        List<TencentPoi> pois = level == TencentLocationRequest.REQUEST_LEVEL_POI
                ? Collections.<TencentPoi>singletonList(
                        new DeviceLocation.Poi(System.getProperty(NAME_PROPERTY, DEFAULT_NAME)))
                : Collections.<TencentPoi>emptyList();
        listener.onLocationChanged(new DeviceLocation(lat, lng, city, pois),
                TencentLocation.ERROR_OK, "OK");
    }

    private boolean hasLocationPermission() {
        int pid = Process.myPid();
        int uid = Process.myUid();
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid)
                == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid)
                == PackageManager.PERMISSION_GRANTED;
    }
}
