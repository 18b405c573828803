/*
 * Shows a submitted health report read from the fragment's arguments. It displays the temperature
 * with a ℃ suffix and the first image from each of three photo lists. Tapping an image opens
 * ImageActivity with that image's URL. newInstance stores the entity under ARG_INFO, where
 * onCreateView reads it back. The edit button hands the same entity to
 * VehcleHealthyActivity.showEditorFragment.
 */
package com.t3.adriver.module.healthy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.t3.adriver.R;
import com.t3.adriver.module.attendance.image.ImageActivity;
import com.t3.lib.base.BaseFragment;
import com.t3.lib.data.entity.DriverHealthyInfoEntity;
import com.t3.lib.utils.GlideUtil;

import java.util.List;

/**
 * 已报备的健康信息：体温与三类照片（体温计、消毒、自拍），可重新编辑
 */
public class HealthyCheckedFragment extends BaseFragment {

    private static final String ARG_INFO = "healthy_info";

    public static HealthyCheckedFragment newInstance(DriverHealthyInfoEntity healthyInfo) {
        HealthyCheckedFragment fragment = new HealthyCheckedFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_INFO, healthyInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_healthy_checked, container, false);
        // If the arguments or the entity are missing, the text and images stay as the layout
        // defines them, and the edit button then passes null.
        DriverHealthyInfoEntity info = getArguments() == null ? null : getArguments().getParcelable(ARG_INFO);
        if (info != null) {
            ((TextView) view.findViewById(R.id.tv_temperature)).setText(info.temperature + "℃");
            showFirst(view.findViewById(R.id.iv_thermometer), info.thermometerImage);
            showFirst(view.findViewById(R.id.iv_disinfection), info.disinfectionImage);
            showFirst(view.findViewById(R.id.iv_selfie), info.selfieImage);
        }
        view.findViewById(R.id.tv_edit).setOnClickListener(v -> {
            // Under any other host activity, the edit button does nothing.
            if (getActivity() instanceof VehcleHealthyActivity) {
                ((VehcleHealthyActivity) getActivity()).showEditorFragment(info);
            }
        });
        return view;
    }

    private void showFirst(ImageView imageView, List<String> urls) {
        // A null or empty list hides the image view. With several URLs, only the first is loaded
        // and opened.
        if (urls == null || urls.isEmpty()) {
            imageView.setVisibility(View.GONE);
            return;
        }
        GlideUtil.loadImage(getContext(), urls.get(0), imageView);
        // The click opens the same first URL that was loaded into the view.
        imageView.setOnClickListener(v -> ImageActivity.launch(getActivity(), urls.get(0)));
    }
}
