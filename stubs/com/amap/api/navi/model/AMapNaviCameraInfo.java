// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi.model;

/** A road camera ahead: its type, distance (m) and speed limit (km/h); the engine here reports none. */
public class AMapNaviCameraInfo {
    private final int cameraType;
    private final int cameraDistance;
    private final int cameraSpeed;

    public AMapNaviCameraInfo(int cameraType, int cameraDistance, int cameraSpeed) {
        this.cameraType = cameraType;
        this.cameraDistance = cameraDistance;
        this.cameraSpeed = cameraSpeed;
    }

    public int getCameraType() {
        return cameraType;
    }

    public int getCameraDistance() {
        return cameraDistance;
    }

    public int getCameraSpeed() {
        return cameraSpeed;
    }
}
