/*
 * Takes keywords from SelectLocationFragment and starts an asynchronous place search for each,
 * asking for one page of up to 20 results. Every call records its trimmed keyword in
 * latestKeyword. Each search listener holds its own keyword and compares it with that field when
 * it answers. Results and error codes go back to the fragment.
 */
package com.briletia.car.driver.charge.selectlocation;

import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.t3.base.mvp.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 搜索地点 Presenter: searches places by keyword in a city on the map search service.
 */
public class SelectLocationPresenter extends BasePresenter<SelectLocationFragment> {
    static final int PAGE_SIZE = 20;

    @Inject
    public SelectLocationPresenter(SelectLocationFragment view) {
        super(view);
    }

    /**
     * An empty keyword clears the results without a search. Only the answer to the latest keyword
     * is shown.
     */
    public void search(String keyword, String city) {
        // Trimming makes "  " count as empty, and makes "a " and "a" the same keyword.
        final String key = keyword == null ? "" : keyword.trim();
        // Set before the empty check, so clearing the box also makes any search still running
        // stale.
        latestKeyword = key;
        if (TextUtils.isEmpty(key)) {
            if (getView() != null) {
                getView().showResults(new ArrayList<>());
            }
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query(key, "", city);
        query.setPageSize(PAGE_SIZE);
        // Only the first page is requested, so at most PAGE_SIZE (20) places are shown.
        query.setPageNum(1);
        PoiSearch search = new PoiSearch(getView().getContext(), query);
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Example: typing "ab" and then "abc" starts two searches; if "ab" answers last,
                // its key no longer equals latestKeyword "abc" and its result is dropped.
                if (getView() == null || !key.equals(latestKeyword)) {
                    return;
                }
                // A success code with a null result falls through to showSearchError with that
                // success code.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
                    getView().showResults(result.getPois());
                } else {
                    getView().showSearchError(rCode);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        search.searchPOIAsyn();
    }

    private String latestKeyword = "";
}
