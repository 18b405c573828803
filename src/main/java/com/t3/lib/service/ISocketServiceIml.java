/*
 * Implements ARouter's IProvider with an empty init, and holds the ORDER_REASSIGNMENT_STATUS
 * string constant.
 */
package com.t3.lib.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public class ISocketServiceIml implements IProvider {

    public static final String ORDER_REASSIGNMENT_STATUS = "ORDER_REASSIGNMENT_STATUS";

    public ISocketServiceIml() {
    }

    @Override
    public void init(Context context) {
    }
}
