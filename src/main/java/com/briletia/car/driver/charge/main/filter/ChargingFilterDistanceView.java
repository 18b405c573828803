/*
 * Wraps a range seek bar whose left thumb value is tracked in progress and snapped to the nearest
 * thousand when the user lifts the finger. getDistance maps that value onto a piecewise scale from
 * 1 to 20, and setDistance maps a distance back onto the bar. The two methods meet through the
 * shared progress field. The ticks 0, 1000, 2000, 3000, 4000 and 5000 correspond to the distances
 * 1, 2, 3, 5, 10 and 20.
 */
package com.briletia.car.driver.charge.main.filter;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.socks.library.KLog;
import com.briletia.car.driver.charge.R;

/**
 * 描述 : 通告里程选择View
 */
public class ChargingFilterDistanceView extends FrameLayout {

    private RangeSeekBar seekBar;
    /**
     * Raw seek-bar value, updated on every range change and snapped by snapProgress when onStopTrackingTouch fires.
     */
    float progress;

    public ChargingFilterDistanceView(Context context) {
        this(context, null);
    }

    public ChargingFilterDistanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added as this layout's only child.
        View seekBarView = inflater.inflate(R.layout.view_charging_filter_distance, null);
        seekBar = seekBarView.findViewById(R.id.sb);
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only the left value is kept; the right value is logged but not used.
                progress = leftValue;
                KLog.d("TAG", "onRangeChanged progress : " + progress + " ;leftValue : " + leftValue + " ;rightValue : " + rightValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                KLog.d("TAG", "onStopTrackingTouch progress : " + progress);
                // The cast drops the fraction, so 1499.9 becomes 1499 and snaps to 1000.
                snapProgress((int) progress);
            }
        });
        addView(seekBarView);
    }

    /**
     * 帖靠指定的刻度
     */
    private void snapProgress(int curr) {
        // Values already on a tick skip snapping and the seek bar is not moved, though progress is
        // still rewritten as the integer.
        if (curr != 0 && curr != 1000 && curr != 2000 && curr != 3000 && curr != 4000 && curr != 5000) {
            // Ties differ by range: 500 goes up to 1000 and 1500 up to 2000, but 2500 stays at
            // 2000 and 3500 at 3000; values above 5500 pass through unchanged.
            if (curr < 500) {
                curr =  0;
            } else if (curr < 1500) {
                curr =  1000;
            } else if (curr <= 2500) {
                curr =  2000;
            } else if (curr <= 3500) {
                curr =  3000;
            } else if (curr <= 4500) {
                curr =  4000;
            } else if (curr <= 5500) {
                curr =  5000;
            }
            // Both branches set the same snapped value on the seek bar.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                KLog.d("SDK > N");
                seekBar.setProgress(curr);
            } else {
                seekBar.setProgress(curr);
            }
        }
        progress = curr;
        KLog.d("TAG","mProgress : " + progress);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Returns the last left-thumb value, which is snapped only if a touch has ended since the last
     * change.
     */
    public float getProgress(){
        return progress;
    }

    /**
     * Moves the seek bar without snapping, and the progress field is not written here.
     */
    public void setProgress(int progress){
        seekBar.setProgress(progress);
    }

    /**
     * Returns the distance represented by the seek bar.
     */
    public double getDistance() {
        double res;
        // Each band is linear between its ticks: 0 to 2000 maps to 1 to 3, 2000 to 3000 to 3 to 5,
        // 3000 to 4000 to 5 to 10, and 4000 to 5000 to 10 to 20. For example, 3500 gives 1 + 2.5 +
        // 4 = 7.5; anything above 5000 falls through to 1.0.
        if (progress <= 1000.0f) {
            res = 1.0 + ((progress / 1000.0f) * 1.0f);
            return res;
        }
        if (progress <= 2000.0f) {
            res = 1.0 + (((progress) / 1000.0f) * 1.0f);
            return res;
        }
        if (progress > 2000.0f && progress <= 3000.0f) {
            res = 1.0 + (((progress - 2000) / 1000.0f) * 2.0f + 2);
            return res;
        }
        if (progress > 3000.0f && progress <= 4000.0f) {
            res = 1.0 + (((progress - 3000) / 1000.0f) * 5.0f + 4);
            return res;
        }
        if (progress <= 5000.0f) {
            res = 1.0 + (((progress - 4000) / 1000.0f) * 10.0f + 9);
            return res;
        }
        return 1.0;
    }

    /**
     * Sets the distance represented by the seek bar.
     */
    public void setDistance(double distance) {
        double progress;
        // The do-while(false) serves as a block that each band leaves with break; a distance over
        // 20 reaches the fallback of 0.
        do {
            if (distance <= 1) {
                progress = 0;
                break;
            }
            if (distance <= 2) {
                progress = (distance - 1) * 1000;
                break;
            }
            // Every distance above 2 up to 3 maps to 2000, which getDistance reads back as 3.
            if (distance <= 3) {
                progress = 2 * 1000;
                break;
            }
            if (distance <= 5) {
                // Inverse of the matching getDistance band: 4 gives 2000 + 0.5 × 1000 = 2500, and
                // getDistance(2500) returns 4.
                progress = 2 * 1000 + (distance - 3) / 2 * 1000;
                break;
            }
            if (distance <= 10) {
                progress = 3 * 1000 + (distance - 5) / 5 * 1000;
                break;
            }
            if (distance <= 20) {
                progress = 4 * 1000 + (distance - 10) / 10 * 1000;
                break;
            }

            progress = 0;
        } while (false);
        // The cast to int drops fractions before the seek bar is moved; for example, 1.0005 gives
        // 0.5, which becomes 0.
        this.progress = (int) progress;
        seekBar.setProgress(this.progress);
    }

}
