// Stand-in for the Tencent location SDK (not usable here: it needs a device's GPS, cell and
// Wi-Fi radios and Tencent's location service): a place near a fix.
package com.tencent.map.geolocation;

public interface TencentPoi {
    String getName();
}
