/*
 * Displays a map with markers for a start and end point, and shows the walking distance between
 * them in a custom info window on the end marker. initView reads its inputs from its arguments or
 * saved state, then initMap sets up the map, its listeners and the orientation sensor. Once the
 * map reports it has loaded, drawMarkers places the markers and requestRoute asks the presenter
 * for a walking route. The presenter answers through showWalkRoute or showRouteFailure, which set
 * walkDistance and re-show the end marker's window so fillInfoWindow redraws it with the new
 * value. The device heading from the sensor keeps rotating the start marker.
 */
package com.t3.adriver.module.vehiclemanager.location;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.CommonHelper;
import com.t3.lib.utils.AMapUtil;
import com.t3.lib.utils.ArithUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CarLocationFragment extends BaseMvpFragment<CarLocationPresenter>
    implements SensorEventListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener,
    AMap.OnMarkerClickListener, CarLocationContract.View {

    private static final String KEY_START_POINT = "startPoint";
    private static final String KEY_END_POINT = "endPoint";
    private static final String KEY_END_ADDRESS = "endAddress";
    private static final String KEY_IS_CHARTER = "isCharter";

    @BindView(R.id.map_view)
    MapView mMapView;

    private AMap map;
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private String endAddress;
    private SensorManager sensorManager;
    private Sensor sensor;

    private WalkRouteResult routeResult;
    /**
     * Distance in metres from the first walking path; -1 marks a failed route search, and it stays
     * 0 until a result arrives.
     */
    private float walkDistance;

    /**
     * Set only in onMapLoaded; drawMarkers does nothing until it is true.
     */
    private boolean mapLoaded;
    /**
     * startMarker is created only when charter is false, so it stays null in charter mode.
     */
    private Marker startMarker, endMarker;
    private boolean charter;

    public static CarLocationFragment newInstance(LatLonPoint start, LatLonPoint end, String endAddress,
        boolean charter) {
        CarLocationFragment fragment = new CarLocationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_START_POINT, start);
        bundle.putParcelable(KEY_END_POINT, end);
        bundle.putString(KEY_END_ADDRESS, endAddress);
        bundle.putBoolean(KEY_IS_CHARTER, charter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_car_location;
    }

    @Override protected void initView(@NotNull View rootView, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, rootView);
        // A non-null bundle means the fragment is being recreated, so the saved values replace the
        // arguments from newInstance.
        if(savedInstanceState!=null){
            //恢复界面操作
            startPoint = savedInstanceState.getParcelable(KEY_START_POINT);
            endPoint =  savedInstanceState.getParcelable(KEY_END_POINT);
            endAddress = savedInstanceState.getString(KEY_END_ADDRESS);
            charter = savedInstanceState.getBoolean(KEY_IS_CHARTER, false);
        } else {
            startPoint =  getArguments().getParcelable(KEY_START_POINT);
            endPoint =  getArguments().getParcelable(KEY_END_POINT);
            endAddress = getArguments().getString(KEY_END_ADDRESS);
            charter = getArguments().getBoolean(KEY_IS_CHARTER);
        }
        // Runs after the points are restored, because the map listeners set up here eventually
        // call drawMarkers, which reads them.
        initMap(savedInstanceState);
    }

    @Override public void onDestroyView() {
        // Clears pending route requests first, so no late result can reach showWalkRoute or
        // showRouteFailure after the view is torn down.
        getPresenter().clearDisposables();
        // Stops orientation updates, which would otherwise keep calling onSensorChanged and
        // touching the map.
        sensorManager.unregisterListener(this, sensor);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        map.clear();
        super.onDestroyView();
    }

    /**
     * mMapView.onCreate must get the same saved state as the fragment before getMap is used. An
     * existing map reference is kept rather than fetched again.
     */
    private void initMap(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        if (map == null) {
            map = mMapView.getMap();
        }
        map.setOnMapLoadedListener(this);
        UiSettings settings = map.getUiSettings();
        settings.setZoomControlsEnabled(false);
        map.setOnMarkerClickListener(this);
        map.setInfoWindowAdapter(this);
        map.setOnInfoWindowClickListener(this);
        AMapUtil.applyCustomMapStyle(map, getContext());
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // Uses the orientation sensor, whose first value is the heading in degrees that
        // onSensorChanged reads.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Registered at UI rate; onDestroyView unregisters the same listener and sensor pair.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float x = event.values[0];
            if (map.getCameraPosition() != null) {
                // Subtracts heading plus camera bearing from 360 so the icon keeps pointing the
                // right way as the map turns. For example, a heading of 30 and a bearing of 10
                // give a rotate angle of 320.
                float cameraDegree = map.getCameraPosition().bearing;
                // Null in charter mode and before the map has loaded, so rotation is skipped then.
                if (startMarker != null)
                    startMarker.setRotateAngle(360 - (x + cameraDegree));
            }
        }
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {
        KLog.d("onAccuracyChanged");
    }

    @Override public View getInfoWindow(Marker marker) {
        // The start marker is titled "起点" in drawMarkers; returning null here gives it no custom
        // window, while every other marker gets the distance layout.
        if (TextUtils.equals("起点", marker.getTitle()))
            return null;
        View infoWindow = LayoutInflater.from(getActivity())
            .inflate(R.layout.view_custom_info_contents, null);
        fillInfoWindow(marker, infoWindow);
        return infoWindow;
    }

    @Override public View getInfoContents(Marker marker) {
        return null;
    }

    public void fillInfoWindow(Marker marker, View view) {
        String name = marker.getTitle();
        marker.getSnippet();
        TextView tv_mail = view.findViewById(R.id.tv_mail);
        TextView tv_detail_address = view.findViewById(R.id.tv_detail_address);
        RelativeLayout rl_navigate = view.findViewById(R.id.rl_navigate);
        // -1 is the failure value set by showRouteFailure, so a hint text replaces the distance.
        if(walkDistance==-1) {
            tv_mail.setText("路程较远，建议驾车前往");
        } else if(walkDistance>= 1000){
            // From 1000 m up, the distance is multiplied by 0.001 to get kilometres and passed to
            // ArithUtil with scale 1 before "km" is appended.
            tv_mail.setText(ArithUtil.roundToScale(ArithUtil.multiplyAll(walkDistance * 0.001), 1)+"km");
        } else {
            // Float concatenation keeps one decimal: 850 becomes "850.0m", and the initial 0 shows
            // as "0.0m" until a route arrives.
            tv_mail.setText(walkDistance + "m");
        }
        tv_detail_address.setText(name);
        // The lambda captures the marker title at fill time and passes it as the destination name.
        rl_navigate.setOnClickListener(v -> onNavigateClick(name, v));
    }

    private void onNavigateClick(String name, View view) {
        // Navigation uses the stored start and end points rather than the clicked marker's
        // position.
        CommonHelper.showMapChooser(getActivity(), startPoint.getLatitude(), startPoint.getLongitude(),
            endPoint.getLatitude(), endPoint.getLongitude(), name, false);

    }

    @Override public void onInfoWindowClick(Marker marker) {
        // Re-centres the camera on the marker whose window was tapped.
        map.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
    }

    @Override public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click, so the map's default marker-click handling does not
        // run.
        return true;
    }

    @Override public void onMapLoaded() {
        mapLoaded = true;
        // Markers are drawn before the route is requested so endMarker exists by the time the
        // route callback calls showInfoWindow on it.
        drawMarkers();
        requestRoute();
    }

    public void requestRoute() {
        // Without both points there is nothing to route between, so no request is sent and
        // walkDistance keeps its current value.
        if (startPoint == null || endPoint == null) {
            return;
        }
        getPresenter().loadRoute(startPoint, endPoint);
    }

    @Override public void showWalkRoute(WalkRouteResult result) {
        routeResult = result;
        if (routeResult != null) {
            // Only the first path is used for the distance.
            WalkPath walkPath = routeResult.getPaths().get(0);
            walkDistance = walkPath.getDistance();
            // Showing the window again rebuilds it through getInfoWindow, so the text picks up the
            // new walkDistance.
            endMarker.showInfoWindow();
        }
    }

    @Override public void showRouteFailure() {
        // Reads the sentinel checked in fillInfoWindow, which then shows the "drive instead" hint.
        walkDistance = -1;
        endMarker.showInfoWindow();
    }

    private void drawMarkers() {
        if (!mapLoaded) {
            return;
        }
        // Clears earlier markers so a repeated call does not stack duplicates.
        map.clear();
        LatLng start = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());
        LatLng end= new LatLng(endPoint.getLatitude(), endPoint.getLongitude());
        Bitmap startBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dir);
        Bitmap endBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_to_marker);
        Bitmap realBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_position);
        // Normal mode draws a direction start marker and a destination marker. Charter mode draws
        // only the end point with the position icon and zooms to level 15.
        if(!charter) {
            startMarker = (map.addMarker(new MarkerOptions().position(start)
                .title("起点")
                .icon(BitmapDescriptorFactory.fromBitmap(startBitmap))));
            endMarker = (map.addMarker(new MarkerOptions().position(end)
                .title(endAddress)
                .icon(BitmapDescriptorFactory.fromBitmap(endBitmap))));
        } else {
            endMarker = map.addMarker(new MarkerOptions()
                .position(end)
                .title(endAddress)
                .icon(BitmapDescriptorFactory.fromBitmap(realBitmap)));
            map.moveCamera(CameraUpdateFactory.zoomTo(15));
        }
        // Runs before any route result, so the window first shows whatever walkDistance holds at
        // that moment.
        endMarker.showInfoWindow();
        // Animates the camera to centre on the end marker in both modes.
        map.animateCamera(CameraUpdateFactory.newLatLng(endMarker.getPosition()));
    }

    /**
     * Saves the same keys that initView reads when the bundle is non-null.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_START_POINT, startPoint);
        outState.putParcelable(KEY_END_POINT, endPoint);
        outState.putString(KEY_END_ADDRESS, endAddress);
        outState.putBoolean(KEY_IS_CHARTER, charter);
    }
}
