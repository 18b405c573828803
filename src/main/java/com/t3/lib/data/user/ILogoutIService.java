/*
 * Logout service interface that callers look up through ARouter.
 */
package com.t3.lib.data.user;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILogoutIService extends IProvider {
    void xgLogout();
}
