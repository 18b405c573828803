/*
 * Shows an AMap map with a bottom-sheet list and markers of places near the driver, filtered by a
 * tag picked in a right-hand drawer. The map calls activate() on this fragment as its location
 * source, which starts a one-shot high-accuracy fix. onLocationChanged stores the coordinates,
 * then either runs a paged AMap POI keyword search around them (tag type 6) or asks the presenter
 * to load the list, which comes back through showList. showResults and appendResults feed both the
 * adapter and the map markers, while showItem, the drawer listener and the slide helpers use the
 * itemSelected, moreRequested and hasResults flags to choose which of the list, the "more" view
 * and the single-item card is visible. currentTag drives everything: getTagType maps it to a
 * number and updateMarkerIcon picks the marker bitmap and empty hint, so updateMarkerIcon must run
 * again whenever the tag changes.
 */
package com.t3.adriver.module.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.CommonHelper;
import com.t3.lib.utils.AMapUtil;
import com.t3.lib.utils.DisplayUtil;
import com.t3.lib.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Map screen for navigating drivers to nearby places: fuel, charging and gas stations,
 * service centres, toilets, drivers' houses and home.
 */

public class NavigationFragment extends BaseMvpFragment<NavigationPresenter> implements AMapLocationListener,//定位监听
        AMap.InfoWindowAdapter,//信息窗口的实现类
        AMap.OnCameraChangeListener,//对amap地图中心变化过程进行监听
        LocationSource,//定位源
        NavigationContract.View {

    public final static int requestCode = 1001;
    /**
     * Location error code compared in onLocationChanged; a fix with this code shows the prompt
     * asking the user to turn on location services.
     */
    public final static int permissionErrorCode = 12;

    NavigationAdapter adapter;//The list adapter showing nearby places | 显示附近地点的列表适配器
    /**
     * Obtained from mMapView in readArguments and null until then, so every map call depends on
     * initView having run first.
     */
    private AMap map;
    private LocationSource.OnLocationChangedListener locationChangedListener;//回调接口，负责接受位置更改通知

    /**
     * Created in activate() and destroyed in deactivate() and onDestroyView(); a non-null value
     * means a client already exists, so activate() does not build another.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Circle built by searchNearby around the fix it was called with; searchPage reuses it for
     * every later page, so loadMore on tag type 6 keeps paging inside the same circle even if the
     * map has moved.
     */
    private PoiSearch.SearchBound searchBound;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;//右抽屉展示标签

    /**
     * Back button; a click finishes the host activity.
     */
    @BindView(R.id.ly_back)
    LinearLayout mLeft;

    /**
     * A click first hides whichever panel is visible and only then opens the tag drawer; see
     * onClick.
     */
    @BindView(R.id.ly_right)
    LinearLayout mRight;

    /**
     * Shown once the list has been pushed away; a click brings the list back.
     */
    @BindView(R.id.tv_more)
    TextView mTvMore;

    //Pull up to load more | 上拉加载更多
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    //Bottom sheet holding the list | 底部列表
    @BindView(R.id.design_bottom_sheet)
    NestedScrollView mRlSeet;

    //Tags in the right drawer | 右侧抽屉中的标签
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;

    @BindView(R.id.map)
    MapView mMapView;

    /**
     * Top bar; its measured height is subtracted when the sheet grows to fill the screen.
     */
    @BindView(R.id.fy_bar)
    FrameLayout mFyBar;

    /**
     * Map container; its height is the reference for the touch test in onMapTouch.
     */
    @BindView(R.id.fy_map)
    FrameLayout mFyMap;

    /**
     * Card for one place, holding its title, address, distance and a go button.
     */
    @BindView(R.id.fl_one_item)
    FrameLayout mFlOneItem;


    @BindView(R.id.tv_name)
    TextView mTvOneTitle;

    @BindView(R.id.tv_address)
    TextView mTvOneAdress;

    @BindView(R.id.tv_distance_tip)
    TextView mTvOneDistance;

    /**
     * Its click listener is replaced in showItem, so it always navigates to the place shown last.
     */
    @BindView(R.id.iv_go)
    ImageView mIvGo;

    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    /**
     * Updated from each successful fix.
     */
    private String cityCode = "";
    /**
     * Bitmap used for every marker that addMarkers places; updateMarkerIcon chooses it from
     * currentTag.
     */
    private Bitmap markerIcon;
    /**
     * Tag text compared against the tag string resources to derive the tag type, icon and hint. It
     * is set from the car type argument, then by taps in the drawer.
     */
    private String currentTag = "";
    /**
     * Zero-based page of the POI search; searchNearby resets it and loadMore increases it.
     */
    private int pageNum = 0;//The current page
    /**
     * Starts at 20, but onPoiResult overwrites it with the total page count of the latest result.
     */
    private int pageCount = 20;//The page count
    private List<PoiItem> poiItems = new ArrayList<>();
    private List<String> tagList = new ArrayList<>();
    /**
     * All tag strings from R.array.navigation_tag; clearMarkers only removes on-screen markers
     * whose title is in this list.
     */
    private List<String> tagTitles;
    private BottomSheetBehavior bottomSheetBehavior;
    private NavigationTagAdapter tagAdapter;
    /**
     * Place shown in the single-item card; the fl_one_item click reads it for the home tag.
     */
    private PoiItem selectedItem;
    /**
     * Index in the tag array that matches currentTag; loadTags finds it and the tag adapter
     * highlights that position.
     */
    private int selectedTagIndex = 0;
    /**
     * Coordinates of the last successful fix; they stay 0 until the first one arrives.
     */
    private double longitude;
    private double latitude;
    // Whether a single item is shown | 是否显示单个item
    boolean itemSelected = false;
    /**
     * Set by showResults; the drawer listener only brings back the list or the card once it is
     * true.
     */
    boolean hasResults = false;
    /**
     * True after the user pushed the list away by touching the map; the drawer listener then
     * brings back the "more" view instead of the list.
     */
    boolean moreRequested = false;
    /**
     * Created on the first showProgress call and dropped on dismiss, so each show after a dismiss
     * builds a new HUD.
     */
    private KProgressHUD progressHud;
    /**
     * Toast text for an empty result; updateMarkerIcon rebuilds it by appending the tag name to
     * this prefix.
     */
    private String nearbyEmptyHint = "附近暂无";

    public static NavigationFragment newInstance() {
        return new NavigationFragment();
    }

    /**
     * Car type 1 starts on charging stations; 0 or any other value starts on fuel, as
     * readArguments decides.
     */
    public static NavigationFragment newInstanceForCarType(int carType) {
        NavigationFragment fragment = new NavigationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("car_type", carType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_navigation;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle
            savedInstanceState) {
        // readArguments must run before setupTagList because loadTags reads currentTag to find the
        // highlighted tag; setupBottomSheet hides the sheet before any result fills it.
        ButterKnife.bind(this, view);
        readArguments();
        setupBottomSheet();
        setupRecyclerView();
        setupTagList();

    }

    /**
     * 列表上拉加载监听和列表Item点击监听
     */
    private void setupRecyclerView() {
        adapter = new NavigationAdapter(getContext(), poiItems, R.layout.navigation_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, so only the footer triggers loadMore; auto load-more also fires
        // it when the list is scrolled to its end.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        adapter.setOnItemClickListener((position, view, item) -> moveToItem(position, view, item));

    }

    /**
     * Pull to load more
     * <p>
     * 上拉加载
     *
     * @param refreshLayout
     */
    private void loadMore(RefreshLayout refreshLayout) {
        // Tag type 6 pages the AMap search itself; every other type hands paging to the presenter
        // with the last fix.
        if (getTagType() == 6) {  //0 加油 1 充电 2 气站 3 服务区 4 司机之家 5 家 6 其他
            pageNum++;//Next page | 加1页
            searchPage(pageNum);
        } else {
            getPresenter().loadNavigationList(getTagType(), longitude, latitude, true);
        }

    }

    /**
     * Moves the map to the selected item
     * <p>
     * 移动地图到选中的item
     *
     * @param position position of the item in the list
     * @param view     the clicked view
     * @param item     the selected item
     */
    private void moveToItem(int position, View view, PoiItem item) {
        // List taps zoom to 19, closer than the 15 used when a marker is tapped.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()), 19));
        showItem(item);
    }

    /**
     * Initializes data
     * <p>
     * 初始化数据
     */
    private void readArguments() {
        // Missing arguments count as car type 0.
        int carType = getArguments() != null ? getArguments().getInt("car_type") : 0;
        if (carType == 0) {
            currentTag = getString(R.string.navigtion_fuel_tag);
        } else if (carType == 1) {
            currentTag = getString(R.string.navigtion_charging_station_tag);
        } else {// 默认加油
            currentTag = getString(R.string.navigtion_fuel_tag);
        }
        mMapView.onCreate(null);
        // Only the first call builds the map and its style; setupMap also registers this fragment
        // as location source, which starts locating.
        if (map == null) {
            map = mMapView.getMap();
            // Customize the location blue dot | 定制定位蓝点
            setupMap();
        }
        map.setOnCameraChangeListener(this);
        // Needs currentTag set above to pick the icon and the empty hint.
        updateMarkerIcon();
        tagTitles = Arrays.asList(getContext().getResources().getStringArray(R.array.navigation_tag));
        // Locked closed, so the drawer cannot be swiped open; only onClick and
        // slideOutWithListener open it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        map.setOnMapTouchListener(event -> onMapTouch(event));
    }

    private void onMapTouch(MotionEvent event) {
        if (mRlSeet.getVisibility() == View.VISIBLE) {
            // 228dp converted to px, compared with the touch y
            int y = DisplayUtil.dp2px(getContext(), 228);
            // Only touches above the bottom 228dp of the map count: with a 1600px map and 684px
            // for 228dp, a touch at y below 916 pushes the list away and shows the "more" view,
            // while touches lower down are ignored.
            if ((mFyMap.getHeight() - y) > event.getY()) {
                moreRequested = true;
                slideOut(mRlSeet, 500);
                slideIn(mTvMore);
            }
        }


    }

    /**
     * Fits the bottom sheet height to the number of items | 根据列表元素数量调整列表高度
     **/
    private void adjustSheetHeight(int itemCount) {
        // Under eight rows the sheet fits its rows at 76dp each plus 15dp, so 3 rows give 243dp.
        if (itemCount < 8) {
            ViewGroup.LayoutParams layoutParams = mRlSeet.getLayoutParams();
            // 76dp per item plus 15dp
            layoutParams.height = DisplayUtil.dp2px(getContext(), (itemCount * 76 + 15));
            mRlSeet.setLayoutParams(layoutParams);

        } else {
            int screenHeight;
            // Eight or more rows fill the screen below the top bar: a 1920px screen with a 168px
            // bar and 72px status bar gives 1680px.
            WindowManager wm = getActivity().getWindowManager();
            Point outSize = new Point();
            wm.getDefaultDisplay().getSize(outSize);
            screenHeight = outSize.y;
            // Stays -1 when the status bar dimension is missing, and subtracting it then adds 1px
            // to the height.
            int result = -1;
            //Height of the status bar | 获取状态栏的高度
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
            ViewGroup.LayoutParams layoutParams = mRlSeet.getLayoutParams();
            // Screen height minus the top bar and the status bar | 屏幕高度减去顶部栏和状态栏的高度
            layoutParams.height = (screenHeight - mFyBar.getMeasuredHeight() - result);
            mRlSeet.setLayoutParams(layoutParams);
        }
    }

    private void updateMarkerIcon() {
        //Empty hint and map marker icon for the current tag
        nearbyEmptyHint = "附近暂无";
        if (currentTag.equals(getString(R.string.navigtion_fuel_tag))) {
            nearbyEmptyHint += getString(R.string.navigtion_fuel_tag);
            markerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_location_fuel);

        } else if (currentTag.equals(getString(R.string.navigtion_charging_station_tag))) {
            nearbyEmptyHint += getString(R.string.navigtion_charging_station_tag);
            markerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_charging_station);

        } else if (currentTag.equals(getString(R.string.navigtion_gas_station_tag))) {
            nearbyEmptyHint += getString(R.string.navigtion_gas_station_tag);
            markerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_gas_station);

        } else if (currentTag.equals(getString(R.string.navigtion_driver_house_tag))) {
            nearbyEmptyHint += getString(R.string.navigtion_driver_house_tag);
            markerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_driver_house);

        } else if (currentTag.equals(getString(R.string.navigtion_wc_tag))) {
            nearbyEmptyHint += getString(R.string.navigtion_wc_tag);
            markerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_wc);

        } else if (currentTag.equals(getString(R.string.navigtion_service_centre_tag))) {
            nearbyEmptyHint += getString(R.string.navigtion_service_centre_tag);
            markerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_service_centre);

        } else if (currentTag.equals(getString(R.string.navigtion_home_tag))) {
            // Home address not set | 未设置家庭地址
            nearbyEmptyHint = "暂无家庭地址\n请到设置中进行设置";
            markerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_home);
        }
    }

    private void searchNearby() {

        // Radius 100000 metres around the last fix, with results sorted by distance (third
        // argument true).
        searchBound = new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 100000, true);
        // Paging restarts at page 0, so onPoiResult sends the result to showResults and the list
        // is replaced.
        pageNum = 0;//The current page
        pageCount = 20;
        searchPage(pageNum);
    }

    /**
     * Handles the search results
     *
     * @param page
     * @param result
     */
    private void onPoiResult(int page, PoiResult result) {

        // Total page count reported by this result, kept in the field for the next page as well.
        pageCount = result.getPageCount();
        // With zero pages, page 0 goes to showResults with an empty list so the empty hint is
        // shown; a null poi list does nothing at all.
        if (pageCount == 0) {
            if (result.getPois() != null) {
                if (page == 0) {
                    showResults(new ArrayList<PoiItem>(), true);
                } else {
                    showResults(result.getPois(), false);
                }

            }

        } else {
            // With pageCount 3, pages 0 and 1 leave load-more on and page 2 marks no more data.
            boolean noMoreData = page >= (pageCount - 1); // pages are 0-based | 页码从0开始
            if (page == 0) {
                showResults(result.getPois(), noMoreData);
            } else {
                appendResults(result.getPois(), noMoreData);
            }
        }
    }


    /**
     * Replaces markers and list. For tags other than home, a non-empty list sizes and shows the
     * sheet and sets the footer state, while an empty list toasts the hint and hides the sheet and
     * the "more" view. For home only the first item is used, as the single card.
     */
    public void showResults(List<PoiItem> items, boolean noMoreData) {
        // Clearing first keeps markers of an earlier tag or search off the map.
        clearMarkers();
        adapter.clearData();

        if (getTagType() != 5) {
            hasResults = true;
            if (items.size() > 0) {
                adjustSheetHeight(items.size());
                // While the single-item card is up the sheet stays hidden, though its rows are
                // still replaced.
                if (!itemSelected) {
                    slideIn(mRlSeet);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                //Data rendering | 数据渲染
                adapter.replaceAll(items);
                addMarkers(items);
                mRefreshLayout.finishRefresh();//Ends refresh | 结束刷新
                if (noMoreData) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();//No more data | 没有更多数据
                } else {
                    mRefreshLayout.finishLoadMore();//Finishes loading more | 结束加载更多
                }
            } else {
                ToastUtil.getInstance().show(nearbyEmptyHint);

                if (mRlSeet.getVisibility() == View.VISIBLE) {
                    slideOut(mRlSeet, 500);
                }
                if (mTvMore.getVisibility() == View.VISIBLE) {
                    slideOut(mTvMore, 200);
                }
                mRefreshLayout.closeHeaderOrFooter();

            }

        } else {
            hasResults = true;
            // Home: show the first item | 家：显示第一个item
            if (items.size() == 0) {
                ToastUtil.getInstance().show("未设置家地址");
            } else {
                // A null first item is skipped with no message.
                if (items.get(0) != null) {
                    addMarkers(items);
                    showItem(items.get(0));
                }
            }


        }

    }

    /**
     * @param items
     * @param noMoreData
     */
    public void appendResults(List<PoiItem> items, boolean noMoreData) {
        // Unlike showResults, existing markers and rows are kept and the new ones are added after
        // them.
        if (noMoreData) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();//No more data | 没有更多数据
        } else {
            mRefreshLayout.finishLoadMore();//Finishes loading more | 结束加载更多
        }

        addMarkers(items);
        adapter.addAll(items);
    }

    /**
     * Add markers 添加markers
     *
     * @param poiItems
     */
    private void addMarkers(List<PoiItem> poiItems) {
        for (int i = 0; i < poiItems.size(); i++) {
            PoiItem item = poiItems.get(i);
            // Each marker carries its PoiItem as object, which onMarkerClick reads back, and
            // currentTag as title, which clearMarkers checks.
            map.addMarker(new MarkerOptions()
                    .position(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()))
                    .title(currentTag)
                    .icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
            ).setObject(item);
        }
    }

    /**
     * Removes markers 清除markers
     */
    private void clearMarkers() {
        map.clear();
        // After map.clear(), any on-screen marker still present whose title is a tag name is
        // removed, then the view is asked to redraw.
        List<Marker> mapScreenMarkers = map.getMapScreenMarkers();
        for (int i = 0; i < mapScreenMarkers.size(); i++) {
            Marker marker = mapScreenMarkers.get(i);
            if (tagTitles.contains(marker.getTitle())) {
                marker.remove();
            }
        }
        mMapView.invalidate();
    }

    private void setupMap() {

        // Runs at start and again on each tag confirm (tv_sure), so style, location source and
        // listeners are set again each time.
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_dir));
        // Fill color of the accuracy circle | 精度圈填充颜色
        myLocationStyle.radiusFillColor(getColor(R.color.amap_transparent_theme_color));
        // Stroke color of the accuracy circle | 精度圈边框颜色
        myLocationStyle.strokeColor(getColor(R.color.amap_transparent_theme_color));
        // Stroke width of the accuracy circle | 精度圈边框宽度
        myLocationStyle.strokeWidth(1f);
        // Starting zoom 15, applied before the first fix arrives.
        map.moveCamera(CameraUpdateFactory.zoomTo(15));
        map.setMyLocationStyle(myLocationStyle);
        // activate() / deactivate() are called by the map | 地图调用 activate() / deactivate()
        map.setLocationSource(this);
        map.setInfoWindowAdapter(this);
        map.getUiSettings().setZoomControlsEnabled(false);//Hides the zoom controls | 隐藏缩放控件
        map.getUiSettings().setLogoPosition(2);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(true);
        map.setOnMarkerClickListener(marker -> onMarkerClick(marker));
        //设置地图自定义样式 | Set the map custom style
        AMapUtil.applyCustomMapStyle(map, getContext());
    }

    /**
     * Marker click
     *
     * @param marker
     * @return
     */
    private boolean onMarkerClick(Marker marker) {
        // Every marker from addMarkers carries a PoiItem, and the cast relies on that.
        PoiItem poiItem = (PoiItem) marker.getObject();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), 15));
        showItem(poiItem);
        // Returning false lets the map run its default marker handling as well.
        return false;
    }

    /**
     * Initializes the tag list
     * <p>
     * 初始化标签列表
     */
    private void setupTagList() {
        // loadTags fills tagList and finds selectedTagIndex before the adapter is built from them.
        loadTags();
        tagAdapter = new NavigationTagAdapter(getContext(), tagList, R.layout.navigation_tag_item);
        tagAdapter.setSelectedPosition(selectedTagIndex);
        mRvTag.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRvTag.setAdapter(tagAdapter);
        // A tag tap only records the choice; nothing loads until tv_sure is clicked.
        tagAdapter.setOnItemClickListener((position, view, item) -> onTagSelected(position, view, item));

        //右侧抽屉关闭后恢复底部视图
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
                KLog.d("onDrawerSlide");
            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                KLog.d("onDrawerOpened");
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {

                // Priority on close: the "more" view if the list was pushed away, else the single
                // card, else the list when it has rows; the home tag never brings the list back.
                if (moreRequested) {
                    slideIn(mTvMore);
                } else if (itemSelected) {
                    if (hasResults) {
                        slideIn(mFlOneItem);
                    }
                } else {
                    if (hasResults) {
                        if (getTagType() != 5) {
                            if (adapter.getData().size() != 0) {
                                slideIn(mRlSeet);
                            }
                        }

                    }

                }
            }

            @Override
            public void onDrawerStateChanged(int i) {
                KLog.d("onDrawerStateChanged");
            }
        });
    }

    private void onTagSelected(int position, View view, String item) {
        // Only updates the selection; the tv_sure click in onClick applies it.
        currentTag = item;
        tagAdapter.setSelectedPosition(position);
    }

    @OnClick({R.id.ly_back, R.id.ly_right, R.id.tv_more, R.id.tv_sure,
            R.id.fl_one_item})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ly_back:
                getActivity().finish();
                break;
            // ly_right hides the first visible panel in this order: "more" view, list, single
            // card. slideOutWithListener then toggles the drawer when its animation ends; with no
            // panel visible the drawer opens at once.
            case R.id.ly_right:
                //First click hides the "more" view | 第一次点击收回
                if (mTvMore.getVisibility() == View.VISIBLE) {
                    slideOutWithListener(mTvMore, 200);
                    return;
                }
                //First click hides the list | 第一次点击收回列表
                if (mRlSeet.getVisibility() == View.VISIBLE) {
                    slideOutWithListener(mRlSeet, 500);
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    return;

                }
                //一个item的，第一次点击收回
                if (mFlOneItem.getVisibility() == View.VISIBLE) {
                    slideOutWithListener(mFlOneItem, 200);
                    return;
                }
                mDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.fl_one_item:
                // Only for the home tag: recentres on the selected place at zoom 18; for other
                // tags the click does nothing.
                if (getTagType() == 5) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(selectedItem.getLatLonPoint().getLatitude(), selectedItem.getLatLonPoint().getLongitude()), 18));

                }
                break;
            case R.id.tv_more:
                // Brings the list back in collapsed state and clears the pushed-away flag.
                moreRequested = false;
                slideIn(mRlSeet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                slideOut(mTvMore, 200);
                break;
            case R.id.tv_sure:
                // Applies the chosen tag: map setup runs again, the flags are reset, icon and hint
                // are rebuilt from the new currentTag, and places are reloaded around the last
                // fix.
                setupMap();
                itemSelected = false;
                moreRequested = false;
                updateMarkerIcon();
                mDrawerLayout.closeDrawer(Gravity.END);
                if (getTagType() == 6) {
                    searchNearby();
                } else {
                    // Load the list for the selected tag | 加载所选标签的列表
                    getPresenter().loadNavigationList(getTagType(), longitude, latitude, true);
                }
                break;
        }

    }


    /**
     * @return the type of the current tag
     */
    final int getTagType() {
        // Fuel | 加油
        if (TextUtils.equals(currentTag, getString(R.string.navigtion_fuel_tag))) {
            return 0;
            // Gas station | 气站
        } else if (TextUtils.equals(currentTag, getString(R.string.navigtion_gas_station_tag))) {
            return 2;

            // Charging station | 充电站
        } else if (TextUtils.equals(currentTag, getString(R.string.navigtion_charging_station_tag))) {
            return 1;
            // Service centre | 服务区
        } else if (TextUtils.equals(currentTag, getString(R.string.navigtion_service_centre_tag))) {
            return 3;
            // Drivers' house | 司机之家
        } else if (TextUtils.equals(currentTag, getString(R.string.navigtion_driver_house_tag))) {
            return 4;
        } else if (TextUtils.equals(currentTag, getString(R.string.navigtion_home_tag))) {// Home | 家
            return 5;
        }// Other | 其他
        // Any text matching none of the checks above, the toilet tag among them, gives 6, which
        // routes to the AMap keyword search.
        return 6;
    }

    /**
     * 加载导航信息标签
     */
    private void loadTags() {
        String[] navigationTags = getContext().getResources().getStringArray(R.array.navigation_tag);
        // Tags are appended to tagList in array order; with repeated tags the last match wins as
        // selectedTagIndex, and with no match it stays 0.
        int i = 0;
        for (String tag : navigationTags) {
            if (tag.equals(currentTag)) {
                selectedTagIndex = i;
            }
            i = i + 1;
            tagList.add(tag);
        }

    }

    /**
     * 激活定位
     *
     * @param onLocationChangedListener listener
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The listener is stored on every call, but a client is only built when none exists, so a
        // repeat activation reuses the first client.
        this.locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            //单次高精度定位
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            // In one-shot mode this start yields a single fix for onLocationChanged.
            locationClient.startLocation();//Start | 启动定位
        }


    }

    @Override
    public void deactivate() {
        // With the listener cleared, any late fix is ignored in onLocationChanged.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;

    }


    /**
     * When the location changes the callback function
     * <p>
     * 当定位更改时回调函数
     *
     * @param aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationChangedListener != null && aMapLocation != null) {
            // Only a fix with error code 0 updates the dot, city code, coordinates and adapter
            // start point, then loads the current tag from its first page.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {

                locationChangedListener.onLocationChanged(aMapLocation);// Show the location dot | 显示定位蓝点
                cityCode = aMapLocation.getCityCode();
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
                adapter.setStartLocation(longitude, latitude);
                if (getTagType() == 6) {
                    searchNearby();
                } else {
                    getPresenter().loadNavigationList(getTagType(), longitude, latitude, true);
                }
            } else if (aMapLocation.getErrorCode() == permissionErrorCode) {
                ToastUtil.getInstance().show("请打开系统设置界面，开启位置服务！");
            }
        }

    }

    /**
     * Called while the camera position changes
     * <p>
     * 相机位置变化时回调
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        KLog.d("onCameraChange");
    }

    /**
     * Called when the camera position change has finished
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        KLog.d("onCameraChangeFinish");

    }

    /**
     * Search according to POI
     * <p>
     * 根据POI 搜索
     *
     * @param page
     */
    protected void searchPage(int page) {
        // Keyword search on the tag text inside searchBound, 20 places per page.
        PoiSearch.Query query = new PoiSearch.Query(currentTag, "");
        query.setPageSize(20);  //设置每页最多返回多少条poiitem
        query.setPageNum(page);
        PoiSearch poiSearch = new PoiSearch(getContext(), query);
        poiSearch.setBound(searchBound);//设置周边搜索的中心点以及半径
        //设置搜索回调
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // 1000 is AMap's success code; any other code ends the footer and header loading
                // with no results shown.
                if (i == 1000) {
                    // page comes from the argument, so onPoiResult knows whether to replace or
                    // append.
                    onPoiResult(page, poiResult);

                } else {//请求异常
                    mRefreshLayout.finishLoadMoreWithNoMoreData();//No more data | 没有更多数据
                    mRefreshLayout.finishRefresh();//Ends refresh | 结束刷新
                }

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                KLog.d("onPoiItemSearched");
            }
        });
        poiSearch.searchPOIAsyn();
    }

    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(mRlSeet);
        // Hideable so the sheet can be hidden; reaching state 5 shows the "more" view and any
        // other state hides it.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == 5) {//STATE_HIDDEN
                    mTvMore.setVisibility(View.VISIBLE);
                } else {
                    mTvMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                KLog.d("onSlide");
            }
        });

        // The sheet starts hidden until the first non-empty result.
        slideOut(mRlSeet, 500);
    }


    /**
     * Shows a single item
     *
     * @param poiItem
     */

    private void showItem(PoiItem poiItem) {

        // Stored for the fl_one_item click.
        selectedItem = poiItem;

        slideIn(mFlOneItem);
        if (mTvMore.getVisibility() == View.VISIBLE) {
            slideOut(mTvMore, 200);
        }
        if (mRlSeet.getVisibility() == View.VISIBLE) {
            slideOut(mRlSeet, 500);
        }
        // This flag makes showResults and the drawer listener keep the list hidden while the card
        // is up.
        itemSelected = true;

        if (TextUtils.equals(currentTag, getString(R.string.navigtion_home_tag))) {
            mTvOneTitle.setText(getString(R.string.navigtion_home_tag));
        } else {
            mTvOneTitle.setText(poiItem.getTitle());
        }

        mTvOneAdress.setText(poiItem.getSnippet());
        DecimalFormat distanceDecimalFormatter = new DecimalFormat("0.0");
        // Distances below 1000 print as whole metres, otherwise as km with one decimal: 850 gives
        // "850 m" and 2500 gives "2.5 km".
        String distanceString = poiItem.getDistance() < 1000 ? poiItem.getDistance() + " m" : distanceDecimalFormatter.format(poiItem.getDistance() / 1000f) + " km";
        mTvOneDistance.setText(distanceString);
        mIvGo.setOnClickListener(v -> navigateTo(poiItem, v));

    }

    private void navigateTo(PoiItem poiItem, View view) {
        // Opens the map app chooser from the last fix to the place, labelled with the current tag.
        CommonHelper.showMapChooser(getActivity(), latitude, longitude, poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), currentTag, true);
    }

    private void slideIn(View view) {
        // Slides up from one full own height below into place over 500ms; visibility is set at
        // once, so the view is shown while it animates.
        Animation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setStartOffset(0);
        mShowAction.setDuration(500);

        view.startAnimation(mShowAction);
        view.setVisibility(View.VISIBLE);

    }

    private void slideOut(View view, int duration) {

        // Slides down by its own height over the given duration; the view is set GONE right away.
        Animation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1);
        mHiddenAction.setStartOffset(0);
        mHiddenAction.setDuration(duration);
        view.startAnimation(mHiddenAction);
        view.setVisibility(View.GONE);
    }

    /**
     * Slides the view out, then toggles the right drawer | 滑出后切换右侧抽屉
     *
     * @param view
     * @param duration
     */
    private void slideOutWithListener(View view, int duration) {
        // Same slide as slideOut, but when the animation ends the right drawer closes if open and
        // opens otherwise, so the drawer appears only after the panel has left.
        Animation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1);

        mHiddenAction.setStartOffset(0);
        mHiddenAction.setDuration(duration);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                KLog.d("onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                } else {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                KLog.d("onAnimationRepeat");
            }
        });

        view.startAnimation(mHiddenAction);
        view.setVisibility(View.GONE);
    }

    /**
     * Query failure callback
     */
    @Override
    public void clearList() {
        // The presenter's failure path only logs; the list and markers stay as they were.
        KLog.d("getNavigationListSuccessFailed");
    }

    @Override
    public void showList(List<PoiItem> poiItems, boolean needClean) {
        // needClean true replaces the list and leaves load-more on; false appends and marks no
        // more data, so presenter paging stops after one appended page.
        if (needClean) {
            showResults(poiItems, false);
        } else {
            appendResults(poiItems, true);
        }
    }

    private int getColor(@ColorRes int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null here and from getInfoContents lets AMap draw its default info window.
        return null;//The default style | 默认样式
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;//No custom content, the default style is used | 无自定义内容，使用默认样式
    }

    @Override
    public void onDestroyView() {
        // Releases the map view and the location client before the view goes, then clears the map,
        // dismisses the HUD and calls the superclass.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
        // map was set in readArguments, so this relies on initView having run.
        map.clear();
        dismissProgress();
        super.onDestroyView();

    }

    /**
     * Show loading dialog
     *
     * @param cancel
     */
    public void showProgress(boolean cancel) {

        // A HUD is only built with an attached activity; the cancellable flag is applied again on
        // each show.
        if (progressHud == null && getActivity() != null) {
            progressHud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .setCancellable(cancel);
        }
        if (progressHud != null && !progressHud.isShowing()) {
            progressHud.setCancellable(cancel).show();
        }
    }

    /**
     * Close the loading dialog
     */
    public void dismissProgress() {

        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
            // Dropping the reference makes the next showProgress build a new HUD.
            progressHud = null;
        }


    }
}
