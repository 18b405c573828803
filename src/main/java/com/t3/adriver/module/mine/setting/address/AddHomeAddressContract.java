package com.t3.adriver.module.mine.setting.address;

import com.amap.api.services.core.PoiItem;
import com.t3.lib.data.entity.AddressEntity;

import java.util.List;

/**
 * Adding the home address: search places by keyword, pick one, save it as the home address.
 */
public interface AddHomeAddressContract {

    interface View {
        void showSearchResult(List<PoiItem> items);

        void showSearchError(int code);

        void onAddressSaved(AddressEntity address);

        void onAddressSaveFailed(String message);
    }

    interface Presenter {
        void search(String keyword, String city);

        void saveHomeAddress(PoiItem item);
    }
}
