// Stand-in for the Tencent map raster SDK (not usable here: it draws tiles fetched from
// Tencent's map service): where the map looks: its centre and zoom level.
package com.tencent.mapsdk.raster.model;

public final class CameraPosition {
    private final LatLng target;
    private final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** The map centre. */
    public LatLng getTarget() {
        return target;
    }

    public float getZoom() {
        return zoom;
    }
}
