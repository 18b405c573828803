/*
 * Shows searchable address results in a paged list and acts on the chosen entry. It listens on
 * EventBus: a type 14 event carries a location whose city code is passed to the presenter, and a
 * type 15 event carries the keyword and restarts paging from the first page. The presenter fills
 * pages through loadPage and answers with showList. Depending on the needCallBack argument,
 * picking an entry either returns it to the calling activity as an AddressEntity or opens route
 * guidance from the last known position.
 */
package com.briletia.car.driver.order.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.event.UserEvent;
import com.t3.lib.utils.BaseListControl;
import com.briletia.car.driver.order.point.SelectFromMapActivity;
import com.briletia.car.driver.orderlib.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description：地址选择
 */

public class SearchAddressFragment extends BaseMvpFragment<SearchAddressPresenter> implements SearchAddressContract.View {

    /**
     * Passed as the data type argument, and also the page number that showList treats as the first
     * page.
     */
    public static final int TYPE_REFRESH = 0x01;
    public static final int REQUEST_CODE_MAP = 1022;

    private static final String ARG_DATA_TYPE = "taskCheckListDataType";

    @Inject
    AMapManager aMapManager;

    private SelectLocationAdapter adapter;

    private AMapLocation lastLocation;

    private BaseListControl listControl;
    private boolean needCallBack;

    /**
     * Both values travel in the argument bundle so they survive recreation; initView reads the
     * callback flag back from it.
     */
    public static SearchAddressFragment newInstance(int type, boolean needCallBack) {

        Bundle args = new Bundle();
        args.putInt(ARG_DATA_TYPE, type);
        args.putBoolean("intent_is_need_call_back", needCallBack);
        SearchAddressFragment fragment = new SearchAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initAdapter() {
        // Header clicks go to onHeaderClick and row picks go to onLocationSelected; the finished
        // adapter is then handed to the presenter together with the host activity.
        adapter = new SelectLocationAdapter(R.layout.item_selec_map_search, this::onLocationSelected);

        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_head_map_search, null);
        adapter.addHeaderView(headerView);
        headerView.setOnClickListener(this::onHeaderClick);

        presenter.bindAdapter(adapter, getActivity());
    }

    private void onLocationSelected(MapSelectionEntity entity) {

        // With a callback, the entry is copied field by field into an AddressEntity and set as the
        // OK result, and the host closes; without one, guidance runs from aMapManager's last
        // coordinates to the entry's coordinates.
        if (needCallBack) {
            AddressEntity addressEntity = new AddressEntity();
            addressEntity.addressTitle = entity.getAddressTitle();
            addressEntity.address = entity.getAddress();
            addressEntity.lng = entity.getLng();
            addressEntity.lat = entity.getLat();
            addressEntity.adCode = entity.getAdCode();
            addressEntity.district = entity.getDistrict();

            Intent data = new Intent();
            data.putExtra("intent_get_location_ok", addressEntity);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        } else {
            ARouter.getInstance()
                    .build("/map/to_guide")
                    .withParcelable("startPoint", new LatLonPoint(aMapManager.getLastLatitude(), aMapManager.getLastLongitude()))
                    .withParcelable("endPoint", new LatLonPoint(entity.getLat(), entity.getLng()))
                    .withString("endAddress", entity.getAddressTitle())
                    .withBoolean("isCharter", true)
                    .navigation();
        }

    }

    private void onHeaderClick(View view) {

        // With a callback, the map picker starts from this fragment so its result returns to
        // onActivityResult here; otherwise it starts from the host activity.
        if (needCallBack) {
            SelectFromMapActivity.startFromFragment(this, needCallBack);
        } else {
            SelectFromMapActivity.startForResult(getActivity(), needCallBack);
        }

    }

    @Override
    protected void initView(@NotNull View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Registering here pairs with the unregister in onDestroyView, so events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
        needCallBack = getArguments().getBoolean("intent_is_need_call_back");

        // A cached location that has a city code sets the presenter's city before the first load;
        // otherwise the city is left to a later type 14 event.
        AMapLocation location = aMapManager.getLastLocation();
        if (location != null && !TextUtils.isEmpty(location.getCityCode())) {
            lastLocation = location;
            presenter.setCity(lastLocation.getCityCode());
        }
        initAdapter();
        // The first load and each next page both go to loadPage, with the page number and size
        // supplied by the list control.
        listControl = new BaseListControl().setup(view, adapter, new BaseListControl.OnViewEventListener() {
            @Override
            public void onLoadPage(int currentPage, int pageSize) {
                presenter.loadPage(currentPage, pageSize);
            }

            @Override
            public void onLoadNextPage(int currentPage, int pageSize) {
                presenter.loadPage(currentPage, pageSize);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads the list.
        listControl.reload();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map_selection;
    }

    @Override
    public void showList(int currPage, int totalPage, List datas, boolean isLastPage) {
        // Page 1 (TYPE_REFRESH) replaces the list and shows the content; any other page is
        // appended, so page 2 adds its rows below page 1.
        if (TYPE_REFRESH == currPage) {
            listControl.setData(datas, isLastPage);
            listControl.showContent();
        } else {
            listControl.appendData(datas, isLastPage);
        }

    }

    @Override
    public void showError(int pageIndext, Throwable exception) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent userEvent) {

        switch (userEvent.type) {
            case 14:
                AMapLocation location = (AMapLocation) userEvent.obj1;
                if (location != null && !TextUtils.isEmpty(location.getCityCode())) {
                    lastLocation = (AMapLocation) userEvent.obj1;
                    presenter.setCity(lastLocation.getCityCode());
                }
                break;

            // The keyword goes to both the presenter and the adapter, then paging restarts from
            // the first page; the null check covers events delivered before the list control
            // exists.
            case 15:
                String keyWord = (String) userEvent.obj1;
                presenter.setKeyword(keyWord);
                adapter.setKeyword(keyWord);
                if (this.listControl != null) {
                    listControl.loadFirstPage();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 273:
                Activity activity = getActivity();

                // Only an OK result that carries data is forwarded: the picked AddressEntity
                // becomes the host's OK result and the host closes, while any other result is
                // ignored.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    AddressEntity entity = (AddressEntity) data.getSerializableExtra("intent_get_location_ok");

                    Intent intent = new Intent();
                    intent.putExtra("intent_get_location_ok", entity);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();

                }
                break;
            default:
        }
    }
}
