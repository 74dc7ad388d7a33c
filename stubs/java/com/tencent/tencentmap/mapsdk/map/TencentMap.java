// Stand-in for the Tencent map raster SDK (not usable here: it draws tiles fetched from
// Tencent's map service): the map shown by a MapView. Moving the camera (setCenter, setZoom)
// tells the camera listener once the call has returned (posted on the main looper, as a map
// reports its camera once it has settled), onCameraChange then onCameraChangeFinish, as when a
// user's drag ends; a host moves the map as a finger would through setCenter.
package com.tencent.tencentmap.mapsdk.map;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;

public class TencentMap {

    public interface OnMapCameraChangeListener {
        /** The camera is moving. */
        void onCameraChange(CameraPosition position);

        /** The camera has stopped. */
        void onCameraChangeFinish(CameraPosition position);
    }

    /** Where a new map looks before anyone moves it: Beijing. */
    private LatLng center = new LatLng(39.908692, 116.397477);
    private int zoom = 11;
    private OnMapCameraChangeListener cameraListener;
    private boolean destroyed;

    TencentMap() {
    }

    public void setZoom(int zoom) {
        if (zoom == this.zoom) {
            return;
        }
        this.zoom = zoom;
        cameraMoved();
    }

    /** Moves the map so point is in the centre. */
    public void setCenter(LatLng point) {
        if (point == null) {
            throw new NullPointerException("point");
        }
        center = point;
        cameraMoved();
    }

    public LatLng getMapCenter() {
        return center;
    }

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        cameraListener = listener;
    }

    void destroy() {
        destroyed = true;
        cameraListener = null;
    }

    private void cameraMoved() {
        final CameraPosition position = new CameraPosition(center, zoom);
        new Handler(Looper.getMainLooper()).post(() -> {
            OnMapCameraChangeListener listener = cameraListener;
            if (listener == null || destroyed) {
                return;
            }
            listener.onCameraChange(position);
            listener.onCameraChangeFinish(position);
        });
    }
}
