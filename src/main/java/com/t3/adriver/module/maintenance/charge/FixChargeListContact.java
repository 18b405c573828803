/*
 * Pairs the charge screen's contracts: the presenter loads pay details for a uuid, and the view
 * receives the loaded entity.
 */
package com.t3.adriver.module.maintenance.charge;

import com.t3.lib.data.entity.FixPayDetailEntity;

public interface FixChargeListContact
{
  public static abstract interface Presenter
  {
    public abstract void loadPayDetail(String uuid);
  }
  
  public static abstract interface View
  {
    public abstract void showPayDetail(FixPayDetailEntity fixPayDetailEntity);
  }
}
