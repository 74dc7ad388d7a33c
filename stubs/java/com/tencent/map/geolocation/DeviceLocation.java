// Stand-in for the Tencent location SDK (not usable here: it needs a device's GPS, cell and
// Wi-Fi radios and Tencent's location service): a fix as the stand-in device reports it.
package com.tencent.map.geolocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class DeviceLocation implements TencentLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final List<TencentPoi> poiList;

    DeviceLocation(double latitude, double longitude, String city, List<TencentPoi> poiList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.poiList = Collections.unmodifiableList(new ArrayList<>(poiList));
    }

    /** What a failed fix carries: nothing. */
    static DeviceLocation none() {
        return new DeviceLocation(0, 0, "", Collections.<TencentPoi>emptyList());
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public List<TencentPoi> getPoiList() {
        return poiList;
    }

    static final class Poi implements TencentPoi {
        private final String name;

        Poi(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
