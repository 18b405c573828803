/*
 * Shows one bound or binding vehicle. The plate and binding state come from the fragment arguments
 * at once, and energy, endurance and the parking address follow once VehicleManagerPresenter
 * returns the vehicle info. initView gives the plate to the presenter and asks for the info.
 * showVehicleInfo fills the text views, tells the host activity the title and asks for reverse
 * geocoding, and showAddress keeps the result for the find-car screen. The find-car and
 * road-rescue buttons read state that the presenter holds.
 */
package com.t3.adriver.module.vehiclemanager.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.t3.adriver.R;
import com.t3.adriver.module.vehiclemanager.location.CarLocationActivity;
import com.t3.adriver.module.vehiclemanager.violation.ViolationListActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.VehicleInfoEntity;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 已绑定 / 绑定中的车辆：车牌、电量或油量、续航、停车位置，找车、道路救援、违章记录
 */
public class BindVehicleFragment extends BaseMvpFragment<VehicleManagerPresenter> implements VehicleManagerContract.View {

    /**
     * The host hears of the vehicle's title (its plate) once the vehicle info is in.
     */
    public interface FragmentCallBack {
        /**
         * Called only when the host activity implements this interface and the info carries a
         * plate.
         */
        void onTitleChanged(String title);
    }

    private static final String ARG_PLATE_NUM = "plateNum";
    private static final String ARG_BINDING_STATE = "bindingState";

    /**
     * The plate and state go into the arguments, where initView reads them back. Arguments survive
     * when the system recreates the fragment.
     */
    public static BindVehicleFragment newInstance(String plateNum, int bindingState) {
        BindVehicleFragment fragment = new BindVehicleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PLATE_NUM, plateNum);
        bundle.putInt(ARG_BINDING_STATE, bindingState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Inject
    AMapManager aMapManager;

    private FragmentCallBack callBack;
    private TextView mTvPlateNum;
    private TextView mTvEnergy;
    private TextView mTvEndurance;
    private TextView mTvAddress;
    private TextView mTvBindState;
    /**
     * The last address passed to showAddress, handed on to the car location screen. It stays null
     * until reverse geocoding answers.
     */
    private String address;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement FragmentCallBack, callBack stays null and title updates
        // are skipped.
        if (context instanceof FragmentCallBack) {
            callBack = (FragmentCallBack) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_vehicle;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        mTvPlateNum = view.findViewById(R.id.tv_plate_num);
        mTvEnergy = view.findViewById(R.id.tv_energy);
        mTvEndurance = view.findViewById(R.id.tv_endurance);
        mTvAddress = view.findViewById(R.id.tv_address);
        mTvBindState = view.findViewById(R.id.tv_bind_state);
        String plateNum = getArguments().getString(ARG_PLATE_NUM);
        int state = getArguments().getInt(ARG_BINDING_STATE);
        mTvPlateNum.setText(plateNum);
        // Any state other than STATE_BOUND is shown as binding.
        mTvBindState.setText(state == VehicleManagerActivity.STATE_BOUND ? R.string.vehicle_bound : R.string.vehicle_binding);
        presenter.setPlateNum(plateNum);
        view.findViewById(R.id.tv_find_car).setOnClickListener(v -> findCar());
        view.findViewById(R.id.tv_road_rescue).setOnClickListener(v -> callRoadRescue());
        view.findViewById(R.id.tv_violation).setOnClickListener(v -> ViolationListActivity.start(getActivity(), plateNum));
        presenter.fetchVehicleInfo(plateNum);
    }

    private void findCar() {
        VehicleInfoEntity info = presenter.getVehicleInfo();
        // Nothing happens until the info has loaded with both coordinates. Double.parseDouble
        // below would throw on an empty string.
        if (info == null || TextUtils.isEmpty(info.latitude) || TextUtils.isEmpty(info.longitude)) {
            return;
        }
        LatLng me = presenter.getCurrentLatLng();
        // Without a current location, the start point is null and the location screen gets only
        // the car's point.
        LatLonPoint start = me == null ? null : new LatLonPoint(me.latitude, me.longitude);
        LatLonPoint end = new LatLonPoint(Double.parseDouble(info.latitude), Double.parseDouble(info.longitude));
        // address can still be null here if reverse geocoding has not answered yet.
        CarLocationActivity.start(getActivity(), start, end, address);
    }

    private void callRoadRescue() {
        String mobile = presenter.getRoadRescueMobile();
        // A missing or empty number opens nothing. ACTION_DIAL only fills in the dialer, and the
        // user still places the call.
        if (!TextUtils.isEmpty(mobile)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
        }
    }

    /**
     * cancelable is ignored, and the same loading dialog is shown either way.
     */
    public void showLoading(boolean cancelable) {
        showDialogLoading();
    }

    public void dismissLoading() {
        dismissDialogLoading();
    }

    @Override
    public void hideLoading() {
        dismissDialogLoading();
    }

    @Override
    public void showVehicleInfo(VehicleInfoEntity info) {
        mTvPlateNum.setText(info.plateNum);
        // 燃油车显示油量，其余显示电量
        mTvEnergy.setText(presenter.getFuelCategory() == 1 ? info.oilPercentage : info.cssEvBattery);
        mTvEndurance.setText(info.cssEndurance);
        // Fires on each showVehicleInfo that has a plate, so a refresh updates the host's title
        // again.
        if (callBack != null && info.plateNum != null) {
            callBack.onTitleChanged(info.plateNum);
        }
        // Geocoding is asked for only when both coordinates are present; otherwise mTvAddress
        // keeps its previous text. The answer comes back through showAddress.
        if (!TextUtils.isEmpty(info.latitude) && !TextUtils.isEmpty(info.longitude)) {
            presenter.reverseGeocode(Double.parseDouble(info.latitude), Double.parseDouble(info.longitude));
        }
    }

    @Override
    public void showAddress(String address) {
        this.address = address;
        mTvAddress.setText(address);
    }
}
