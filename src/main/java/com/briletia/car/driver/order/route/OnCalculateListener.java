package com.briletia.car.driver.order.route;

/**
 * 关于规划路线的回调接口.
 */
interface OnCalculateListener {
  /** 规划线路开始 */
  void onCalculateStart();

  /** 规划路线失败 */
  void onCalculateFailure();

  /** 规划线路成功 */
  void onCalculateSuccess();
}
