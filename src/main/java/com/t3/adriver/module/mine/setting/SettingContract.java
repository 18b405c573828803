/*
 * Defines the two sides of the settings screen: requests the screen makes, and callbacks that
 * report each result back. Saves and save errors carry a caller-chosen type string.
 */
package com.t3.adriver.module.mine.setting;

import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.data.vo.SettingInfoVO;

public interface SettingContract {

  interface Presenter {
    void loadSettingInfo();

    void logout();

    void addAddress(AddressEntity addressEntity);

    void editAddress(AddressEntity addressEntity);

    /**
     * The type string is not sent to the server; the presenter hands it back to onSettingSaved or
     * showSettingError so the view knows which setting the result concerns.
     */
    void saveSettings(String type, int confirmBackHomeOrder, int yueDriver, int yueDriverProcessing, int backHomeNotifcation, int typeOrderNotification);
  }

  interface View {
    void showSettingInfo(SettingInfoVO settingInfo);

    void onLogoutSuccess(String message);

    void onAddAddressSuccess(String message);

    void onEditAddressSuccess(String message);

    void onSettingSaved(String type, String message);

    void showSettingError(String type);
  }
}
