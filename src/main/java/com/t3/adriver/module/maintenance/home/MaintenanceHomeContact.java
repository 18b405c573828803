/*
 * Pairs the home screen's presenter, which loads maintenance info, with a view that shows the list
 * or an empty state.
 */
package com.t3.adriver.module.maintenance.home;

import com.t3.lib.data.entity.MaintainInfoEntity;

import java.util.List;

public interface MaintenanceHomeContact {

    interface Presenter {
        void loadMaintainInfo();
    }

    interface View {
        void showMaintainInfo(List<MaintainInfoEntity> list);

        void showEmpty();
    }
}
