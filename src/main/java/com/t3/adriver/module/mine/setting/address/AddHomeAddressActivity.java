/*
 * Lets the user search places by keyword within an optional city and save one as the home address.
 * The presenter returns PoiItem results. They are kept in items, and each is mirrored into a Tip
 * in tips at the same index, which the list adapter displays. Tapping a row highlights it and asks
 * the presenter to save the PoiItem at that index. On success the address is returned to the
 * caller and the screen finishes. On failure a toast shows and the screen stays open for another
 * pick.
 */
package com.t3.adriver.module.mine.setting.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Search a place by name and pick it as the home address. The saved address goes back to the
 * caller under "intent_get_location_ok" (request code 289 in the callers).
 */
public class AddHomeAddressActivity extends BaseMvpActivity<AddHomeAddressPresenter> implements AddHomeAddressContract.View {
    /**
     * Key under which the saved address is placed in the result intent.
     */
    public static final String KEY_LOCATION_OK = "intent_get_location_ok";
    /**
     * Optional intent extra that limits the search to a city. If it is absent, an empty string is
     * sent.
     */
    public static final String KEY_CITY = "city";

    /**
     * Filled by the members injector after the base class's injector and presenter.
     */
    @Inject
    UserRepository userRepository;

    private EditText etSearch;
    /**
     * Display copies of the results, one Tip per PoiItem, backing the adapter.
     */
    private final List<Tip> tips = new ArrayList<>();
    /**
     * The PoiItems behind the rows. Index i here matches index i in tips, so both lists are
     * cleared and rebuilt together.
     */
    private final List<PoiItem> items = new ArrayList<>();
    private SearchResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_home_address);
        etSearch = findViewById(R.id.et_search_address);
        ListView listView = findViewById(R.id.lv_search_result);
        adapter = new SearchResultAdapter(this, tips);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onItemClick);
        etSearch.setOnEditorActionListener(this::onEditorAction);
        findViewById(R.id.tv_search_address).setOnClickListener(this::onSearchClick);
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            // Consumes only the search action; other editor actions fall through to default
            // handling.
            return true;
        }
        return false;
    }

    private void onSearchClick(View view) {
        search();
    }

    private void search() {
        // The input is trimmed, so blank input sends no request.
        String keyword = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            String city = getIntent().getStringExtra(KEY_CITY);
            presenter.search(keyword, city == null ? "" : city);
        }
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is highlighted before the save result comes back.
        adapter.setSelectedPosition(position);
        presenter.saveHomeAddress(items.get(position));
    }

    @Override
    public void showSearchResult(List<PoiItem> result) {
        items.clear();
        tips.clear();
        // Tip serves here only as a display holder. A null district or snippet becomes an empty
        // string.
        for (PoiItem item : result) {
            items.add(item);
            Tip tip = new Tip();
            tip.setName(item.getTitle());
            tip.setDistrict(item.getAdName() == null ? "" : item.getAdName());
            tip.setAddress(item.getSnippet() == null ? "" : item.getSnippet());
            tips.add(tip);
        }
        // -1 clears any highlight left over from the previous result set.
        adapter.setSelectedPosition(-1);
    }

    @Override
    public void showSearchError(int code) {
        // The search error code is shown in the toast.
        ToastUtil.getInstance().show("搜索失败(" + code + ")");
    }

    @Override
    public void onAddressSaved(AddressEntity address) {
        Intent data = new Intent();
        data.putExtra(KEY_LOCATION_OK, address);
        // The caller reads the address under KEY_LOCATION_OK when it gets RESULT_OK.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onAddressSaveFailed(String message) {
        // The screen stays open so another result can be picked.
        ToastUtil.getInstance().show(message);
    }
}
