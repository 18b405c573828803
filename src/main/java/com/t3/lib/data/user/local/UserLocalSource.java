/*
 * Keeps driver-related state for the user data layer, split between a persistent store and plain
 * in-memory fields. The driver entity is saved and read through SP under one key, while
 * setUserInfo, saveProvince and saveCity only set fields that last as long as this object. The
 * token is read by RetrofitRequestTool from the same SP, and address history comes from the
 * LitePal table and is trimmed on each read.
 */
package com.t3.lib.data.user.local;

import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.UserSource;
import com.t3.lib.data.vo.AddressVO;
import com.t3.lib.network.RetrofitRequestTool;
import com.t3.lib.utils.SP;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.litepal.crud.DataSupport;

public class UserLocalSource implements UserSource {

    private static final String DRIVER_INFO = "driver_info";

    private static final String DRIVER_TYPE = "dirver_type";
    private static final String ONGOING = "ongoing";

    private DriverEntity mUserInfo;

    private SP mSP;

    private DriverEntity mTempDriverEntity;

    private String token;

    private String mProvince;

    private String mCity;

    private boolean mIsDisconnect;

    @Inject
    public UserLocalSource(SP sp) {
        mSP = sp;
    }

    @Override
    public DriverEntity getUserInfo() {

        // Reads the persisted driver entity, not mUserInfo, so a value passed to setUserInfo is
        // not returned here.
        return mSP.getObject(DRIVER_INFO,DriverEntity.class);
    }


    @Override
    public void setUserInfo(DriverEntity userInfo) {
       mUserInfo=userInfo;

    }

    @Override
    public String getToken() {
      return RetrofitRequestTool.getToken(mSP);
    }

    @Override
    public void refreshUserInfo() {
        // Clearing the cached entity makes getCarLevelType return 0 until setUserInfo is called
        // again.
        mUserInfo = null;
    }

    @Override
    public int getCarLevelType() {
        if (mUserInfo != null) {
            return mUserInfo.carLevelType;
        }
        return 0;
    }

    public DriverEntity getDriverEntity() {
        return mSP.getObject(DRIVER_INFO,DriverEntity.class);
    }

    @Override
    public void setDriverEntity(DriverEntity entity) {
        mSP.putObject(DRIVER_INFO,entity);
    }

    /** Keeps at most the 10 newest addresses and returns them newest first. */
    @Override
    public List<AddressVO> getHistoryAddr() {
        // Example: with 13 stored rows, overSize is 3, so the first three rows in findAll order
        // are deleted from the table and from the list, then the remaining 10 are reversed.
        List<AddressVO> addressList = DataSupport.findAll(AddressVO.class);
        int size = addressList.size();
        if (size > 10) {
            int overSize = size - 10;
            for (int i = 0; i < overSize; i++) {
                addressList.get(0).delete();
                addressList.remove(0);
            }
        }
        Collections.reverse(addressList);
        return addressList;
    }


    @Override
    public void saveProvince(String province) {
        mProvince=province;
    }

    @Override
    public void saveCity(String city) {
        mCity=city;
    }

    @Override
    public String getProvince() {
        return mProvince;
    }

    @Override
    public String getCity() {
        // Reads the city from the persisted driver entity, not the value given to saveCity, and
        // returns null when no entity is stored.
        DriverEntity  entity= getDriverEntity();
        if (entity!=null){
            return entity.city;
        }
        return null;
    }

    @Override
    public void setNetworkStatus(boolean isNetworkDisconnect) {
        mIsDisconnect=isNetworkDisconnect;
    }
}
