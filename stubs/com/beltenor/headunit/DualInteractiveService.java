// Stand-in for the head unit's dual-screen service "coagent.dualinteractiveservice.service" (a
// device, not a library): the cluster side of head-unit/cluster interaction.
package com.beltenor.headunit;

import android.os.RemoteException;

import com.beltenor.proxy.binder.callback.IDualInterActiveClusterVersionChangeCallBack;
import com.beltenor.proxy.binder.callback.IDualInterActiveSendFileCallBack;
import com.beltenor.proxy.binder.callback.IDualInterClusterLogCallBack;
import com.beltenor.proxy.binder.callback.IDualInterClusterLogLevelSetCallBack;
import com.beltenor.proxy.binder.callback.IDualInterThemeSetCallBack;
import com.beltenor.proxy.binder.service.IDualInteractiveInterface;
import com.beltenor.proxy.dualinteractive.IHUThemeCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DualInteractiveService extends IDualInteractiveInterface.Stub {

    /** Frames shown on the cluster, as {width, height, format, byte count}. */
    public final List<int[]> frames = new ArrayList<int[]>();
    public final List<String> files = new ArrayList<String>();
    public final List<Integer> slideEvents = new ArrayList<Integer>();
    public int autoFullScreen = 1, autoTheme, ipTheme, logLevel, source;
    public String clusterVersion = "CLUSTER-1.0";
    public String clusterLog = "cluster log";
    IDualInterActiveClusterVersionChangeCallBack versionCallBack;
    IHUThemeCallBack themeCallBack;

    @Override
    public void sendData(int width, int height, int format, byte[] data) {
        frames.add(new int[]{width, height, format, data == null ? 0 : data.length});
    }

    /** Sends a file to the cluster: it must exist. */
    @Override
    public void sendFile(String fileName, String filePath, int isTemp, int type,
            IDualInterActiveSendFileCallBack cb) throws RemoteException {
        boolean ok = filePath != null && new File(filePath).isFile();
        if (ok) {
            files.add(fileName);
        }
        if (cb != null) {
            if (ok) {
                cb.onTransSuccess();
            } else {
                cb.onTransFailed();
            }
        }
    }

    @Override
    public void sendSlideEvent(int type) {
        slideEvents.add(type);
    }

    @Override
    public int getAutoFullScreen() {
        return autoFullScreen;
    }

    @Override
    public void setAutoFullScreen(int value) {
        autoFullScreen = value;
    }

    @Override
    public String getClusterVersion() {
        return clusterVersion;
    }

    @Override
    public void setClusterVersionChangeListener(IDualInterActiveClusterVersionChangeCallBack cb) {
        versionCallBack = cb;
    }

    /** The cluster reports another version. */
    public void clusterVersionChanged(String version) throws RemoteException {
        clusterVersion = version;
        if (versionCallBack != null) {
            versionCallBack.onClusterVersionChanged(version);
        }
    }

    @Override
    public void setAutoTheme(int value) throws RemoteException {
        autoTheme = value;
        if (themeCallBack != null) {
            themeCallBack.onThemeChange(value);
        }
    }

    @Override
    public int getAutoTheme() {
        return autoTheme;
    }

    @Override
    public int getIPTheme() {
        return ipTheme;
    }

    /** Themes 0 (simple) and 1 (classic) exist. */
    @Override
    public void setIPTheme(int theme, IDualInterThemeSetCallBack callback) throws RemoteException {
        boolean ok = theme == 0 || theme == 1;
        if (ok) {
            ipTheme = theme;
        }
        if (callback != null) {
            callback.onThemeSetResult(theme, ok);
        }
    }

    @Override
    public int getClusterLogLevel() {
        return logLevel;
    }

    @Override
    public void setClusterLogLevel(int en, IDualInterClusterLogLevelSetCallBack callback) throws RemoteException {
        logLevel = en;
        if (callback != null) {
            callback.onLogLevelSetResult(en, true);
        }
    }

    @Override
    public void getClusterLog(IDualInterClusterLogCallBack callback) throws RemoteException {
        if (callback != null) {
            callback.onClusterLog(clusterLog);
        }
    }

    @Override
    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public void setHUThemeCallBack(IHUThemeCallBack callBack) {
        themeCallBack = callBack;
    }
}
