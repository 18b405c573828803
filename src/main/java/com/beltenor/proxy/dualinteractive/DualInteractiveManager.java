/*
 * Singleton proxy for the dual-screen interaction service named by DUAL_INTERACTIVE_SERVICE_NAME.
 * It sends image data, files and gesture events, reads and sets full-screen, theme, cluster
 * version and cluster log settings, and passes callback objects straight to the service.
 * Connection is gated by isSupportDualInteractive, which decides from the car type and customer id
 * reported by SettingManager. getInstance retries the bind whenever mService is still null. Every
 * forwarding method checks mService first, and on no service or a RemoteException it logs or
 * prints and returns -1, null, false or nothing.
 */
package com.beltenor.proxy.dualinteractive;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.beltenor.proxy.dualinteractive.ServiceConnection;
import com.beltenor.proxy.binder.callback.IDualInterActiveClusterVersionChangeCallBack;
import com.beltenor.proxy.binder.callback.IDualInterActiveSendFileCallBack;
import com.beltenor.proxy.binder.callback.IDualInterClusterLogCallBack;
import com.beltenor.proxy.binder.callback.IDualInterClusterLogLevelSetCallBack;
import com.beltenor.proxy.binder.callback.IDualInterThemeSetCallBack;
import com.beltenor.proxy.dualinteractive.IHUThemeCallBack;
import com.beltenor.proxy.binder.service.IDualInteractiveInterface;
import com.beltenor.proxy.constant.SettingsConstantsDef;
import com.beltenor.proxy.setting.SettingManager;

public class DualInteractiveManager extends ServiceConnection<IDualInteractiveInterface> {

    /**
     * Not final, so the constructor uses whatever this field holds when the singleton is first
     * built.
     */
    public static  String DUAL_INTERACTIVE_SERVICE_NAME="coagent.dualinteractiveservice.service";

    private static DualInteractiveManager mManager;

    private DualInteractiveManager() {
        super(DUAL_INTERACTIVE_SERVICE_NAME);

    }

    /**
     * Creates the instance on first use, then tries to connect again each time it is called while
     * mService is null. The result of that attempt is ignored, so callers always get the instance
     * and must handle an unbound service through the methods' failure values.
     */
    public static synchronized DualInteractiveManager getInstance() {
        if (mManager == null) {
            mManager = new DualInteractiveManager();
        }
        if(mManager.mService ==null)
            mManager.getServiceConnection();

        return mManager;
    }

    protected boolean getServiceConnection() {
        // On unsupported vehicles no bind is tried and mService is left as it was, so forwarding
        // methods stay on their not-connected path.
        if (!isSupportDualInteractive()){
            Log.i("jdoe","不支持双屏互动  getCurCarType ="+ SettingManager.getInstance().getCurCarType() + ",getCustomerId="+ SettingManager.getInstance().getCustomerId());
            return false;
        }

        Log.i("jdoe","支持双屏互动");
        IBinder binder = connectService();
        // A null binder clears mService so the proxy is treated as unbound.
        if (binder != null) {
            mService = IDualInteractiveInterface.Stub.asInterface(binder);
            return true;
        }
        mService = null;
        return false;
    }

