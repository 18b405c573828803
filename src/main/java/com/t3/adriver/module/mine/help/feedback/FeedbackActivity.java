/*
 * Hosts the feedback screen: after the layout is set and its views are bound, it puts a
 * FeedBackFragment into the container, reusing one the fragment manager has already attached when
 * the activity is recreated. onAttachFragment records that fragment during super.onCreate, before
 * showWaterMark runs, so the order of these steps matters. Activity results are passed down to the
 * attached fragments.
 */
package com.t3.adriver.module.mine.help.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

import org.jetbrains.annotations.Nullable;

public class FeedbackActivity extends BaseDaggerV1Activity {
    private FeedBackFragment feedbackFragment;
    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWatermarkBg;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Must follow setContentView, since the binding looks up iv_watermark_bg in the inflated
        // layout and fails if it is absent.
        ButterKnife.bind(this);

        showWaterMark();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof FeedBackFragment) {
            feedbackFragment = (FeedBackFragment) fragment;
        }
    }

    @Override
    protected ImageView getWaterMarkView() {
        return mIvWatermarkBg;
    }

    private void showWaterMark() {
        // Null on a fresh start; on recreation onAttachFragment has already stored the restored
        // fragment, so a second copy is not created.
        if (feedbackFragment == null) {
            feedbackFragment = FeedBackFragment.newInstance();
        }
        replaceFragment(R.id.fragment_container, feedbackFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to every attached fragment
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (android.support.v4.app.Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
