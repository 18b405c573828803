/*
 * Shows the cities a user can pick: the located city, hot-city tags, and a full list with a letter
 * index bar and floating section headers, all filled through presenter callbacks. It listens on
 * EventBus for events the hosting activity posts. Type 15 searches by key, 18 hides the location
 * row and empties the list, 19 restores the row and reloads all cities, and 14 updates the located
 * city. Every choice, whatever its source, goes through selectCity. That stores the city in the
 * LitePal table of recent cities, trims the table to three rows, puts the city into the activity
 * result and finishes the activity.
 */
package com.briletia.car.driver.charge.selectcity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.CityEntity;
import com.t3.lib.data.entity.CityListEntity;
import com.t3.lib.event.UserEvent;
import com.t3.lib.indexlib.IndexBar.widget.IndexBar;
import com.t3.lib.indexlib.suspension.SuspensionDecoration;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.ToastUtil;
import com.briletia.car.driver.charge.R;
import com.briletia.car.driver.charge.selectcity.adapter.CityAdapter;
import com.t3.lib.tag.HotTagEntity;
import com.t3.lib.tag.HotTagView;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.litepal.crud.DataSupport;

public class SelectCityFragmentNew extends BaseMvpFragment<SelectCityPresenter>
      implements SelectCityContract.View
{
   public static SelectCityFragmentNew newInstance(int type)
   {
      SelectCityFragmentNew fragment = new SelectCityFragmentNew();
      Bundle args = new Bundle();
      args.putInt(ARG_DATA_TYPE, type);
      fragment.setArguments(args);
      return fragment;
   }

   public static final int REQUEST_CODE = 1021;
   public static final int DEFAULT_TYPE = 1;
   /**
    * newInstance stores the type under this bundle key, and initView reads it back with
    * DEFAULT_TYPE as the fallback.
    */
   private static final String ARG_DATA_TYPE = "taskCheckListDataType";

   private TextView locationCityView;
   private HotTagView hotTagView;
   private LoadingLayout loadingLayout;
   private SmartRefreshLayout refreshLayout;
   private RecyclerView recyclerView;
   private IndexBar indexBar;
   private LinearLayout locationLayout;
   private SuspensionDecoration suspensionDecoration;
   private LinearLayoutManager layoutManager;

   private TextView sideBarHint;
   private int dataType;
   private AMapLocation currentLocation;
   /**
    * This holds the last full list from showCities. Search results are shown but never stored
    * here, so current-city matching always uses the full list.
    */
   private List<CityEntity> cities;
   private CityAdapter cityAdapter;

   private void initViews(View view)
   {
      locationCityView = view.findViewById(R.id.tv_location_city);
      hotTagView = view.findViewById(R.id.htv_hisselect);
      loadingLayout = view.findViewById(R.id.id_loading_layout);
      refreshLayout = view.findViewById(R.id.id_refresh_layout);
      locationLayout = view.findViewById(R.id.ll_location);
      recyclerView = view.findViewById(R.id.rv);
      indexBar = view.findViewById(R.id.indexBar);
      sideBarHint = view.findViewById(R.id.tvSideBarHint);

      locationCityView.setOnClickListener(this::onLocationClick);
   }

   @Inject
   AMapManager aMapManager;

   @Inject
   SelectCityPresenter presenter4;

   public void initLocationAndRefresh()
   {
      // The manager's last known fix fills the location row at once. A null fix, or one with an
      // empty city, leaves the row and currentLocation unchanged until a type-14 event arrives.
      AMapLocation location = aMapManager.getLastLocation();
      if (null != location && !TextUtils.isEmpty(location.getCity()))
      {
         String cityCode = location.getCity();
         locationCityView.setText(cityCode);
         currentLocation = location;
      }

      View refreshHeader = refreshLayout.findViewById(com.t3.car.driver.base.lib.R.id.id_refresh_layout_head);
      if (refreshHeader instanceof ClassicsHeader)
      {
         ClassicsHeader header = (ClassicsHeader) refreshHeader;
         header.setProgressResource(com.t3.car.driver.base.lib.R.drawable.icon_list_loading);
      }

      // The loading indicator turns fully around the view's center, repeating forever at one
      // linear turn per 1000 ms.
      RotateAnimation rotate = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      rotate.setRepeatCount(Animation.INFINITE);
      rotate.setFillAfter(true);
      rotate.setInterpolator(new LinearInterpolator());
      rotate.setDuration(1000);
      loadingLayout.findViewById(R.id.iv_loading).startAnimation(rotate);

      // Pull-to-refresh and load-more are switched off here, so the full list is reloaded through
      // the retry button or a type-19 event.
      refreshLayout.setEnableRefresh(false);
      refreshLayout.setEnableLoadMore(false);
      refreshLayout.setEnableLoadMore(false);
      refreshLayout.setEnableAutoLoadMore(true);
      refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
      refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
      loadingLayout.setRetryListener((View.OnClickListener) view -> onRetryClick(view));
      // The loading state is shown before the request; showCities later switches to the content or
      // to the empty state.
      loadingLayout.showLoading();
      presenter4.loadCities();
   }

   private void onRefresh(RefreshLayout layout)
   {
      presenter4.loadCities();
   }

   private void onRetryClick(View view)
   {
      presenter4.loadCities();
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onUserEvent(UserEvent event)
   {
      // The event types are shared with the hosting activity, which posts 15, 18 and 19 from its
      // search box; each case casts the payload in obj1 to the type it expects.
      switch (event.type)
      {
         case 15:
            String key = (String) event.obj1;
            presenter4.searchCities(key);
            break;
         case 14:
            // A null location, or one without a city name, is ignored and the previous location is
            // kept.
            AMapLocation location = (AMapLocation) event.obj1;
            if (null != location && !TextUtils.isEmpty(location.getCity()))
            {
               currentLocation = location;
               locationCityView.setText(currentLocation.getCity());
            }
            break;
         case 19:
            locationLayout.setVisibility(View.VISIBLE);
            presenter4.loadCities();
            break;
         case 18:
            locationLayout.setVisibility(View.GONE);
            // the list is only built once cities have been loaded
            if (null != cityAdapter)
            {
               cityAdapter.setCities(new ArrayList<>());
               cityAdapter.notifyDataSetChanged();
               indexBar.setSourceData(new ArrayList<>()).invalidate();
               suspensionDecoration.setData(new ArrayList<>());
            }
            break;
         default:
            break;
      }
   }

   public void onLocationClick(View view)
   {
      // Until any location is known, a tap only shows a wait message.
      if (null == currentLocation)
      {
         ToastUtil.getInstance().show("正在定位，请稍等…");
      }
      else
      {
         selectCurrentCity();
      }
   }

   // keeps only the three most recently saved cities
   private void trimRecentCities()
   {
      // Example: rows A, B, C, D, E, as findAll returns them, are reversed to E, D, C, B, A and
      // the first three E, D, C are kept. The table is then cleared and C, D, E are saved again as
      // new objects in their original order; with three or fewer rows the table is left unchanged.
      List<CityEntity> entities = DataSupport.findAll(CityEntity.class);
      if (null != entities && entities.size() > 3)
      {
         Collections.reverse(entities);
         List<CityEntity> tempCities = new ArrayList<>();
         for (int i = 0; i < 3; i++)
         {
            tempCities.add(entities.get(i));
         }
         DataSupport.deleteAll(CityEntity.class);
         Collections.reverse(tempCities);
         for (CityEntity entity : tempCities)
         {
            CityEntity city = new CityEntity(entity.cityName, entity.cityCode, entity.cityUuid, entity.longitude, entity.latitude);
            city.save();
         }
      }
   }

   private void saveCity(CityEntity city)
   {
      // A city whose cityCode matches any stored row is not saved again, so picking a recent city
      // twice keeps one row; the incoming cityCode must be non-null for this comparison.
      List<CityEntity> entities = DataSupport.findAll(CityEntity.class);
      if (null == entities || entities.size() == 0)
      {
         city.save();
      }
      else
      {
         for (CityEntity entity : entities)
         {
            if (city.cityCode.equals(entity.cityCode))
            {
               return;
            }
         }
         city.save();
      }
   }

   private void selectCity(CityEntity city)
   {
      // Saving before trimming lets the new city count toward the three kept rows: three stored
      // rows plus a new one make four, and the trim drops one.
      saveCity(city);
      trimRecentCities();
      Intent intent = new Intent();
      intent.putExtra("cityName", city.cityName);
      intent.putExtra("cityCode", city.cityCode);
      intent.putExtra("longitude", city.longitude);
      intent.putExtra("latitude", city.latitude);
      // REQUEST_CODE 1021 is passed as the result code, so the caller receives 1021 as resultCode
      // along with these four extras.
      getActivity().setResult(REQUEST_CODE, intent);
      getActivity().finish();
   }

   private void selectCurrentCity()
   {
      if (null == currentLocation)
      {
         return;
      }
      // This returns silently until showCities has stored a non-empty list.
      if (null == cities || cities.size() == 0)
         return;
      for (CityEntity entity : cities)
      {
         // Matching is by exact city name against the located city; with no match a not-served
         // message is shown and nothing is selected.
         if (entity.cityName.equals(currentLocation.getCity()))
         {
            selectCity(entity);
            return;
         }
      }
      ToastUtil.getInstance().show("当前城市未开通服务");
   }

   @Override
   public void onDestroyView()
   {
      // This pairs with the register call in initView, so the fragment gets no events once its
      // view is gone.
      EventBus.getDefault().unregister(this);
      super.onDestroyView();
   }

   @Override
   public void showCities(List<CityEntity> cities)
   {
      refreshLayout.finishRefresh();
      // A null or empty result shows the empty state and keeps the previous list in cities.
      if (EmptyUtil.isCollectionEmpty(cities))
      {
         loadingLayout.showEmpty();
      }
      else
      {
         this.cities = cities;
         showCityList(this.cities);
      }
   }

   @Override
   public void showSearchResults(List<CityEntity> cities)
   {
      refreshLayout.finishRefresh();
      // Search results are displayed without replacing cities.
      if (null == cities || cities.size() == 0)
      {
         loadingLayout.showEmpty();
      }
      else
      {
         showCityList(cities);
      }
   }

   private void showCityList(List<CityEntity> cities)
   {
      if (null == cities || cities.size() == 0)
         return;
      List<CityListEntity> listEntities = new ArrayList<>();
      for (CityEntity entity : cities)
      {
         listEntities.add(new CityListEntity(entity));
      }
      // The layout manager, adapter, both decorations and the index bar are set up only for the
      // first non-empty list. Later calls only swap the data in, so the decorations are never
      // added twice.
      if (null == cityAdapter)
      {
         layoutManager = new LinearLayoutManager(getContext());
         recyclerView.setLayoutManager(layoutManager);
         cityAdapter = new CityAdapter(getContext(), listEntities, city -> onCityItemClick(city));
         recyclerView.setAdapter(cityAdapter);
         suspensionDecoration = new SuspensionDecoration(getContext(), listEntities);
         recyclerView.addItemDecoration(suspensionDecoration);
         recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
         indexBar.setHintTextView(sideBarHint).setNeedRealIndex(true).setLayoutManager(layoutManager);
      }
      // The adapter, the index bar and the floating headers all get the same wrapped list, so
      // rows, letters and headers line up.
      cityAdapter.setCities(listEntities);
      cityAdapter.notifyDataSetChanged();
      indexBar.setSourceData(listEntities).invalidate();
      suspensionDecoration.setData(listEntities);
      loadingLayout.showContent();
   }

   private void onCityItemClick(CityListEntity city)
   {
      // The list entry is turned back into a CityEntity with the same five fields so that
      // selectCity can store it.
      CityEntity entity = new CityEntity(city.cityName, city.cityCode, city.cityUuid, city.longitude, city.latitude);
      selectCity(entity);
   }

   @Override
   public void showLoading()
   {
      loadingLayout.showError();
   }

   @Override
   public void showHotCities(List<CityEntity> cities)
   {
      // A null or empty list leaves the current tags as they are.
      if (null != cities && cities.size() > 0)
      {
         List<HotTagEntity> tags = new ArrayList<>();
         for (CityEntity entity : cities)
         {
            tags.add(new HotTagEntity(entity.cityName, false,
                  entity.cityCode, entity.cityUuid, entity.longitude, entity.latitude));
         }
         hotTagView.setTags(tags, (index, tag) -> onHotTagClick(index, tag));
      }
   }

   private void onHotTagClick(int index, HotTagEntity tag)
   {
      CityEntity city = new CityEntity(tag.cityName, tag.cityCode, tag.cityUuid, tag.longitude, tag.latitude);
      selectCity(city);
   }

   @Override
   protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState)
   {
      initViews(view);
      EventBus.getDefault().register(this);
      // A restored state takes priority over the creation arguments, and both fall back to
      // DEFAULT_TYPE, which is 1.
      if (null != savedInstanceState)
      {
         dataType = savedInstanceState.getInt(ARG_DATA_TYPE, DEFAULT_TYPE);
      }
      else
      {
         dataType = getArguments().getInt(ARG_DATA_TYPE, DEFAULT_TYPE);
      }
      // Hot cities are requested before the full list, and each result arrives through its own
      // View callback.
      presenter4.loadHotCities();
      initLocationAndRefresh();
   }

   @Override
   protected int getLayoutId()
   {
      return R.layout.fragment_charge_select_city_new;
   }
}
