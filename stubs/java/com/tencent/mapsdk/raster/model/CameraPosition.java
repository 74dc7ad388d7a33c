// Stand-in for the Tencent map raster SDK (not usable here: it draws tiles fetched from
// Tencent's map service): where the map looks, handed to the camera listeners, which read the
// centre from the map itself.
package com.tencent.mapsdk.raster.model;

public final class CameraPosition {
    public CameraPosition(LatLng target, float zoom) {
    }
}