    /**
     * 发送图片数据  进行同屏显示
     * @param width
     * @param height
     * @param format      图片格式
     * @param data        图片数据

     */
    public void sendData(int width, int height, int format, byte[] data) {
        // No result or error reaches the caller; an unbound service or a RemoteException is only
        // logged or printed.
        if (mService == null) {
            Log.i("jdoe", "sendData mService ==null");
            return;
        }
        try {
            mService.sendData(width, height, format, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送文件数据  进行同屏显示
     * @param fileName  文件名称
     * @param filePath  文件路径
     * @param isTemp    是否使用临时文件
     * @param type      文件类型    1：图片 2：视频

     */

    public void sendFile(String fileName, String filePath, int isTemp, int type, IDualInterActiveSendFileCallBack cb) {
        // Failure reaches the caller only through cb.onTransFailed, in two cases: no service is
        // bound, or the remote sendFile throws RemoteException. A null cb is allowed, is passed to
        // the service as is, and only changes which line is logged.
        try {
            if (mService == null) {
                if (cb!=null)
                    cb.onTransFailed();
                Log.i("jdoe", "sendFile mService ==null");
                return;
            }else {
                if (cb==null)
                    Log.i("jdoe", "DualInteractiveManager callBack ================== null");
                else
                    Log.i("jdoe", "DualInteractiveManager callBack !!!!!!!!!!!============= null");

            }
            mService.sendFile(fileName, filePath, isTemp,type,cb);
        } catch (RemoteException e) {
            e.printStackTrace();
            // onTransFailed is itself a remote call that can throw, so it has its own try.
            try {
                if (cb!=null)
                    cb.onTransFailed();
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * 按键处理   上滑  下滑  点击  双击  长按
     * @param type 0x00 上滑事件  0x01 下滑事件 0x02 点击事件 0x03 双击事件 0x04 长按事件
     *
     */

    public void sendSlideEvent(int type) {
        if (mService == null) {
            Log.i("jdoe", "sendSlideEvent mService ==null");
            return;
        }
        try {
            // type is passed to the service unchecked.
            mService.sendSlideEvent(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void serviceReConnected() {

        // Only logs. Callbacks set through the setters below go to the service and are not kept
        // here, so nothing is re-sent after a reconnect.
        Log.i("jdoe", "DualInteractiveManager serviceReConnected");

    }

    public static boolean isSupportDualInteractive(){

        // Static check that reads SettingManager directly and needs no bound service. Because &&
        // binds tighter than ||, the isLikeCAS401 clause counts only when the car type is also not
        // the one excluded value; every other clause is enough on its own. getCurCarType and
        // getCustomerId are fetched again for each clause.
        if(SettingManager.getInstance().getCurCarType().equals("L4")
                ||SettingManager.getInstance().getCurCarType().equals("L3")
                ||SettingManager.getInstance().getCustomerId().equals(SettingsConstantsDef.CustomerId.CHANGAN_S302)
                ||SettingsConstantsDef.CustomerId.isLikeCAS401(SettingManager.getInstance().getCustomerId()) && !SettingManager.getInstance().getCurCarType().equals("CHANGAN_S401_L1")
                ||SettingManager.getInstance().getCustomerId().equals(SettingsConstantsDef.CustomerId.CHANGAN_C211EV)
                ||SettingsConstantsDef.CustomerId.isLikeB311(SettingManager.getInstance().getCustomerId())
                ||SettingManager.getInstance().getCurCarType().equals("C211-1.6L-5MT-L4-C51A")
                ||SettingManager.getInstance().getCurCarType().equals("C211-1.6L-6AT-L4-C51A")
                ||SettingManager.getInstance().getCurCarType().equals("C212-1.6L-6AT-L4"))
            return true;
        else
            return false;
    }

    /**
     * 获得当前自动全屏功能的设置状态
     * @return 1:开启全屏功能
     *        0 :全屏功能暂停
     *       -1 :获取出错
     */
    public int getAutoFullScreen() {
        if (mService != null) {
            try {
                // The service's value is returned unchanged and is not checked against 0 or 1.
                return mService.getAutoFullScreen();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;

    }

    /**
     * 设置自动全屏功能
     * @param value 1:开启全屏功能
     *        0 :全屏功能暂停
     */
    public void setAutoFullScreen(int value) {
        if (mService != null) {
            try {
                // value is forwarded without a range check, and failures are not reported to the
                // caller.
                mService.setAutoFullScreen(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获得当前仪表版本
     */
    public String getClusterVersion() {
        if (mService != null) {
            try {
                // null here means the service is unbound or the call failed.
                return mService.getClusterVersion();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    /**
     * 设置仪表版本类型变化的监听器
     */
    public void setClusterVersionChangeListener(IDualInterActiveClusterVersionChangeCallBack cb) {
        if (mService != null) {
            try {
                // The listener goes straight to the service and is not stored here, so
                // serviceReConnected has nothing to set again.
                mService.setClusterVersionChangeListener(cb);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 设置于车型相关的主题
     * @param value 0：简约  1：经典
     * @return true  设置成功
     *         false 设置失败
     */
    public boolean setAutoTheme(int value) {

        if (mService != null) {
            try {
                mService.setAutoTheme(value);
                // True only means the call returned without a RemoteException; it does not confirm
                // that the theme changed.
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;

    }

    /**
     * 获取与车型相关的主题
     * @return 0:简约  1：经典   -1：获取失败或者服务未创建
     */
    public int getAutoTheme() {
        if (mService != null) {
            try {
                return mService.getAutoTheme();
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }

        return -1;

    }

    /**
     * 获取与IP相关的主题
     * @return 0:简约  1：经典   -1：获取失败或者服务未创建
     */
    public int getIPTheme() {
        if (mService != null) {
            try {
                return mService.getIPTheme();
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }

        return -1;

    }

    /**
     * 设置与IP相关的主题
     * @param theme 0：简约  1：经典
     * @return true :设置成功
     *         false:设置失败
     */
    public boolean setIPTheme(int theme, IDualInterThemeSetCallBack callback) {
        if (mService != null) {
            try {
                // Returns true once the call is delivered without a RemoteException; callback is
                // passed to the service as given.
                mService.setIPTheme(theme,callback);
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return false;

    }

    /**
     * 判断双屏互动中中控和仪表的最近应用是否同步
     */

    public static boolean isInterruptModeKey() {
        // Uses the same rules as isSupportDualInteractive with two differences. By && precedence,
        // the third clause also needs getClusterStatus() to equal 1, and there is no isLikeB311
        // clause. So a customer id matching only that family supports dual interaction but returns
        // false here.
        if(SettingManager.getInstance().getCurCarType().equals("L4")
                ||SettingManager.getInstance().getCurCarType().equals("L3")
                ||SettingManager.getInstance().getCustomerId().equals(SettingsConstantsDef.CustomerId.CHANGAN_S302)&&SettingManager.getInstance().getClusterStatus()==1
                ||SettingsConstantsDef.CustomerId.isLikeCAS401(SettingManager.getInstance().getCustomerId()) && !SettingManager.getInstance().getCurCarType().equals("CHANGAN_S401_L1")
                ||SettingManager.getInstance().getCustomerId().equals(SettingsConstantsDef.CustomerId.CHANGAN_C211EV)
                ||SettingManager.getInstance().getCurCarType().equals("C211-1.6L-5MT-L4-C51A")
                ||SettingManager.getInstance().getCurCarType().equals("C211-1.6L-6AT-L4-C51A")
                ||SettingManager.getInstance().getCurCarType().equals("C212-1.6L-6AT-L4")
                )
            return  true;
        else
            return  false;
    }

    /**
     * 获取日志等级
     */
    public int getClusterLogLevel() {
        if (mService != null) {
            try {
                // -1 is returned when unbound or when the call throws; any other value comes from
                // the service unchanged.
                return mService.getClusterLogLevel();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else{
            Log.i("jdoe", "getClusterLogLevel mService ==null");
        }
        return -1;

    }

    /**
     * 设置日志等级
     * @param en 日志等级
     * @param callback 回调函数
     * @return true :是否开关拓展日志成功
     *         false:是否开关拓展日志失败
     */
    public boolean setClusterLogLevel(int en, IDualInterClusterLogLevelSetCallBack callback) {

        if (mService != null) {
            try {
                // As with setAutoTheme, true only means the call was delivered without a
                // RemoteException.
                mService.setClusterLogLevel(en,callback);
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else{
            Log.i("jdoe", "setClusterLogLevel mService ==null");
        }
        return false;

    }

    /**
     * 获取日志
     */

    public void getClusterLog(IDualInterClusterLogCallBack callback) {
        if (mService != null) {
            try {
                // Nothing is returned directly: the service is given callback, and the only local
                // sign of failure is a log line or a stack trace.
                mService.getClusterLog(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else{
            Log.i("jdoe", "getClusterLog mService ==null");
        }

    }

    public void setSource(int source) {
        if (mService != null) {
            try {
                // source is forwarded unchecked, and no result is returned.
                mService.setSource(source);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else{
            Log.i("jdoe", "setSource mService ==null");
        }
    }


    public void setHUThemeCallBack(IHUThemeCallBack callBack) {
        if (mService != null) {
            try {
                // callBack is handed to the service and not kept here, so serviceReConnected
                // cannot restore it.
                mService.setHUThemeCallBack( callBack);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else{
            Log.i("jdoe", "setHUThemeCallBack mService ==null");
        }
    }

}
