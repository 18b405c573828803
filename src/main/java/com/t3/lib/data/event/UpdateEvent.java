/*
 * Event that reports the result of an upgrade check by code: forced, normal, none needed, or
 * cancelled. It can also carry the upgrade details.
 */
package com.t3.lib.data.event;

import com.t3.lib.event.BaseEvent;
import com.t3.upgrade.entity.UpgradeEntity;

public class UpdateEvent extends BaseEvent{

    /**
     * 需要强制升级
     */
    public final static int NEED_FORCE_UPDATE = 0;

    /**
     * 需要普通升级
     */
    public final static int NEED_UPDATE = 1;

    /**
     * 不需要更新
     */
    public final static int NO_DEED_UPDATE = 3;

    /**
     * 取消更新
     */
    public final static int CANCEL_UPDATE = 4;

    /**
     * Stays null when the event is built with the code-only constructor.
     */
    public UpgradeEntity upgradeEntity;

    public UpdateEvent(int what) {
        super(what);
    }
    public UpdateEvent(int what, UpgradeEntity upgradeEntity) {
        super(what);
        this.upgradeEntity = upgradeEntity;
    }
}
