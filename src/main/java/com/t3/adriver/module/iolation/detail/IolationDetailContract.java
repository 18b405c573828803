/*
 * Pairs the detail screen's view, which shows an IolationListEntity, with its presenter, which
 * loads detail for a string key.
 */
package com.t3.adriver.module.iolation.detail;

import com.t3.lib.data.entity.IolationListEntity;

public interface IolationDetailContract {

  interface View{
    void showDetail(IolationListEntity detail);
  }

  interface Presenter{
    void loadDetail(String applyDetail);
  }
}
