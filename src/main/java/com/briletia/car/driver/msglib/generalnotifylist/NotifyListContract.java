/*
 * Pairs the delete request with its success and error callbacks, each given the ids that were
 * sent.
 */
package com.briletia.car.driver.msglib.generalnotifylist;

import java.util.List;

public interface NotifyListContract {

  interface View {
    void onDeleteSuccess(List<String> ids);
    void onDeleteError(List<String> ids);
  }
  interface Presenter {
    void deleteSelected(List<String> ids);
  }
}
