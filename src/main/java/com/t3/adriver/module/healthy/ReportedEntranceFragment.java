/*
 * Entry screen for the health report; its only button asks the host VehcleHealthyActivity to open
 * an empty report editor.
 */
package com.t3.adriver.module.healthy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.t3.adriver.R;
import com.t3.lib.base.BaseFragment;

/**
 * 健康报备入口
 */
public class ReportedEntranceFragment extends BaseFragment{


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reported_entrance,container,false);
        view.findViewById(R.id.tv_report).setOnClickListener(this::onReportClicked);
        return view;
    }

    private void onReportClicked(View v) {
        // Does nothing under any other host. The activity keeps this fragment recorded while the
        // editor shows, so back returns to a fresh entry screen.
        if(getActivity() instanceof VehcleHealthyActivity){
            ((VehcleHealthyActivity) getActivity()).showReportFragment();
        }

    }
}
