// Stand-in for the Tencent location SDK (not usable here: it needs a device's GPS, cell and
// Wi-Fi radios and Tencent's location service): receives position fixes.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** A fix; location is valid only when error is TencentLocation.ERROR_OK. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    /** A change in a positioning source (GPS, Wi-Fi, cell); the stand-in reports none. */
    void onStatusUpdate(String name, int status, String desc);
}
