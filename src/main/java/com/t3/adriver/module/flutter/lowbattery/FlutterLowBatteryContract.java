/*
 * Declares the view and presenter pair for the low-battery Flutter screen; the view needs no
 * methods, and the presenter offers only changeStation.
 */
package com.t3.adriver.module.flutter.lowbattery;

import io.flutter.plugin.common.BasicMessageChannel;

public interface FlutterLowBatteryContract {
    interface View {

    }

    interface Presenter {

        void changeStation(String latitude, String longitude, int statusFlag, BasicMessageChannel.Reply reply);
    }
}
