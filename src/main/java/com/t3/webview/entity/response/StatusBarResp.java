/*
 * Carries a single flag, lightStatusBar, which reads false until set; toString prints it as
 * StatusBarResp{lightStatusBar=false}.
 */
package com.t3.webview.entity.response;

public class StatusBarResp {

    /**
     * 必选	状态栏字体颜色
     */
    private boolean lightStatusBar;

    public boolean isLightStatusBar() {
        return lightStatusBar;
    }

    public void setLightStatusBar(boolean lightStatusBar) {
        this.lightStatusBar = lightStatusBar;
    }

    @Override
    public String toString() {
        return "StatusBarResp{"
                + "lightStatusBar="
                + lightStatusBar
                + '}';
    }
}
