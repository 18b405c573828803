/*
 * Hosts the city picker: a search box and return and cancel buttons above a one-page pager that
 * holds a city list fragment, with the user's typing passed to that fragment through EventBus.
 * Text changes and Enter post type 15 with the current text. Focusing or tapping the box posts 18
 * and sets inputActive. Cancel clears the box and, if a search was active, posts 19 instead of
 * closing. onCreate must set the layout and create the location client before showWaterMark binds
 * the views, and onDestroy stops and releases the client.
 */
package com.briletia.car.driver.charge.selectcity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.event.UserEvent;
import com.t3.lib.utils.SP;
import com.t3.lib.view.CustomViewPagerAdapter;
import com.briletia.car.driver.charge.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public class SelectCityActivity extends BaseDaggerV1Activity
{
   /**
    * Both start methods use request code 1; the chosen city comes back through the fragment's
    * setResult with result code 1021 and name, code, longitude and latitude extras.
    */
   public static void start(Fragment from)
   {
      Intent intent = new Intent(from.getContext(), SelectCityActivity.class);
      from.startActivityForResult(intent, 1);
   }

   public static void start(Activity from)
   {
      Intent intent = new Intent(from, SelectCityActivity.class);
      from.startActivityForResult(intent, 1);
   }

   @Inject
   public SP sp;

   private ViewPager viewPager;
   private CustomViewPagerAdapter pagerAdapter;
   /**
    * One title gives one page, so the offscreen limit set below is 1 - 1 = 0 and the fragment list
    * holds exactly one fragment.
    */
   private int[] titles = new int[]{R.string.app_name};
   private List<Fragment> fragments = new ArrayList<>(titles.length);
   private ImageView watermarkView;

   private ImageView returnButton;
   EditText inputEdit;
   private TextView cancelView;

   private void showWaterMark()
   {
      viewPager = (ViewPager) this.findViewById(R.id.viewpager);
      watermarkView = (ImageView) this.findViewById(R.id.iv_watermark_bg);
      returnButton = findViewById(R.id.img_return);
      inputEdit = findViewById(R.id.edit_input);
      cancelView = findViewById(R.id.tv_cancle);
      returnButton.setOnClickListener(this::onClick);
      cancelView.setOnClickListener(this::onClick);

      fragments.add(SelectCityFragmentNew.newInstance(SelectCityFragmentNew.DEFAULT_TYPE));

      pagerAdapter = new CustomViewPagerAdapter(getSupportFragmentManager(), getApplicationContext(), fragments, titles);
      viewPager.setOffscreenPageLimit(titles.length - 1);
      viewPager.setAdapter(pagerAdapter);

      inputEdit.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
      inputEdit.setOnClickListener(v -> onInputClicked(v));
      inputEdit.addTextChangedListener(new TextWatcher()
      {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after)
         {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count)
         {
            String key = inputEdit.getText().toString();
            // This fires on every edit and carries the whole current text, not just the changed
            // part, so typing "ab" posts "a" and then "ab".
            EventBus.getDefault().post(new UserEvent(15, key));
         }

         @Override
         public void afterTextChanged(Editable s)
         {
         }
      });
   }

   /**
    * This is true from the moment the search box gains focus or is tapped until cancel is pressed,
    * and it decides whether cancel ends the search or closes the screen.
    */
   private boolean inputActive = false;

   private void onFocusChanged(View v, boolean hasFocus)
   {
      if (hasFocus)
      {
         inputActive = true;
         EventBus.getDefault().post(new UserEvent(18));
      }
   }

   private void onInputClicked(View v)
   {
      inputActive = true;
      EventBus.getDefault().post(new UserEvent(18));
   }

   @Override
   protected ImageView getWaterMarkView()
   {
      return watermarkView;
   }

   private void closeActivity()
   {
      finish();
   }

   public AMapLocationClient locationClient = null;

   private void startLocation()
   {
      initLocation();
   }

   private void initLocation()
   {
      locationClient.setLocationListener(location -> onLocationResult(location));
      AMapLocationClientOption option = new AMapLocationClientOption();
      // The options ask for high accuracy, the most recent single fix, a 1000 ms interval, mock
      // locations allowed, no cached result and an address with the fix.
      option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
      option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      option.setOnceLocationLatest(true);
      option.setInterval(1000);
      option.setMockEnable(true);
      option.setLocationCacheEnable(false);
      option.setNeedAddress(true);
      if (null != locationClient)
      {
         locationClient.setLocationOption(option);
         locationClient.stopLocation();
         locationClient.startLocation();
      }
   }

   private void onLocationResult(AMapLocation location)
   {
      if (null != location)
      {
         // An error code of 0 marks a successful fix and the client is stopped after it; any other
         // code is logged together with its error info.
         if (location.getErrorCode() == 0)
         {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            String address = location.getAddress();
            //定位时间
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(location.getTime());
            String locateTime = df.format(date);
            locationClient.stopLocation();
         }
         else
         {
            Log.e("AmapError", "location Error, ErrCode:"
                  + location.getErrorCode() + ", errInfo:"
                  + location.getErrorInfo());
         }
      }
   }

   @Override
   protected void onDestroy()
   {
      super.onDestroy();
      // The client is stopped before it is destroyed, and the field is cleared whether or not a
      // client existed.
      if (locationClient != null)
      {
         locationClient.stopLocation();
         locationClient.onDestroy();
      }
      locationClient = null;
   }

   public void onClick(View view)
   {
      int id = view.getId();
      if (id == R.id.img_return)
      {
         finish();
      }
      else if (id == R.id.tv_cancle)
      {
         // Clearing the text fires the TextWatcher, so a type-15 event with an empty key is posted
         // before any type-19 event.
         inputEdit.setText("");
         if (inputActive)
         {
            inputActive = false;
            EventBus.getDefault().post(new UserEvent(19));
         }
         else
         {
            finish();
         }
      }
   }

   @Override
   public boolean dispatchKeyEvent(KeyEvent event)
   {
      // Only the key code is checked, so both the down and the up event of one Enter press post
      // the search; every other key goes to normal dispatch.
      if (KeyEvent.KEYCODE_ENTER == event.getKeyCode())
      {
         String key = inputEdit.getText().toString();
         EventBus.getDefault().post(new UserEvent(15, key));
         return true;
      }
      else
      {
         return super.dispatchKeyEvent(event);
      }
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_charge_select_city);
      // The client must exist before any location call, and the layout must be set before
      // showWaterMark looks up its views.
      locationClient = new AMapLocationClient(getApplicationContext());
      showWaterMark();
      initData();
   }

   private void initData()
   {

   }
}
