/*
 * Outcome of UpdateConfigTask: success after the config is cached, or failure with a code.
 */
package com.t3.upgrade.callback;

/**
 * 配置信息（字典、启动图、主题）更新回调
 */
public interface IConfigUpdateListener {

    void onConfigUpdateSuccess();

    void onConfigUpdateFailure(int code, String message);
}
