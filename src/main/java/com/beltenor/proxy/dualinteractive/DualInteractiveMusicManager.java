/*
 * Singleton proxy for the dual-screen music service named by DUALINTERACTIVE_MUSIC_SERVICE_NAME.
 * It forwards playback commands, list and info requests, and source selection. It binds only when
 * DualInteractiveManager.isSupportDualInteractive passes, and getInstance retries the bind while
 * mService is null. Each method checks mService, logs when it is null, and prints any
 * RemoteException. Only getSource returns a value, with -1 for failure.
 */
package com.beltenor.proxy.dualinteractive;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.beltenor.proxy.dualinteractive.ServiceConnection;
import com.beltenor.proxy.binder.service.IDualInteractiveMusicInterface;
import com.beltenor.proxy.setting.SettingManager;

public class DualInteractiveMusicManager extends ServiceConnection<IDualInteractiveMusicInterface> {

    public static String DUALINTERACTIVE_MUSIC_SERVICE_NAME = "com.beltenor.dualinteractive.music";

    private static DualInteractiveMusicManager mManager;

    private DualInteractiveMusicManager() {
        super(DUALINTERACTIVE_MUSIC_SERVICE_NAME);
    }

    /**
     * Every call made while unbound triggers a new connection attempt, and its result is ignored.
     */
    public static synchronized DualInteractiveMusicManager getInstance() {
        if (mManager == null) {
            mManager = new DualInteractiveMusicManager();
        }
        if (mManager.mService == null)
            mManager.getServiceConnection();

        return mManager;
    }

    protected boolean getServiceConnection() {
        // Reuses the main dual-interaction support rule, so both managers attempt binding on the
        // same set of vehicles.
        if (!DualInteractiveManager.isSupportDualInteractive()) {
            Log.i("jdoe", "不支持双屏互动  getCurCarType =" + SettingManager.getInstance().getCurCarType() + ",getCustomerId=" + SettingManager.getInstance().getCustomerId());
            return false;
        }

        Log.i("jdoe", "支持双屏互动");
        IBinder binder = connectService();
        if (binder != null) {
            mService = IDualInteractiveMusicInterface.Stub.asInterface(binder);
            return true;
        }
        mService = null;
        return false;
    }

    @Override
    protected void serviceReConnected() {
        // Only logs; no state is kept here that would need restoring.
        Log.i("jdoe", "DualInteractiveMusicManager serviceReConnected");
    }


    /**
     * 获取音乐的总曲数
     */

    public void getMusicCount() {
        if (mService == null) {
            Log.i("jdoe", "getMusicCount mService ==null");

        } else {
            try {
                // This method returns nothing to its caller, so whatever the remote call produces
                // is not passed back here.
                mService.getMusicCount();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 获取音乐的曲目列表
     *
     * @param startIndex 起始的曲目索引
     * @param count      获取该索引后面的曲目数
     */

    public void getMusicList(int startIndex, int count) {

        if (mService == null) {
            Log.i("jdoe", "getMusicList mService ==null");

        } else {
            try {
                // Neither argument is checked for being negative or past the end; the service
                // receives them as given.
                mService.getMusicList(startIndex, count);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 播放指定索引的音乐。
     *
     * @param index 要求播放的曲目索引
     */

    public void play(int index) {
        if (mService == null) {
            Log.i("jdoe", "play mService ==null");

        } else {
            try {
                // index is forwarded unchecked, and failure is only logged or printed.
                mService.play(index);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 暂停或者播放音乐
     * 如果当前正在播放状态，则暂停。
     * 如果当前正在暂停状态，则播放。
     */

    public void pause() {

        if (mService == null) {
            Log.i("jdoe", "pause mService ==null");

        } else {
            try {
                mService.pause();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 音乐上一曲
     */
    public void musicPrev() {

        if (mService == null) {
            Log.i("jdoe", "musicPrev mService ==null");

        } else {
            try {
                mService.musicPrev();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 音乐下一曲
     */
    public void musicNext() {
        if (mService == null) {
            Log.i("jdoe", "musicNext mService ==null");

        } else {
            try {
                mService.musicNext();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取当前播放音源
     * @return 当前音源，获取失败或者服务未创建时为-1
     */
    public int getSource() {
        if (mService != null) {
            try {
                // Any value from the service is returned unchanged; -1 is returned when unbound or
                // when the call throws.
                return mService.getSource();

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else {
            Log.i("jdoe", "getSource mService ==null");
        }

        return -1;
    }

    /**
     * 设置当前音源是否为手机
     */
    public void sourceSiwtch(int source) {
        if (mService == null) {
            Log.i("jdoe", "sourceSiwtch mService ==null");

        } else {
            try {
                 // source is forwarded unchecked, and the caller is not told of a failure.
                 mService.sourceSiwtch(source);

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取当前音乐信息  歌手  歌曲当前播放时间  总时间  专辑包名等等
     */

    public void getMusicInfo() {
        if (mService == null) {
            Log.i("jdoe", "getMusicInfo mService ==null");

        } else {
            try {
                 // As with getMusicCount, nothing from this remote call is returned to the caller.
                 mService.getMusicInfo();

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
