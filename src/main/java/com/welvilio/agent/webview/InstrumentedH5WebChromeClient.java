/*
 * Subclasses H5WebChromeClient directly instead of wrapping another client. Progress updates first
 * run the inherited handling through super and then go unchanged to UCWebViewInstrumentation.a.
 * All other callbacks are inherited as they are.
 */
package com.welvilio.agent.webview;

import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.welvilio.agent.android.engine.external.UCWebViewInstrumentation;

public final class InstrumentedH5WebChromeClient extends H5WebChromeClient {

    public InstrumentedH5WebChromeClient(H5PageImpl h5Page) {
        super(h5Page);
    }

    @Override
    public void onProgressChanged(APWebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        UCWebViewInstrumentation.a(view, newProgress);
    }

}
