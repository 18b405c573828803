/*
 * Contract for a user data source: refreshing and reading the driver profile, a network status
 * flag, stored province and city, the token, address history and car level type.
 */
package com.t3.lib.data.user;

import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.vo.AddressVO;

import java.util.List;

public interface UserSource {
    void refreshUserInfo();

    void setNetworkStatus(boolean status);


    public DriverEntity getUserInfo();

    public void setUserInfo(DriverEntity entity);

    public void setDriverEntity(DriverEntity driverEntity);

    String getProvince();

    void saveProvince(String province);

    String getCity();

    void saveCity(String cityValue);

    public String getToken();

    public List<AddressVO> getHistoryAddr();

    public int getCarLevelType();
}
