/*
 * Drives the settings screen: each public action calls one UserRepository method with a
 * NetCallback that shows loading on start, hides it on completion, and forwards the result to the
 * attached activity. Every callback step first checks that the view is still attached, so results
 * arriving after the screen is gone are dropped. A response counts as success only with code 200,
 * plus a non-null body for loading and address calls. Anything else goes through onError, which
 * hands a RequestErrorException to ExceptionUtil. Loaded settings are cached in settingInfo, which
 * getSettingInfo and canSetHomeAddress read.
 */
package com.t3.adriver.module.mine.setting;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.vo.SettingInfoVO;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;
import com.t3.track.Track;

import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<SettingActivity> implements SettingContract.Presenter {
  final UserRepository userRepository;
  /**
   * Last successfully loaded settings; null until loadSettingInfo succeeds, and replaced on each
   * later success.
   */
  SettingInfoVO settingInfo;

  private final AMapManager aMapManager;

  @Inject
  public SettingPresenter(SettingActivity view, UserRepository userRepository, AMapManager aMapManager) {
    super(view);
    this.userRepository = userRepository;
    this.aMapManager = aMapManager;
  }

  @Override
  public void logout() {
    DriverEntity driverEntity = userRepository.getDriverEntity();
    // Without a stored driver, the logout request is still sent with an empty uuid, and tracking
    // is skipped below.
    String device_uuid = driverEntity == null ? "" : driverEntity.uuid;
    // Sends the last position AMapManager recorded along with the logout.
    userRepository.logout(device_uuid, aMapManager.getLastLongitude(), aMapManager.getLastLatitude(), getTag(), new NetCallback<Object>() {
      @Override
      public void onStart(String tag) {
        super.onStart(tag);
        if (getView() != null)
          getView().showLoading(true);
      }

      @Override
      public void onSuccess(String tag, int code, @Nullable Object o, String message) {
        if (getView() != null)
          if (code == 200) {
            if (driverEntity != null)
              Track.onLogin(device_uuid, driverEntity.userId, driverEntity.mobile, "0");
            getView().onLogoutSuccess(message);
          } else
            onError(tag, code, message);
      }

      @Override
      public void onError(String tag, int code, @Nullable String message) {
        if (getView() != null) {
          // Errors are not shown here directly; ExceptionUtil receives the code, message,
          // repository and view and decides the handling.
          ExceptionUtil.handleException(new RequestErrorException(code, message), userRepository, getView());
        }
      }

      @Override
      public void onComplete(String tag) {
        // Neither onSuccess nor onError hides the loading indicator; this is the only place it is
        // dismissed.
        super.onComplete(tag);
        if (getView() != null)
          getView().hideLoading();
      }
    });
  }

  @Override
  public void loadSettingInfo() {
    userRepository.getSettingInfo(getTag(), new NetCallback<SettingInfoVO>() {
      @Override
      public void onStart(String tag) {
        super.onStart(tag);
        if (getView() != null)
          getView().showLoading(true);
      }

      @Override
      public void onSuccess(String tag, int code, @Nullable SettingInfoVO settingInfoVO, String message) {
        handleSettingInfo(tag, code, settingInfoVO, message);
      }

      // Success needs both code 200 and a body. A 200 with a null body is treated as an error
      // carrying the server's message.
      public void handleSettingInfo(String tag, int code, @Nullable SettingInfoVO settingInfoVO, String message) {
        if (getView() != null)
          if (settingInfoVO != null && code == 200) {
            // Cached before the view is updated, so canSetHomeAddress already reflects the new
            // data while showSettingInfo runs.
            settingInfo = settingInfoVO;
            getView().showSettingInfo(settingInfoVO);
          } else
            onError(tag, code, message);
      }

      @Override
      public void onError(String tag, int code, @Nullable String message) {
        if (getView() != null) {
          ExceptionUtil.handleException(new RequestErrorException(code, message), userRepository, getView());
        }
      }

      @Override
      public void onComplete(String tag) {
        super.onComplete(tag);
        if (getView() != null)
          getView().hideLoading();
      }
    });
  }

  @Override
  public void addAddress(AddressEntity addressEntity) {
    // Fields are copied to locals before the request, so the callback sees the values from the
    // moment of the call.
    String addressTitle = addressEntity.addressTitle;
    String districtTitle = addressEntity.district;
    String districtAddress = addressEntity.address;
    double lat = addressEntity.lat;
    double lng = addressEntity.lng;
    String adCode = addressEntity.adCode;

    // The constant 3 is passed unchanged, in the same position as in editAddress.
    userRepository.addAddress(addressTitle, districtAddress, lat, lng, 3, adCode, getTag(), new NetCallback<Object>() {
      @Override
      public void onStart(String tag) {
        super.onStart(tag);
        if (getView() != null)
          getView().showLoading(false);
      }

      @Override
      public void onSuccess(String tag, int code, @Nullable Object o, String message) {
        if (getView() != null) {
          // A 200 response without a body is treated as a failure.
          if (o != null && code == 200) {
            AddressEntity newAddressEntity = new AddressEntity();
            newAddressEntity.addressTitle = addressTitle;
            newAddressEntity.address = districtAddress;
            newAddressEntity.adCode = adCode;
            newAddressEntity.lat = lat;
            newAddressEntity.lng = lng;
            getView().onAddAddressSuccess(message);
          } else
            onError(tag, code, message);
        }
      }

      @Override
      public void onError(String tag, int code, @Nullable String message) {
        if (getView() != null) {
          ExceptionUtil.handleException(new RequestErrorException(code, message), userRepository, getView());
        }
      }

      @Override
      public void onComplete(String tag) {
        super.onComplete(tag);
        if (getView() != null)
          getView().hideLoading();
      }
    });
  }

  @Override
  public void editAddress(AddressEntity addressEntity) {
    String addressTitle = addressEntity.addressTitle;
    String districtTitle = addressEntity.district;
    String districtAddress = addressEntity.address;
    double lat = addressEntity.lat;
    double lng = addressEntity.lng;
    String adCode = addressEntity.adCode;

    // Sends the same fields and constant as addAddress; only the repository method differs.
    userRepository.editAddress(addressTitle, districtAddress, lat, lng, 3, adCode, getTag(), new NetCallback<Object>() {
      @Override
      public void onStart(String tag) {
        super.onStart(tag);
        if (getView() != null)
          getView().showLoading(true);
      }

      @Override
      public void onSuccess(String tag, int code, @Nullable Object o, String message) {
        if (getView() != null)
          if (o != null && code == 200)
            getView().onEditAddressSuccess(message);
          else
            onError(tag, code, message);
      }

      @Override
      public void onError(String tag, int code, @Nullable String message) {
        if (getView() != null) {
          ExceptionUtil.handleException(new RequestErrorException(code, message), userRepository, getView());
        }
      }

      @Override
      public void onComplete(String tag) {
        super.onComplete(tag);
        if (getView() != null)
          getView().hideLoading();
      }
    });
  }

  @Override
  public void saveSettings(String type, int confirmBackHomeOrder, int yueDriver, int yueDriverProcessing, int backHomeNotifcation, int typeOrderNotification) {
    // The type argument is not sent; the callback captures it so the activity learns which setting
    // the result belongs to.
    userRepository.settingInfo(confirmBackHomeOrder, yueDriver, yueDriverProcessing, backHomeNotifcation, typeOrderNotification, getTag(), new NetCallback<String>() {

      @Override
      public void onStart(String tag) {
        super.onStart(tag);
        if (getView() != null) getView().showLoading(true);
      }

      @Override
      public void onSuccess(String tag, int code, @Nullable String o, String message) {
        handleSettingResult(tag, code, o, message);
      }

      public void handleSettingResult(String tag, int code, @Nullable String o, String message) {
        // Here the view check and the code check share one condition. A detached view therefore
        // also falls into onError, which then does nothing because it checks the view again.
        if (getView() != null && code == 200) {
          getView().onSettingSaved(type, message);
        } else
          onError(tag, code, message);
      }

      @Override
      public void onError(String tag, int code, @Nullable String message) {
        if (getView() != null) {
          // The view is told which setting failed before the general error handling runs.
          getView().showSettingError(type);
          ExceptionUtil.handleException(new RequestErrorException(code, message), userRepository, getView());
        }
      }

      @Override
      public void onComplete(String tag) {
        super.onComplete(tag);
        if (getView() != null) getView().hideLoading();
      }
    });
  }

  /**
   * Returns null until a load has succeeded.
   */
  public SettingInfoVO getSettingInfo() {
    return settingInfo;
  }

  /**
   * True only when settings are loaded, they carry a driver address, and canSetBackHome is set.
   * For example, before any successful load it returns false.
   */
  public boolean canSetHomeAddress() {
    return settingInfo != null &&
        settingInfo.driverAddress != null &&
        settingInfo.canSetBackHome;
  }
}
