// Stand-in for the H5 container (Alipay mPaaS Nebula, com.alipay.mobile.nebula*), which no registry serves.
package com.alipay.mobile.nebula.webview;

/**
 * Stand-in for the H5 container (Alipay mPaaS Nebula), which no registry serves: only the members the agent uses.
 */
public interface APSslErrorHandler {
}
