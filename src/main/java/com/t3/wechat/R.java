package com.t3.wechat;

public final class R {
  private R() {}
}
