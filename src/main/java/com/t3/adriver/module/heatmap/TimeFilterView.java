/*
 * A time-of-day picker on a RangeSeekBar, where progress counts quarter hours: 0 is 00:00 and 95
 * is 23:45. While dragging, the left value is clamped to 95 and shown as HH:mm on the bar's
 * indicator. When the drag ends, the bar snaps to the stored progress and the listener is
 * notified. getTime turns progress into a yyyyMMddHHmm string for today, and setTime maps a
 * timestamp back to progress.
 */
package com.t3.adriver.module.heatmap;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.t3.adriver.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFilterView extends FrameLayout {

  RangeSeekBar rangeSeekBar;
  /**
   * Quarter-hour index, possibly fractional. Readers truncate it with (int).
   */
  float progress;
  OnSeekBarStopListener seekBarStopListener;

  public TimeFilterView(Context context) {
    this(context, null);
  }

  public TimeFilterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }


  private void initView(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.view_time_select, null);
    rangeSeekBar = view.findViewById(R.id.sb);
    rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
      @Override
      public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // A left value of 100 is stored as 95 and shown as "23:45".
        if (leftValue > 95.0F) {
          progress = 95.0F;
        } else {
          progress = leftValue;
        }
        String progressStr;

        progressStr = formatIndicatorText((int) progress);
        rangeSeekBar.setIndicatorText(progressStr);
        Log.d("wdf", "onRangeChanged progress : " + progress + " ;leftValue : " + leftValue + " ;rightValue : " + rightValue);
      }

      @Override
      public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
      }

      @Override
      public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        Log.d("wdf", "onStopTrackingTouch progress : " + progress);
        // Moves the bar to the clamped value, so it never rests past 95.
        TimeFilterView.this.rangeSeekBar.setProgress(progress);
        if (seekBarStopListener != null) {
          seekBarStopListener.onSeekBarStop();
        }
      }
    });
    addView(view);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  public float getProgress() {
    return progress;
  }

  /**
   * Moves only the bar; the progress field is not changed here.
   */
  public void setProgress(int rate) {
    rangeSeekBar.setProgress(rate);
  }


  public String getTime() {
    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
    String currentTime = sDateFormat.format(new Date(System.currentTimeMillis()));
    // For progress 37.6, hour is 37 / 4 = 9, padded to "09". Minute is (int)(1.6) * 15 = 15,
    // giving "yyyyMMdd0915".
    String hour = String.valueOf((int) progress / 4);
    if ((int) progress / 4 < 10) {
      hour = "0" + hour;
    }
    int seconds = (int) (progress % 4) * 15;
    String minute = String.valueOf(seconds);
    // Only zero needs padding, because the other values (15, 30, 45) already have two digits.
    if ("0".equals(minute)) {
      minute = "00";
    }
    currentTime = currentTime + hour + minute;
    return currentTime;
  }

  public void setTime(long time) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(time);
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);
    // The minute is rounded to the nearest quarter, with 8 or more past a quarter rounding up.
    // Then 2 quarters are added, wrapping past 95. For 14:52: 3 + 56 = 59, with no round-up, plus
    // 2 gives 61, which is 15:15. For 23:40: 2 + 92 + 1 + 2 = 97, which wraps to 1, or 00:15.
    int mo = minute % 15;

    progress = minute / 15 * 1.0F;
    progress += hour * 4;
    if (mo >= 8) {
      progress += 1F;
    }
    progress += 2;
    if (progress >= 96) {
      progress = progress - 96;
    }
    rangeSeekBar.setProgress(progress);
    rangeSeekBar.setIndicatorText(formatIndicatorText((int) progress));
  }

  /**
   * Hours come from index and minutes from the progress field. Both callers pass (int) progress,
   * so the two agree.
   */
  private String formatIndicatorText(int index) {
    int hours = index / 4;
    String hour = String.valueOf(hours);
    if (hours < 10) {
      hour = "0" + hour;
    }
    int mins = (int) (progress % 4) * 15;
    String miStrs = String.valueOf(mins);
    if ("0".equals(miStrs)) {
      miStrs = "00";
    }
    return hour + ":" + miStrs;
  }

  public void setOnSeekBarStopListener(OnSeekBarStopListener listener) {
    this.seekBarStopListener = listener;
  }

  /**
   * Called once each time a drag ends, after the bar has snapped to the stored progress.
   */
  public interface OnSeekBarStopListener {
    void onSeekBarStop();
  }
}
