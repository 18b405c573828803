// Stand-in for the head unit's air-conditioning service "coagent.ac" (a device, not a library):
// keeps the climate state, answers the getters and reports each change to its callbacks.
package com.beltenor.headunit;

import android.os.RemoteException;

import com.beltenor.proxy.ac.IAirConditionCallback;
import com.beltenor.proxy.ac.IAirConditionInterface;

public class AirConditionService extends IAirConditionInterface.Stub {

    final Callbacks<IAirConditionCallback> callbacks = new Callbacks<IAirConditionCallback>(IAirConditionCallback.Stub::asInterface);

    public int acType = 1;
    public byte[] configs = {1, 1, 0, 1};
    public boolean acOn;
    public final int[] fanLevel = new int[2];
    public final int[] windMode = new int[2];
    /** Temperature by zone as requestACTemp set it: index 0 driver, 1 passenger. */
    public final float[] temp = {24f, 24f};
    public final int[] electricTemp = new int[2];
    public boolean frontDef, rearDef, aqs, dual, sync, max, rearPanelLocked, animation;
    public int circleMode, plasma, pm25OutCar;
    public final int[] seatHeat = new int[2];
    public final int[] seatVentilate = new int[2];
    public int settingOpened;

    @Override
    public void registerCallback(IAirConditionCallback callback) {
        callbacks.register(callback);
    }

    @Override
    public int getAcType() {
        return acType;
    }

    @Override
    public void requestAc_Pm25outCar(float vaule, float maxVaule) {
        pm25OutCar = (int) Math.min(vaule, maxVaule);
        callbacks.broadcast(c -> c.onAcPm25OutCarChanged(pm25OutCar));
    }

    @Override
    public void requestIonizer(boolean sign) {
        plasma = sign ? 1 : 0;
        callbacks.broadcast(c -> c.onACPlasmaStateChanged(plasma));
    }

    @Override
    public void setAcAnimationState(boolean isShow) {
        animation = isShow;
    }

    @Override
    public void requestACFanLevel(boolean isFront, int level) {
        fanLevel[isFront ? 0 : 1] = level;
        callbacks.broadcast(c -> c.onACWindLevelChanged(isFront, level));
    }

    @Override
    public void requestACMode(boolean isFront, int mode) {
        windMode[isFront ? 0 : 1] = mode;
        callbacks.broadcast(c -> c.onACWindModeChanged(isFront, mode));
    }

    @Override
    public void requestACTemp(int set, float level) {
        temp[set == 0 ? 0 : 1] = level;
        callbacks.broadcast(c -> c.onACTempChanged(set, level));
    }

    @Override
    public void requestElectricACTemp(boolean isAdd, int type) {
        int zone = type == 0 ? 0 : 1;
        // The level starts at 0 and moves one step per call with no bound, so it can go below 0 or
        // climb without end. A real unit keeps its setting within its range.
        electricTemp[zone] += isAdd ? 1 : -1;
        int level = electricTemp[zone];
        callbacks.broadcast(c -> c.onElectricACTempChanged(zone == 0, level));
    }

    @Override
    public void requestACState(boolean isOpen) {
        acOn = isOpen;
        callbacks.broadcast(c -> c.onACStateChanged(isOpen));
    }

    @Override
    public void requestACDEF(boolean isFront, boolean isBack) {
        frontDef = isFront;
        rearDef = isBack;
        callbacks.broadcast(c -> c.onACDEFStateChanged(isFront, isBack));
    }

    @Override
    public void requestCircleMode(int mode) {
        circleMode = mode;
        callbacks.broadcast(c -> c.onACCircleModeChanged(mode));
    }

    @Override
    public void requestAQS(boolean isOn) {
        aqs = isOn;
        callbacks.broadcast(c -> c.onACAQSStateChanged(isOn));
    }

    @Override
    public void requestAutoMode(boolean isFlash, boolean isAutoMode) {
        callbacks.broadcast(c -> c.onACAUTOModeChanged(isFlash, isAutoMode));
    }

    @Override
    public void requestSeatHeat(boolean isMain, int level) {
        seatHeat[isMain ? 0 : 1] = level;
        callbacks.broadcast(c -> c.onACSeatHeatChanged(isMain, level));
    }

    @Override
    public void requestSeatVentilate(boolean isMain, int level) {
        seatVentilate[isMain ? 0 : 1] = level;
        callbacks.broadcast(c -> c.onACSeatVentilateChanged(isMain, level));
    }

    @Override
    public void requestRearPanelLocked(boolean locked) {
        rearPanelLocked = locked;
        callbacks.broadcast(c -> c.onACRearPanelStateChanged(locked));
    }

    @Override
    public void requestDUALMode(boolean isOpen) {
        dual = isOpen;
        callbacks.broadcast(c -> c.onACDUALStateChanged(isOpen));
    }

    @Override
    public void requestSYNCMode(boolean isOpen) {
        sync = isOpen;
        callbacks.broadcast(c -> c.onACSYNCStateChanged(isOpen));
    }

    /** Switches the cabin air conditioning: the first flag is the new power state. */
    @Override
    public void requestACSwtich(boolean isOpen, boolean isBack) {
        requestACState(isOpen);
    }

    @Override
    public void requestACMax(boolean isBack, boolean isOpen) {
        max = isOpen;
        callbacks.broadcast(c -> c.onACMaxStateChanged(isOpen));
    }

    @Override
    public byte[] getACConfigs() {
        return configs;
    }

    @Override
    public void gotoACSetting() {
        settingOpened++;
    }

    /** The in-car PM2.5 sensor reports a new reading. */
    public void reportPm25InCar(int quality) {
        callbacks.broadcast(c -> c.onAcPm25inCar(quality));
    }

    /** The air cleaner reports its state. */
    public void reportAirClean(int isOpen, int state) {
        callbacks.broadcast(c -> c.onAirCleanStateChanged(isOpen, state));
    }

    /** The electric wall-mounted unit reports its power. */
    public void reportElectricPower(boolean isFront, boolean isOpen) {
        callbacks.broadcast(c -> c.onPowerStateChanged(isFront, isOpen));
    }
}
