// Stand-in for the Tencent location SDK (not usable here: it needs a device's GPS, cell and
// Wi-Fi radios and Tencent's location service): one position fix.
package com.tencent.map.geolocation;

import java.util.List;

public interface TencentLocation {
    /** The fix succeeded. */
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    /** The city; filled at REQUEST_LEVEL_ADMIN_AREA and REQUEST_LEVEL_POI, else "". */
    String getCity();

    /** Places around the fix; filled at REQUEST_LEVEL_POI, else empty. */
    List<TencentPoi> getPoiList();
}
