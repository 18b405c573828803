/*
 * Keeps one process-wide connection to the binder service registered as "coagent.disc", takes a
 * host interface from it and then a second client interface from that host, and forwards disc and
 * playback calls to the client. The static client reference is the shared connection state: it is
 * set in getServiceConnection, cleared when the connection fails or dies, and every public method
 * checks it first, so while it is null controls do nothing and queries return a fixed default.
 * Listeners are kept in a static map from listener to binder callback stub, and serviceReConnected
 * registers every stored stub again with a new client. Remote exceptions are printed and
 * swallowed, never passed to callers.
 */
package com.beltenor.proxy.disc;

import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.beltenor.proxy.dualinteractive.ServiceConnection;
import com.beltenor.proxy.binder.callback.IDvdCallBackInterface;
import com.beltenor.proxy.binder.service.IDiscHostInterface;
import com.beltenor.proxy.binder.service.IDvdInterface;
import com.beltenor.proxy.constant.DiscConstantsDef;
import com.beltenor.proxy.constant.DiscConstantsDef.DeviceState;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class DiscManager extends ServiceConnection<IDiscHostInterface> {
	
	public static final String SERVICE_NAME_DISC = "coagent.disc";
	
	private static final String TAG = "DiscManager";
	
	private static DiscManager mInstance;
	/**
	 * Static and shared by every caller; null means no usable client, and each public method
	 * checks this before making a remote call.
	 */
	private static IDvdInterface mIDvdInterface;
	
	private DiscManager() {
		super(SERVICE_NAME_DISC);
	}
	
	public static synchronized DiscManager getInstance() {
		if (mInstance == null) {
			mInstance = new DiscManager();
		}
		return mInstance;
	}
	
	/**
	 * Returns true only when the host binder was found, the host returned a client and the
	 * client's binder was linked to the death recipient; when the host has no client, the result
	 * of hostWithoutClient is returned instead.
	 */
	@Override
	protected boolean getServiceConnection() {
		IBinder binder = connectService();
		if (binder != null) {
			mService = IDiscHostInterface.Stub.asInterface(binder);
			try {
				mIDvdInterface = mService.getDiscServiceClient();
                if(mIDvdInterface == null){
                    Log.d(TAG, "DiscServiceHost connected, but DiscServiceClient not connect, so reconnect!");
                    return hostWithoutClient(binder);
                }else if(mIDvdInterface != null){
                    // Links the client's own binder as well, so the client dying reaches
                    // serviceBinderDied through the same recipient used for the host.
                    mIDvdInterface.asBinder().linkToDeath(getDeathRecipient(), 0);
                    Log.d(TAG, "DiscServiceHost&DiscServiceClient connected!");
                }
			} catch (RemoteException e) {
				e.printStackTrace();
				// The client could not be obtained or linked, so this counts as a failed
				// connection and follows the same retry path as a missing client.
				mIDvdInterface = null;
				return hostWithoutClient(binder);
			}
		}else{
            // No binder was found, so both references are cleared and the public methods fall back
            // to their defaults until a later connection succeeds.
            mService = null;
            mIDvdInterface = null;
            return false;
        }
		return true;
	}

    /**
     * Created once and reused, because unlinkToDeath only detaches the same recipient object that
     * linkToDeath registered; a new object here would leave the old link in place.
     */
    private IBinder.DeathRecipient mDeathRecipient;
    @Override
    protected IBinder.DeathRecipient getDeathRecipient() {
        if(mDeathRecipient == null){
            mDeathRecipient = new IBinder.DeathRecipient() {
                public void binderDied() {
                    serviceBinderDied();
                }
            };
        }
        return mDeathRecipient;
    }

	@Override
	protected void serviceReConnected() {
		// With no client there is nothing to register with; the stored callbacks stay in the map
		// for a later reconnection.
		if(null == mIDvdInterface){
			return ;
		}
		try {
			// Callbacks created while no client existed were never registered, so this loop is
			// also where they first reach the service.
			Collection<CallBack> ccResult = mDiscChanged_map.values();
		    for (CallBack aCallback : ccResult) {
		        mIDvdInterface.registerCallBack(aCallback);
		    }
			Log.d(TAG, "serviceReConnected()#registerCallback(aCallback)");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void serviceDied() {
		super.serviceDied();
		// The death link is removed before the reference is cleared, while the client binder can
		// still be reached through it.
		if(mIDvdInterface != null){
            mIDvdInterface.asBinder().unlinkToDeath(getDeathRecipient(), 0);
            mIDvdInterface = null;
        }
		Log.w(TAG, "DiscServiceClient or DiscServiceHost is died by serviceDied!!");
	}
	
	/**
	 * Every method here is called through a Handler post, not on the binder thread that received
	 * the remote notification.
	 */
	public static interface DiscChangedListener {
		
		/**
		 * 改变状态
		 * @param state
		 */
		public void onDiscChanged(DiscConstantsDef.DeviceState state);
		
		/**
		 * 循环模式改变
		 * @param mode
		 */
		public void onRepeatChanged(int mode);
		
		/**
		 * Receives the byte array exactly as the remote side sent it; no parsing happens in this
		 * class.
		 */
		public void onTimesRefresh(byte[] bs);
		
		public void onFileName(String fileName);
		
		public void onMediaPlay(CurrentTrack track);
		
		public void onMediaPause();
		
		public void onMediaStop();

		/**
		 * 歌曲艺术家
		 * @param artist
		 */
		public void onMediaArtistShow(String artist);
		
		public void onMediaAlbumShow(String album);
		
		public void onMediaTitleShow(String title);
		
		public void onUpdateStatus(int status);
		
		public void onUpdateFolderList(List<DiscFolder> folderList);

		/**
		 * 更新文件列表
		 * @param fileList
		 * @param folderID
		 */
		public void onUpdateFileList(int folderID, List<DiscFile> fileList);

		/**
		 * 更新文件列表进度
		 * @param folderID
		 * @param value
		 */
		public void onUpdateFileListProgress(int folderID, int value);
	}
	
	/**
	 * Maps each listener to its own stub, so a listener is registered at most once and its stub
	 * can be found again for unregistering.
	 */
	private static HashMap<DiscChangedListener, CallBack> mDiscChanged_map = new HashMap<DiscChangedListener, CallBack>();
	/**
	 * Each remote notification is reposted with zero delay onto the Handler and then passed to the
	 * listener, so listener code runs on the Handler's thread and notifications keep their arrival
	 * order.
	 */
	static final class CallBack extends IDvdCallBackInterface.Stub {
		DiscChangedListener mListener;
		/**
		 * The no-argument Handler binds to the Looper of the constructing thread and throws if
		 * that thread has none, so listeners must be added from a thread that has a Looper, such
		 * as the main thread.
		 */
		private Handler mHandler = new Handler();
		/**
		 * Registers right away when a client is given; with a null client, or if registration
		 * throws, the stub is still returned and stored, and waits for serviceReConnected.
		 */
		public CallBack(DiscChangedListener lis, IDvdInterface mIDiscService) {
			mListener = lis;
            if(mIDiscService != null){
                try {
                    mIDiscService.registerCallBack(this);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
		}
		
		@Override
		public void onRepeatNotify(final int repeat) throws RemoteException {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					mListener.onRepeatChanged(repeat);
				}
			}, 0);
		}
		
		@Override
		public void onDiscStateNotify(final byte deviceState) throws RemoteException {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					// The raw byte is turned into a DeviceState here, on the Handler thread, just
					// before the listener sees it.
					mListener.onDiscChanged(DeviceState.getByIndex(deviceState));
				}
			}, 0);
		}
		
		@Override
		public void onMediaTimesNotify(final byte[] times) throws RemoteException {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					mListener.onTimesRefresh(times);
				}
			}, 0);
		}
		
		@Override
		public void onMediaPlay(final CurrentTrack track) throws RemoteException {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					mListener.onMediaPlay(track);
				}
			}, 0);
		}
		
		@Override
		public void onMediaPause() throws RemoteException {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					mListener.onMediaPause();
				}
			}, 0);
		}
		
		@Override
		public void onMediaStop() throws RemoteException {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					mListener.onMediaStop();
				}
			}, 0);
		}
		
		@Override
		public void onFileNameNotify(final String name) throws RemoteException {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					mListener.onFileName(name);
				}
			}, 0);
		}
		
		@Override
		public void onMediaArtistNotify(final String artist) throws RemoteException {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					mListener.onMediaArtistShow(artist);
				}
			}, 0);
		}
		
		@Override
		public void onMediaAlbumNotify(final String album) throws RemoteException {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					mListener.onMediaAlbumShow(album);
				}
			}, 0);
		}
		
		@Override
		public void onMediaTitleNotify(final String title) throws RemoteException {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					mListener.onMediaTitleShow(title);
				}
			}, 0);
		}

		@Override
		public void onUpdateStatus(final int status) throws RemoteException {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					mListener.onUpdateStatus(status);
				}
			}, 0);
		}

		@Override
		public void onUpdateFolderList(final List<DiscFolder> folderList)
				throws RemoteException {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					mListener.onUpdateFolderList(folderList);
				}
			}, 0);
		}

		@Override
		public void onUpdateFileList(final int index, final List<DiscFile> fileList)
				throws RemoteException {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					mListener.onUpdateFileList(index, fileList);
				}
			}, 0);
		}

		@Override
		public void onUpdateFileListProgress(final int index, final int value)
				throws RemoteException {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					mListener.onUpdateFileListProgress(index, value);
				}
			}, 0);
		}
	};
	
	/**
	 * Null listeners and listeners already in the map are ignored, so adding the same listener
	 * twice creates only one stub.
	 */
	public void addDiscChangedListener(DiscChangedListener aDiscChangedListener) {
		if(null == aDiscChangedListener
				|| mDiscChanged_map.containsKey(aDiscChangedListener)) {
			return ;
		}
		synchronized (mDiscChanged_map) {
			// The constructor registers the new stub with the current client, if any, before it is
			// stored.
			CallBack aCallback = new CallBack(aDiscChangedListener, mIDvdInterface);
			mDiscChanged_map.put(aDiscChangedListener, aCallback);
		}
	}
	
	public void removeDiscChangedListener(DiscChangedListener aDiscChangedListener) {
		if(null == aDiscChangedListener) {
			return ;
		}
		synchronized (mDiscChanged_map) {
			CallBack aCallback = mDiscChanged_map.remove(aDiscChangedListener);
			// The mapping has already been removed, so even without a client the listener will not
			// be registered again on a later reconnection.
			if(null == mIDvdInterface) {
				return ;
			}
			try {
				mIDvdInterface.unregisterCallBack(aCallback);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
	/* ======================== DVD ======================== */
	
	/**
	 * 系统版本
	 * @return
	 */
	public String getRv() {
		String result = null;
		try {
			if (mIDvdInterface != null) {
				result = mIDvdInterface.getVersion();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// A missing client, a remote failure and a null version all come back as an empty string.
		return result == null ? "" : result;
	}
	
	
	/**
	 * 获取设备
	 * @return
	 */
	public int getDevice() {
		// Returns 1 when there is no client or the remote call fails, so callers cannot tell that
		// case from a real state of 1.
		int result = 1;
		if(mIDvdInterface != null){
			try {
				result = mIDvdInterface.getDeviceState();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * 获取碟片状态
	 * @return
	 */
	public DeviceState getDisc() {
		// No_Disc is returned when disconnected or when the call fails.
		DeviceState discState = DeviceState.No_Disc;
		if(mIDvdInterface != null){
			try {
				// The int state is cast to byte, keeping only its low 8 bits, before lookup: 3
				// stays 3, while 259 also becomes 3.
				discState = DeviceState.getByIndex((byte)mIDvdInterface.getDiscState());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return discState;
	}
	
	/**
	 * 获取标题
	 * @return
	 */
	public String getTitle() {
		// Unlike getRv and getFileName, this returns null when unavailable; getArtist and getAlbum
		// below behave the same way.
		String result = null;
		if(mIDvdInterface != null){
			try {
				result = mIDvdInterface.getID3Title();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * 获取艺术家
	 * @return
	 */
	public String getArtist() {
		String result = null;
		if(mIDvdInterface != null){
			try {
				result = mIDvdInterface.getID3Artist();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 获取专辑
	 * @return
	 */
	public String getAlbum() {
		String result = null;
		if(mIDvdInterface != null){
			try {
				result = mIDvdInterface.getID3Album();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * 弹出碟片
	 */
	public void ForceEjectDisc() {
		// Does nothing without a client, so an eject request made while disconnected is dropped,
		// not queued.
		if(mIDvdInterface != null){
			try {
				mIDvdInterface.ejectControl();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * app 远程控制
	 * @param cmd 命令ID
	 */
	public void remoteControl(int cmd) {
		if(mIDvdInterface != null){
			try {
				mIDvdInterface.remoteControl(cmd);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 开始列表
	 */
	public void startToc(){
		if(mIDvdInterface != null){
			try {
				mIDvdInterface.startToc();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 停止列表
	 */
	public void stopToc(){
		if(mIDvdInterface != null){
			try {
				mIDvdInterface.stopToc();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 选播某一时间
	 */
	public void selectTime(int min,int s,int ms){
		// The three parts are forwarded unchanged; no range check or carry between minutes,
		// seconds and milliseconds is done here.
		if(mIDvdInterface != null){
			try {
				mIDvdInterface.selectTime(min, s, ms);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 设置循环模式
	 * @param repeatModeID 循环模式ID
	 */
	public void repeatControl(int repeatModeID){
		if(mIDvdInterface != null){
			try {
				mIDvdInterface.repeatControl(repeatModeID);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Returns 1 when disconnected or when the remote call fails.
	 */
	public int getRepeat(){
		if(mIDvdInterface != null){
			try {
				return mIDvdInterface.getRepeat();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return 1;
	}

	/**
	 * 更新
	 */
	public void startUpdate(){
		if(mIDvdInterface != null){
			try {
				mIDvdInterface.startUpdate();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 文件列表
	 * @param folderID
	 * @return
	 */
	public List<DiscFile> getFileList(int folderID){
		// Null means no client or a failed call, which callers can tell apart from an empty list
		// returned by the service.
		if(mIDvdInterface != null){
			try {
				return mIDvdInterface.getFileList(folderID);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	/**
	 * 播放指定文件
	 * @param fileID ID参见{@link DiscFile}
	 */
	public void gotoFile(int fileID){
		if(mIDvdInterface != null){
			try {
				mIDvdInterface.gotoFile(fileID);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 文件夹列表
	 * @return 文件夹列表ID参见{@link DiscFolder}
	 */
	public List<DiscFolder> getFolderList(){
		if(mIDvdInterface != null){
			try {
				return mIDvdInterface.getFolderList();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	/**
	 * 文件名
	 * @return
	 */
	public String getFileName() {
		// A null name from the service is also turned into an empty string on return.
		String f_name = null;
		if (mIDvdInterface != null) {
			try {
				f_name = mIDvdInterface.getFileName();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return f_name == null ? "" : f_name;
	}
	
	/**
	 * Null when there is no client or the call fails.
	 */
	public CurrentTrack getTrackInfo() {
		if (mIDvdInterface != null) {
			try {
				return mIDvdInterface.getTrack();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * A remote failure is reported as not playing.
	 */
	public boolean isPlaying() {
		if (mIDvdInterface != null) {
			try {
				return mIDvdInterface.isPlaying();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	/**
	 * The count is forwarded unchanged; setDiscFB below works the same way for the other
	 * direction.
	 */
	public void setDiscFF(int num) {
		if (mIDvdInterface != null) {
			try {
				mIDvdInterface.setDiscFF(num);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
	// FB
	public void setDiscFB(int num) {
		if (mIDvdInterface != null) {
			try {
				mIDvdInterface.setDiscFB(num);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
}
