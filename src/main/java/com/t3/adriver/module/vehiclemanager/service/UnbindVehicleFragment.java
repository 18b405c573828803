/*
 * Shows a fixed layout for the case where no vehicle is bound. It takes no arguments and holds no
 * state.
 */
package com.t3.adriver.module.vehiclemanager.service;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.t3.adriver.R;
import com.t3.lib.base.BaseFragment;

/**
 * 当前未绑定车辆
 */
public class UnbindVehicleFragment extends BaseFragment {

    public static UnbindVehicleFragment newInstance() {
        return new UnbindVehicleFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_unbind_vehicle, container, false);
    }
}
