/*
 * Shows one of three example face pictures. The picture is chosen by the integer "key_data" intent
 * extra and loaded into the bound image view with Glide once ButterKnife binding is done in
 * onCreate.
 */
package com.t3.adriver.module.deposit.faceCheck.example;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.t3.adriver.R;
import com.t3.lib.base.BaseActivity;

@Route(path = "/app/ExampleFaceActivity")
public class ExampleFaceActivity extends BaseActivity {
    /**
     * These are the values expected in "key_data"; 0 is also the default when the extra is
     * missing.
     */
    public static final int TYPE_POSITIVE = 0;
    public static final int TYPE_LEFT = 1;
    public static final int TYPE_RIGHT = 2;

    @BindView(R.id.iv_example_face)
    ImageView ivExampleFace;

    private int faceDrawable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example_face);
        // Binding must come before loadExampleFace, because ivExampleFace stays null until then.
        ButterKnife.bind(this);
        loadExampleFace();
    }

    private void loadExampleFace() {
        int type = getIntent().getIntExtra("key_data", TYPE_POSITIVE);

        // A value outside 0 to 2 matches no case, so faceDrawable keeps its earlier value, which
        // is 0 on a first load, and that value is passed to Glide.
        switch (type) {
            case TYPE_POSITIVE:
                faceDrawable = R.drawable.bg_face_positive;
                break;
            case TYPE_LEFT:
                faceDrawable = R.drawable.bg_face_left;
                break;
            case TYPE_RIGHT:
                faceDrawable = R.drawable.bg_face_right;
                break;
        }

        Glide.with(this)
            .load(faceDrawable)
            .into(ivExampleFace);
    }
}
