// Stand-in for the head unit's car-control service "coagent.carcontrol" (a device, not a
// library): keeps lights, windows, switches and the body signals, and answers the void getters
// through the callbacks as the service does.
package com.beltenor.headunit;

import android.os.Parcel;

import com.beltenor.proxy.carcontrol.CarLightInfo;
import com.beltenor.proxy.carcontrol.CarWindowInfo;
import com.beltenor.proxy.carcontrol.ICarControlCallBack;
import com.beltenor.proxy.carcontrol.ICarControlInterface;

import java.util.HashMap;
import java.util.Map;

public class CarControlService extends ICarControlInterface.Stub {

    public static final int WINDOW_LEFT_FRONT = 0;
    public static final int WINDOW_RIGHT_FRONT = 1;
    public static final int WINDOW_LEFT_REAR = 2;
    public static final int WINDOW_RIGHT_REAR = 3;
    public static final int WINDOW_SUNROOF = 4;

    final Callbacks<ICarControlCallBack> callbacks = new Callbacks<ICarControlCallBack>(ICarControlCallBack.Stub::asInterface);

    public byte headLight;
    public final Map<Integer, Boolean> lights = new HashMap<Integer, Boolean>();
    public final Map<Integer, Integer> deviceSwitches = new HashMap<Integer, Integer>();
    public final CarWindowInfo windows = new CarWindowInfo();
    public boolean backDoorOpen, autoPark;
    public int dvrCmd, cruiseStatus, scene;
    public float cruiseSpeed;
    public int fuel = 50, brake, gear, handBrake = 1, keyPosition;
    public final int[] seatBelts = new int[2];
    public int[] lampFailures = new int[0];
    public int[] lampFailureStatus = new int[0];

    @Override
    public void registerCallBack(ICarControlCallBack callback) {
        callbacks.register(callback);
    }

    /** lightStatus is a CarLightInfo.HeadLightStatus code. */
    @Override
    public void setHeadLightSwitch(byte lightStatus) {
        headLight = lightStatus;
        CarLightInfo info = getCarLightInfo();
        callbacks.broadcast(c -> c.onCarLightChangeCallback(info));
    }

    @Override
    public void setCarLightSwitch(int type, boolean status) {
        lights.put(type, status);
    }

    /** cmd picks the window (WINDOW_*), value its opening in percent. */
    @Override
    public void setCarWindowControl(int cmd, int value) {
        int v = Math.max(0, Math.min(100, value));
        switch (cmd) {
            case WINDOW_LEFT_FRONT: windows.leftFront = v; break;
            case WINDOW_RIGHT_FRONT: windows.rightFront = v; break;
            case WINDOW_LEFT_REAR: windows.leftRear = v; break;
            case WINDOW_RIGHT_REAR: windows.rightRear = v; break;
            case WINDOW_SUNROOF: windows.sunroof = v; break;
            default: return;
        }
        callbacks.broadcast(c -> c.onCarWindowChangeCallback(windows));
    }

    @Override
    public void setCarBackDoorControl(boolean status) {
        backDoorOpen = status;
    }

    @Override
    public void setDeviceSwitchControl(int type, boolean status) {
        deviceSwitches.put(type, status ? 1 : 0);
    }

    /** 1 on, 0 off, -1 for a device never switched. */
    @Override
    public int getDeviceSwitch(int type) {
        Integer v = deviceSwitches.get(type);
        return v == null ? -1 : v;
    }

    @Override
    public void setDVRControl(int videoCmd) {
        dvrCmd = videoCmd;
    }

    /** Parking runs to the end at once: 100 percent, done. */
    @Override
    public void setAutomaticParkSwitch(boolean status) {
        autoPark = status;
        if (status) {
            callbacks.broadcast(c -> c.automaticParkingCallBack(1, 100));
        }
    }

    @Override
    public void setDeviceControl(byte device, byte status) {
        deviceSwitches.put((int) device, (int) status);
    }

    @Override
    public void setCruiseControl(int status, float speed) {
        cruiseStatus = status;
        cruiseSpeed = speed;
        callbacks.broadcast(c -> c.cruiseControlCallBack(status, String.valueOf(speed)));
    }

    @Override
    public void getFuelState() {
        callbacks.broadcast(c -> c.onFuelListener(fuel));
    }

    /** The head-light state as set; the other light settings read as their 0 code. */
    @Override
    public CarLightInfo getCarLightInfo() {
        Parcel p = Parcel.obtain();
        try {
            p.writeByte(headLight);
            for (int i = 0; i < 9; i++) {
                p.writeByte((byte) 0);
            }
            p.setDataPosition(0);
            CarLightInfo info = new CarLightInfo();
            info.readFromParcel(p);
            return info;
        } finally {
            p.recycle();
        }
    }

    @Override
    public CarWindowInfo getCarWindowInfo() {
        return windows;
    }

    @Override
    public void getBrakeState() {
        callbacks.broadcast(c -> c.onBrakeListener(brake));
    }

    @Override
    public void getSafetyBeltState() {
        callbacks.broadcast(c -> c.onSafetyBeltListener(0, seatBelts[0]));
        callbacks.broadcast(c -> c.onSafetyBeltListener(1, seatBelts[1]));
    }

    @Override
    public void getKeyPosition() {
        callbacks.broadcast(c -> c.onKeyPositionListener(keyPosition));
    }

    @Override
    public void getGearState() {
        callbacks.broadcast(c -> c.onGearListener(gear));
    }

    @Override
    public void getHandBrakeState() {
        callbacks.broadcast(c -> c.onHandBrakeListener(handBrake));
    }

    @Override
    public void getCarLampFailureStste() {
        callbacks.broadcast(c -> c.onCarLampFailureListener(lampFailures, lampFailureStatus));
    }

    @Override
    public void setSceneMode(int lightType, boolean status) {
        scene = status ? lightType : 0;
        callbacks.broadcast(c -> c.onSceneModeChangeListener(lightType, status ? 1 : 0));
    }

    /** The driver moves the gear lever. */
    public void shiftGear(int newGear) {
        gear = newGear;
        getGearState();
    }
}
