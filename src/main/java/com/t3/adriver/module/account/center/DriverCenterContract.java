/*
 * Defines the two sides of the driver-center screen. Presenter commands load driver info or expiry
 * time, or open the vehicle deposit. View callbacks display the resulting entities.
 */
package com.t3.adriver.module.account.center;

import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.DriverInfoEntity;
import com.t3.lib.data.entity.ExpiredTimeEntity;

public interface DriverCenterContract {
   public interface Presenter {
      void loadDriverInfo();

      void openVehicleDeposit();

      void loadExpiredTime();
   }

   public interface View {
      void showDriverInfo(DriverInfoEntity entity);

      void showExpiredTime(ExpiredTimeEntity timeEntity);

      void showDriver(DriverEntity driverEntity);
   }
}
