/*
 * Hosts three tabs of achievement statistics (day, week and month) and a year picker in the
 * header. onCreate sets the layout, creates the preference store and binds views, then
 * showWaterMark puts the current year in the header's right text and builds one
 * AchievementsFragment per tab, each seeded with today's date as a yyyyMMdd string. Picking a
 * year, from the popup or a menu item, swaps the year part of selectedDate, updates the header
 * text and posts a type-5 UserEvent with the new date, which the fragments handle by reloading.
 * "Now" is taken from the stored server time when there is one, otherwise from the device clock.
 */
package com.t3.adriver.module.achievements;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.event.UserEvent;
import com.t3.lib.network.RetrofitRequestTool;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.SP;
import com.t3.lib.utils.TextViewUtil;
import com.t3.lib.view.CustomViewPagerAdapter;
import com.t3.lib.view.HeadView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public class AchievementsActivity extends BaseDaggerV1Activity implements PopupMenu.OnMenuItemClickListener {

  @BindView(R.id.iv_watermark_bg) ImageView mIvWaterMarkBg;
  @BindView(R.id.tablayout) TabLayout mTabLayout;
  @BindView(R.id.viewpager) ViewPager mViewpager;
  @BindView(R.id.head_view) HeadView mHeadView;
  private int[] tabTitleIds = { R.string.day, R.string.week, R.string.month };
  private CustomViewPagerAdapter pagerAdapter;
  /**
   * Fragments are kept in tab order, so index i must line up with tabTitleIds[i] for the adapter
   * to label each page correctly.
   */
  private List<Fragment> fragments = new ArrayList<>(tabTitleIds.length);
  private View rightTextView;
  /**
   * Eight-character yyyyMMdd string. The year picker rewrites it and it is what gets broadcast to
   * the fragments.
   */
  private String selectedDate;
  private String currentYear;
  SP preferences;

  public static void start(Context context) {
    Intent intent = new Intent(context, AchievementsActivity.class);
    context.startActivity(intent);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_achievements);
    // Must be created before showWaterMark, because getCurrentYear and getCurrentDate read the
    // stored server time through it.
    preferences = new SP(this);
    // Binding has to follow setContentView and come before showWaterMark. Otherwise the @BindView
    // fields are still null when the header and pager are configured.
    ButterKnife.bind(this);
    showWaterMark();
  }

  private void showWaterMark() {
    mHeadView.setRightTxtVisibility(true);
    rightTextView = mHeadView.getRightTextView();
    currentYear = getCurrentYear();
    selectedDate = getCurrentDate();
    mHeadView.setRightTxt(currentYear);
    TextViewUtil.setDrawableRight(this, (TextView) mHeadView.getRightTextView(), R.drawable.ic_down, 6);
    mHeadView.getRightTextView().setOnClickListener(this::onRightTextClick);
    // Added in day, week, month order to match tabTitleIds. All three start from the same date.
    fragments.add(AchievementsFragment.newInstance(AchievementsFragment.TYPE_DAY, selectedDate));
    fragments.add(AchievementsFragment.newInstance(AchievementsFragment.TYPE_WEEK, selectedDate));
    fragments.add(AchievementsFragment.newInstance(AchievementsFragment.TYPE_MONTH, selectedDate));
    pagerAdapter = new CustomViewPagerAdapter(getSupportFragmentManager(), getApplicationContext(), fragments, tabTitleIds);

    // A limit of length - 1 (2 here) keeps all three pages alive. A page whose view were destroyed
    // would unregister from EventBus in onDestroyView and miss a year change.
    mViewpager.setOffscreenPageLimit(tabTitleIds.length - 1);
    mViewpager.setAdapter(pagerAdapter);
    mTabLayout.setupWithViewPager(mViewpager);
  }

  private void onRightTextClick(View view) {
    showYearPopup();
  }

  private void showYearPopup() {
    AchievementsYearPop achievementsYearPop = new AchievementsYearPop(this, currentYear);
    achievementsYearPop.setOnYearClickListener(this::onYearSelected);
    // Shifts the popup 9dp left and 4dp up relative to the header text, converted to pixels by
    // screen density. At density 2.0 that is x = -18, y = -8.
    int x = -(int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
    int y = -(int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    achievementsYearPop.showAsDropDown(rightTextView, x, y);
  }

  private String getCurrentYear() {
    String sysTime = RetrofitRequestTool.getSysTime(preferences);
    // An empty or null stored time falls back to the device clock. A non-numeric value would make
    // Long.parseLong throw NumberFormatException.
    long time = TextUtils.isEmpty(sysTime) ? System.currentTimeMillis() : Long.parseLong(sysTime);
    return DateUtil.formatMillis(time, "yyyy");
  }

  private String getCurrentDate() {
    String sysTime = RetrofitRequestTool.getSysTime(preferences);
    long time = TextUtils.isEmpty(sysTime) ? System.currentTimeMillis() : Long.parseLong(sysTime);
    return DateUtil.formatMillis(time, "yyyyMMdd");
  }

  /**
   * All three year items behave the same, passing the item's title as the year. Returning true
   * marks every click, even an unknown id, as handled.
   */
  @Override public boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.id_popupmenu_year:
        onYearSelected(menuItem.getTitle().toString());
        break;
      case R.id.id_popupmenu_year2:
        onYearSelected(menuItem.getTitle().toString());
        break;
      case R.id.id_popupmenu_year3:
        onYearSelected(menuItem.getTitle().toString());
        break;
      default:
        break;
    }
    return true;
  }

  private void onYearSelected(String selectedYear) {
    KLog.d("selectedYear : ", selectedYear + " " + "mSelectedDate: " + selectedDate);
    if (TextUtils.equals(selectedDate, selectedYear)) return;
    String monthStr = "";
    // Keeps the last four characters (month and day) of an eight-character date and prefixes the
    // new year. Any other length sends only the year.
    if (selectedDate != null && selectedDate.length() == 8) {
      monthStr = selectedDate.substring(4);
    }
    selectedDate = selectedYear + monthStr;
    KLog.d("mSelectedDate : " + selectedDate + " monthStr: " + monthStr);
    ((TextView) mHeadView.getRightTextView()).setText(selectedYear);
    // Type 5 is the code the fragments' onUserEvent listens for. The new date travels as the
    // event's second argument.
    EventBus.getDefault().post(new UserEvent(5, selectedDate));
  }

  /**
   * Supplies the watermark image view to the base activity.
   */
  @Override protected ImageView getWaterMarkView() {
    return mIvWaterMarkBg;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    Log.e("test", "=================================onDestroy");
  }
}
