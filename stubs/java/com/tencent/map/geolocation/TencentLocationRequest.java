// Stand-in for the Tencent location SDK (not usable here: it needs a device's GPS, cell and
// Wi-Fi radios and Tencent's location service): what a location request asks for.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    /** Coordinates only. */
    public static final int REQUEST_LEVEL_GEO = 0;
    /** Coordinates, place name and address. */
    public static final int REQUEST_LEVEL_NAME = 1;
    /** Coordinates and administrative area (province, city, district). */
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;
    /** Coordinates, administrative area and the places around. */
    public static final int REQUEST_LEVEL_POI = 4;

    private boolean allowGPS = true;
    private long interval = 10000L;
    private int requestLevel = REQUEST_LEVEL_GEO;

    private TencentLocationRequest() {
    }

    /** A request with the defaults: GPS allowed, a fix every 10 s, coordinates only. */
    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** Whether GPS may be used; the stand-in's position needs no radio, so it makes no difference. */
    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }

    /** Time between fixes, in ms; 0 asks for a single fix. */
    public TencentLocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("interval < 0");
        }
        this.interval = millis;
        return this;
    }

    /** One of the REQUEST_LEVEL_* values. */
    public TencentLocationRequest setRequestLevel(int requestLevel) {
        if (requestLevel != REQUEST_LEVEL_GEO && requestLevel != REQUEST_LEVEL_NAME
                && requestLevel != REQUEST_LEVEL_ADMIN_AREA && requestLevel != REQUEST_LEVEL_POI) {
            throw new IllegalArgumentException("unknown request level " + requestLevel);
        }
        this.requestLevel = requestLevel;
        return this;
    }

    long getInterval() {
        return interval;
    }

    int getRequestLevel() {
        return requestLevel;
    }
}
