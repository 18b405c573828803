/*
 * Fills the address search list for SearchAddressFragment. The keyword and city must be set before
 * loadPage, and the search path also needs the activity given by bindAdapter. loadPage either
 * shows every stored MapSelectionEntity row, or sends an asynchronous place search for the keyword
 * and maps each result into an entity marked as not history.
 */
package com.briletia.car.driver.order.search;

import android.app.Activity;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.t3.base.mvp.BasePresenter;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Address search: with no keyword the list is the stored history, newest first; with a keyword it
 * is the place search in the current city, page by page.
 */
public class SearchAddressPresenter extends BasePresenter<SearchAddressFragment> implements SearchAddressContract.Presenter {

    private Activity activity;
    private SelectLocationAdapter adapter;
    private String city = "";
    private String keyword;

    @Inject
    public SearchAddressPresenter(SearchAddressFragment view) {
        super(view);
    }

    public void bindAdapter(SelectLocationAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void loadPage(int currPage, int pageSize) {
        if (TextUtils.isEmpty(keyword)) {
            // History ignores pageSize: all rows come back at once with a page count of 1 and the
            // finished flag true, so the list asks for no more pages.
            List<MapSelectionEntity> history = DataSupport.findAll(MapSelectionEntity.class);
            Collections.reverse(history);
            if (getView() != null) {
                getView().showList(currPage, 1, history, true);
            }
            return;
        }
        // The empty second argument sets no category, so only the keyword and city shape the
        // query.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        query.setPageNum(currPage);
        query.setPageSize(pageSize);
        PoiSearch search = new PoiSearch(activity, query);
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // The reply arrives later, and the view may have detached by then, in which case
                // the result is dropped.
                if (getView() == null) {
                    return;
                }
                if (rCode != AMapException.CODE_AMAP_SUCCESS) {
                    getView().showError(currPage, new AMapException("poi search failed: " + rCode));
                    return;
                }
                List<MapSelectionEntity> list = new ArrayList<>();
                // Each item gets history false, so the adapter shows the location icon; title and
                // snippet become title and address, and adCode and adName are kept for the caller.
                for (PoiItem item : result.getPois()) {
                    LatLonPoint point = item.getLatLonPoint();
                    MapSelectionEntity entity = new MapSelectionEntity(item.getTitle(), item.getSnippet(),
                            point.getLatitude(), point.getLongitude(), false);
                    entity.setAdCode(item.getAdCode());
                    entity.setDistrict(item.getAdName());
                    list.add(entity);
                }
                // The last flag is true once currPage reaches the page count; with 3 pages, page 3
                // reports finished and page 2 does not.
                getView().showList(currPage, result.getPageCount(), list, currPage >= result.getPageCount());
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        search.searchPOIAsyn();
    }
}
