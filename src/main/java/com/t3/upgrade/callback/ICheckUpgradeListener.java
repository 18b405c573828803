/*
 * An upgrade check starts, then ends either with an entity and a hasUpdate flag or with an error
 * code.
 */
package com.t3.upgrade.callback;

import com.t3.upgrade.entity.UpgradeEntity;

/**
 * 检查升级回调：开始检查，检查完成（是否有可用更新），检查失败
 */
public interface ICheckUpgradeListener {

    void startCheckUpgrade();

    void checkUpgradeSuccess(UpgradeEntity upgradeEntity, boolean hasUpdate, String message);

    void checkUpgradeFailure(int errorCode, String message);
}
