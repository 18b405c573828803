/*
 * Pairs the view callbacks for the driver's own page with the presenter requests that feed them:
 * health info, salary visibility and the sign notice, plus socket messages tagged with an int
 * source.
 */
package com.t3.adriver.module.mine.mian;

import com.t3.lib.data.entity.DriverHealthyInfoEntity;
import com.t3.lib.data.entity.HomeSalaryEntity;
import com.t3.lib.data.entity.HomeSignEntity;
import com.t3.lib.socket.SocketData;

public interface MineContract {

    interface View {

        void showHealthyInfo(DriverHealthyInfoEntity healthyInfoEntity );

        void showSalary(HomeSalaryEntity entity);

        void showSign(HomeSignEntity entity);
    }

    interface Presenter {

        void loadHealthyInfo();

        void onSocketMessage(SocketData socketData, int from);

        void loadSalaryInfo();

        void loadSignInfo();
    }
}
