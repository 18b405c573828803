// Stand-in for the H5 container (Alipay mPaaS Nebula, com.alipay.mobile.nebula*), which no registry serves.
package com.alipay.mobile.nebula.appcenter.api;

/**
 * Stand-in for the H5 container (Alipay mPaaS Nebula), which no registry serves: only the members the agent uses.
 * Serves an offline package's content to the web view.
 */
public interface H5ContentProvider {
}
