// Stand-in for the head unit's CAN-bus service "coagent.can" (a device, not a library).
package com.beltenor.headunit;

import com.beltenor.proxy.can.ICanInterface;
import com.beltenor.proxy.can.MaintainInfo;

public class CanService extends ICanInterface.Stub {

    public final MaintainInfo maintainInfo = new MaintainInfo();

    @Override
    public MaintainInfo getMaintainInfo() {
        return maintainInfo;
    }

    /** The car drives on: the odometer goes up by km. */
    public void drive(int km) {
        maintainInfo.totalityMileageInformation += km;
    }
}
