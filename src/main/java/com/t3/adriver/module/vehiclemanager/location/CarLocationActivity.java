/*
 * Shows the car-location screen: the activity reads a start point, end point, end address and
 * charter flag, and hands them to a CarLocationFragment placed in the fragment container. It reads
 * them from the launching intent on first creation and from its saved-state bundle after
 * recreation. onSaveInstanceState writes the same four keys, so the two paths stay in step.
 */
package com.t3.adriver.module.vehiclemanager.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.LatLonPoint;
import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

import org.jetbrains.annotations.Nullable;

@Route(path = "/map/to_guide")
public class CarLocationActivity extends BaseDaggerV1Activity{
    private static final String KEY_START_POINT = "startPoint";
    private static final String KEY_END_POINT = "endPoint";
    private static final String KEY_END_ADDRESS = "endAddress";
    /**
     * start() never puts this extra, so any launch through start() reads charter as false.
     */
    private static final String KEY_IS_CHARTER = "isCharter";

    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private String endAddress;
    private CarLocationFragment fragment;
    private boolean charter;

    /**
     * Builds the intent from the start point, end point and end address only.
     */
    public static void start(Context context, LatLonPoint start, LatLonPoint end, String end_address) {
        Intent intent = new Intent(context, CarLocationActivity.class);
        intent.putExtra(KEY_START_POINT, start);
        intent.putExtra(KEY_END_POINT, end);
        intent.putExtra(KEY_END_ADDRESS, end_address);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_location);
        ButterKnife.bind(this);

        // A non-null bundle means the activity is being recreated, and the saved values take
        // precedence over the original intent extras.
        if(savedInstanceState!=null){
            startPoint = savedInstanceState.getParcelable(KEY_START_POINT);
            endPoint = savedInstanceState.getParcelable(KEY_END_POINT);
            endAddress = savedInstanceState.getString(KEY_END_ADDRESS);
            charter = savedInstanceState.getBoolean(KEY_IS_CHARTER);
        } else {
            startPoint = getIntent().getParcelableExtra(KEY_START_POINT);
            endPoint = getIntent().getParcelableExtra(KEY_END_POINT);
            endAddress = getIntent().getStringExtra(KEY_END_ADDRESS);
            charter = getIntent().getBooleanExtra(KEY_IS_CHARTER, false);
        }
        // The field is null on every new activity instance, so this block runs on every onCreate,
        // including after recreation, and always builds a fragment from the values just read.
        if (fragment == null) {
            fragment = CarLocationFragment.newInstance(startPoint, endPoint, endAddress, charter);
            replaceFragment(R.id.fragment_container, fragment);
        }
    }

    /**
     * Uses the same keys that onCreate reads back, so renaming one constant keeps both sides
     * matched.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_START_POINT, startPoint);
        outState.putParcelable(KEY_END_POINT, endPoint);
        outState.putString(KEY_END_ADDRESS, endAddress);
        outState.putBoolean(KEY_IS_CHARTER, charter);
    }

    /**
     * Hands the base activity the bound watermark ImageView, which stays null until
     * ButterKnife.bind has run in onCreate.
     */
    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
