/*
 * Three-step guide overlay for driver tasks, where each tap of the single button advances an image
 * and moves the button. The button's top margin is scaled from a 667-unit-tall reference height to
 * the real screen height. currentStep starts at 1, and each tap passes it to showStep. A tap while
 * on step 3 saves key_driver_task_guide as true in the injected SP and finishes the activity.
 */
package com.t3.adriver.module.home;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.adriver.widget.camera.util.ScreenUtils;
import com.t3.base.dagger.BaseDaggerActivity;
import com.t3.lib.utils.SP;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class TaskGuideActivity extends BaseDaggerActivity {

    @BindView(R.id.fl_iv_guide)
    ImageView mIvGuide;
    @BindView(R.id.fl_btn_next)
    AppCompatTextView mBtnNext;

    /**
     * The step currently on screen. It starts at 1, and the first image comes from the layout.
     */
    private int currentStep = 1;

    @Inject
    SP spHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_guide);
        ButterKnife.bind(this);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBtnNext.getLayoutParams();
        // The multiplication happens before the division, so integer rounding loses less. For
        // example, a 1334 px screen gives 1334 * 440 / 667 = 880.
        params.topMargin = ScreenUtils.getScreenHeight(this) * 440 / 667;
        mBtnNext.setLayoutParams(params);

        mBtnNext.setOnClickListener(this::onNextClick);
    }

    private void onNextClick(View v) {
        showStep(currentStep);
    }

    /**
     * Tapping on step 1 moves to step 2, with image 2, margin 482/667 and the text "2/3". Tapping
     * on step 2 moves to step 3, with image 3, margin 520/667 and the final button text.
     */
    private void showStep(int step) {
        // Reaching the last step records that the guide has been seen, so SP holds
        // key_driver_task_guide as true before the activity finishes.
        if (3 == step) {
            spHelper.put("key_driver_task_guide", true);
            finish();
        }


        // The step is advanced before the switch, so the case labels refer to the step being shown
        // next.
        currentStep = step + 1;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBtnNext.getLayoutParams();
        switch (currentStep) {
            case 2:
                mIvGuide.setImageResource(R.drawable.icon_driver_task_2);
                params.topMargin = ScreenUtils.getScreenHeight(this) * 482 / 667;
                mBtnNext.setLayoutParams(params);
                mBtnNext.setText("下一步2/3");
                break;

            case 3:
                params.topMargin = ScreenUtils.getScreenHeight(this) * 520 / 667;
                mBtnNext.setLayoutParams(params);
                mIvGuide.setImageResource(R.drawable.icon_driver_task_3);

                mBtnNext.setText("我知道了");
                break;
        }

    }
}
