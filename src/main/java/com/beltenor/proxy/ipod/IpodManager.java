/*
 * Client-side proxy to a remote iPod service reached over Binder. A lazily created singleton gets
 * the service through connectService from ServiceConnection and forwards playback and library
 * queries to it. Exceptions are only logged, so calls return 0 or null instead of throwing. Events
 * come back through one CallBack stub, which reposts each event to the main thread and fans it out
 * to every IpodChanged in the shared static list. Each public listener is wrapped in an adapter
 * that overrides only its own events, and the remote callback is registered while any adapter
 * exists; list, maps and mCallBack change only under the list's lock.
 */
package com.beltenor.proxy.ipod;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.beltenor.proxy.dualinteractive.ServiceConnection;
import com.beltenor.proxy.binder.callback.IIpodCallBackInterface;
import com.beltenor.proxy.binder.service.IpodInterface;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IpodManager extends ServiceConnection<IpodInterface> {

	public static final String INSERTED = "com.action.ipod.inserted";
	public static final String EJECTED = "com.action.ipod.ejected";
	public static final String MODECHANGE = "com.action.ipod.modechange";

	/**
	 * Values getPlayStatus can pass through from the service; the proxy itself returns 0 when
	 * there is no service or the call fails, which matches none of these.
	 */
	public static final int PLAYSTATUS_PAUSED = 1;
	public static final int PLAYSTATUS_PLAY = 2;
	public static final int PLAYSTATUS_STOPPED = 3;
	
	/**
	 * Byte codes sent to the service by getListInfos and mapped back in CallBack.onListsChanged;
	 * the codes are not contiguous (19 and 22 follow 6), so lookup is a linear search rather than
	 * indexing values().
	 */
	public enum ListType {
		ARTIST((byte)0),
		ALBUM((byte)1),
		GENRE((byte)2),
		COMPOSER((byte)3),
		YEAR((byte)4),
		BLOG((byte) 5),
		BOOK((byte) 6),
		SONGS((byte)19),
		PLAYLIST((byte)22);
		
		public final byte type;

		ListType(byte type) {
			this.type = type;
		}

		/**
		 * Returns null for a code with no constant, e.g. 7, and onListsChanged then hands that
		 * null type to every listener.
		 */
		static public ListType getByType(int type) {
			for (ListType b : ListType.values()) {
				if (b.type == type)
					return b;
			}
			return null;
		}
		
	}
	
	/**
	 * Short codes sent by setPlayMode and translated back by getPlayMode and the callback; an
	 * unmatched code, e.g. 4, maps to null.
	 */
	public static enum PlayMode {
		REPEAT_ORDER((short) 0),
		REPEAT_ONE((short) 1),
		REPEAT_ALL((short) 2),
		REPEAT_SHUFFLE((short) 3);
		
		public final short type;

		PlayMode(short type) {
			this.type = type;
		}

		public static PlayMode getByType(int type) {
			for (PlayMode b : PlayMode.values()) {
				if (b.type == type)
					return b;
			}
			return null;
		}
		
	}
	
	/**
	 * Passed to the base constructor as the name under which the service is looked up.
	 */
	private static final String SERVICE_NAME_IPOD = "coagent.ipod";
	/**
	 * Created on the first getInstance call and shared by every later caller.
	 */
	private static IpodManager mIpodManager;
	private static String TAG = "IpodManager";
	
	/**
	 * All methods are empty so each adapter overrides only the events it forwards; the callback
	 * invokes every method on every entry, and the no-op defaults absorb the events an adapter
	 * does not care about.
	 */
	static class IpodChanged {
		void onDeviceInserted(int deviceHandle) {}
		void onDeviceEjected(int deviceHandle) {}
		void onSyncStarted() {}
		void onSyncCompleted() {}
		
		void onListsChanged(ListType type, List<ListsInfos> listInfos) {}
		void onMusicInfoChanged(MusicInfo musicInfo) {}
		void onAlbumArtChanged(byte[] albumArt) {}
		void onProgress(int progress) {}
		
		void onPlayerStateChanged(int playerState) {}
		void onPlayModeStateChanged(PlayMode playMode) {}
		void onTrackChanged() {}
	}
	
	/**
	 * Binder stub whose methods run on binder threads; each one posts a Runnable to the main
	 * looper, so listeners always run on the main thread, in posting order. Its private
	 * constructor means instances are only made here, in checkCallBack.
	 */
	static final class CallBack extends IIpodCallBackInterface.Stub {
		
		/**
		 * Bound to the main looper explicitly, so delivery does not depend on which thread built
		 * the stub.
		 */
		private Handler mHandler = new Handler(Looper.getMainLooper());

		private CallBack() {}

		public void onDeviceInserted(final int deviceHandle) throws RemoteException {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					// Registration and removal change this list under the same lock, so dispatch
					// holds it while iterating. A listener that adds or removes listeners from
					// inside a callback only changes the list, because the loop runs over a snapshot.
					synchronized (IPODCHANGED_LIST) {
						for (IpodChanged ipodChanged : IPODCHANGED_LIST) {
							ipodChanged.onDeviceInserted(deviceHandle);
						}
					}
				}
			});
		}

		public void onDeviceEjected(final int deviceHandle) throws RemoteException {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					synchronized (IPODCHANGED_LIST) {
						for (IpodChanged ipodChanged : IPODCHANGED_LIST) {
							ipodChanged.onDeviceEjected(deviceHandle);
						}
					}
				}
			});
		}

		public void onSyncStarted() throws RemoteException {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					synchronized (IPODCHANGED_LIST) {
						for (IpodChanged ipodChanged : IPODCHANGED_LIST) {
							ipodChanged.onSyncStarted();
						}
					}
				}
			});
		}

		public void onSyncCompleted() throws RemoteException {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					synchronized (IPODCHANGED_LIST) {
						for (IpodChanged ipodChanged : IPODCHANGED_LIST) {
							ipodChanged.onSyncCompleted();
						}
					}
				}
			});
		}

		/**
		 * The raw int code is carried into the Runnable and only converted to a ListType on the
		 * main thread, once per listener.
		 */
		public void onListsChanged(final int type, final List<ListsInfos> listInfos) throws RemoteException {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					synchronized (IPODCHANGED_LIST) {
						for (IpodChanged ipodChanged : IPODCHANGED_LIST) {
							ipodChanged.onListsChanged(ListType.getByType(type), listInfos);
						}
					}
				}
			});
		}
		
		public void onMusicInfoChanged(final MusicInfo musicInfo) throws RemoteException {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					synchronized (IPODCHANGED_LIST) {
						for (IpodChanged ipodChanged : IPODCHANGED_LIST) {
							ipodChanged.onMusicInfoChanged(musicInfo);
						}
					}
				}
			});
		}

		/**
		 * The remote method is named onAlbumArt but is delivered to listeners as
		 * onAlbumArtChanged; the array is passed on as received, the same reference to each
		 * listener.
		 */
		public void onAlbumArt(final byte[] albumArt) throws RemoteException {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					synchronized (IPODCHANGED_LIST) {
						for (IpodChanged ipodChanged : IPODCHANGED_LIST) {
							ipodChanged.onAlbumArtChanged(albumArt);
						}
					}
				}
			});
		}

		public void onProgress(final int progress) throws RemoteException {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					synchronized (IPODCHANGED_LIST) {
						for (IpodChanged ipodChanged : IPODCHANGED_LIST) {
							ipodChanged.onProgress(progress);
						}
					}
				}
			});
		}

		public void onPlayerStateChanged(final int playerState) throws RemoteException {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					synchronized (IPODCHANGED_LIST) {
						for (IpodChanged ipodChanged : IPODCHANGED_LIST) {
							ipodChanged.onPlayerStateChanged(playerState);
						}
					}
				}
			});
		}

		public void onPlayModeStateChanged(final int playMode) throws RemoteException {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					// Converted once before taking the lock, so every listener gets the same
					// PlayMode, or null for an unknown code.
					PlayMode ipodPlayMode = PlayMode.getByType(playMode);
					synchronized (IPODCHANGED_LIST) {
						for (IpodChanged ipodChanged : IPODCHANGED_LIST) {
							ipodChanged.onPlayModeStateChanged(ipodPlayMode);
						}
					}
				}
			});
		}

		public void onTrackChanged() throws RemoteException {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					synchronized (IPODCHANGED_LIST) {
						for (IpodChanged ipodChanged : IPODCHANGED_LIST) {
							ipodChanged.onTrackChanged();
						}
					}
				}
			});
		}
		
	}
	
	/**
	 * Static and therefore shared by all instances; besides holding the adapters it is the monitor
	 * that guards the four maps and mCallBack.
	 */
	static final CopyOnWriteArrayList<IpodChanged> IPODCHANGED_LIST = new CopyOnWriteArrayList<IpodChanged>();
	
	/**
	 * Non-null exactly while listeners exist; it may be non-null with no service, in which case
	 * serviceReConnected registers it later.
	 */
	private CallBack mCallBack;
	
	/**
	 * Each map links a public listener to its adapter so removal can find the adapter; containsKey
	 * in the add methods makes a second registration of the same listener a no-op.
	 */
	private HashMap<IpodInfoInterface, IpodChanged> mIpodInfoInterfaceListener_map = new HashMap<IpodInfoInterface, IpodChanged>();
	private HashMap<IpodStateInterface, IpodChanged> mIpodStateInterfaceListener_map = new HashMap<IpodStateInterface, IpodChanged>();
	private HashMap<IpodDeviceInterface, IpodChanged> mIpodDeviceInterfaceListener_map = new HashMap<IpodDeviceInterface, IpodChanged>();
	private HashMap<IpodProgressInterface, IpodChanged> mIpodProgressInterfaceListener_map = new HashMap<IpodProgressInterface, IpodChanged>();
	
	protected IpodManager() {
		super(SERVICE_NAME_IPOD);
	}
	
	/**
	 * Synchronized on the class so two threads calling first at the same time still get one
	 * instance.
	 */
	synchronized public static IpodManager getInstance(){
		Log.v(TAG,"IpodManager:getInstance");
		if(mIpodManager == null){
			mIpodManager = new IpodManager();
		}
		return mIpodManager;
	}
	
	/**
	 * A null binder clears mService, which turns every forwarding method into a no-op until a
	 * later connection succeeds.
	 */
	@Override 
	protected boolean getServiceConnection(){
		Log.v(TAG, "getServiceConnection");
		IBinder obj = connectService();
		if(obj != null){
			mService = IpodInterface.Stub.asInterface(obj);
			return true;
		}
		mService = null;
		return false;
	}
	
	/**
	 * Re-adds the existing stub to the newly obtained service, so listeners registered earlier, or
	 * while the service was absent, keep or start getting events; the lock keeps checkCallBack
	 * from swapping mCallBack during this step.
	 */
	@Override
	protected void serviceReConnected() {
		synchronized (IPODCHANGED_LIST) {
			if (mCallBack != null && mService != null) {
				try {
					mService.addCallback(mCallBack);
				} catch (Exception e) {
					e.printStackTrace();
				}	
			}
		}
	}
	
	/**
	 * Every command method follows the same pattern: skip when mService is null, and print and log
	 * any exception instead of letting it reach the caller.
	 */
	public void play(){
		Log.v(TAG,"play");
		try {
			if(mService != null){
				mService.play();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
	}
	
	public void playList(int index){
		Log.v(TAG,"playList:"+index);
		
		try {
			Log.v(TAG,"playList:"+ mService +"");
			if(mService != null){
				mService.playList(index);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
	}
	
	public void playListitem(int listType, int listIndex) {
		Log.v(TAG,"playListitem");
		
		try {
			if(mService != null){
				mService.playListitem(listType, listIndex);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
	}
	
	public void next(){
		Log.v(TAG,"next");
		try {
			if(mService != null){
				mService.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
	}
	
	public void prev(){
		Log.v(TAG,"prev");
		try {
			if(mService != null){
				mService.prev();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
	}
	
	public void stop() {
		Log.v(TAG,"stop");
		try {
			if(mService != null){
				mService.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
	}
	
	public int getPlayStatus() {
		Log.v(TAG,"getPlayStatus");
		try {
			if(mService != null){
				return mService.getPlayStatus();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
		return 0;
	}
	
	/**
	 * The "stop" log tag here and in musicPause does not name the method actually called.
	 */
	public void musicPlay(){
		Log.v(TAG,"stop");
		try {
			if(mService != null){
				mService.musicPlay();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
	}
	
	public void musicPause(){
		Log.v(TAG,"stop");
		try {
			if(mService != null){
				mService.musicPause();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
	}

	/**
	 * A null playmode throws inside the try when a service exists, so it is only logged, like a
	 * remote failure.
	 */
	public void setPlayMode(PlayMode playmode){
		Log.v(TAG,"setPlayMode");
		try {
			if(mService != null){
				mService.setPlayMode(playmode.type);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
	}
	
	/**
	 * List queries return null both without a service and on failure, so callers must handle null
	 * separately from an empty list the service may return.
	 */
	public List<ListsInfos> getAllMusic(){
		Log.v(TAG,"getAllMusic");
		try {
			if(mService != null){
				return mService.getAllMusic();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
		return null;
	}
	
	public List<ListsInfos> getPlayLists(){
		Log.v(TAG,"getPlayLists");
		try {
			if(mService != null){
				return mService.getPlayLists();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
		return null;
	}
	
	public List<ListsInfos> getArtists(){
		Log.v(TAG,"getArtists");
		try {
			if(mService != null){
				return mService.getArtists();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
		return null;
	}
	
	/**
	 * Sends the ListType's byte code; a null type fails inside the try and yields null.
	 */
	public List<ListsInfos> getListInfos(ListType type) {
		Log.v(TAG,"getListInfo");
		try {
			if(mService != null){
				return mService.getListInfos(type.type);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
		return null;
	}
	
	public List<ListsInfos> getAlbum(){
		Log.v(TAG,"getAlbum");
		try {
			if(mService != null){
				return mService.getAlbum();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
		return null;
	}
	
	/**
	 * Yields 0 when there is no service or the call throws, which callers cannot tell apart from a
	 * real count of zero.
	 */
	public int getDeviceNum(){
		Log.v(TAG,"getDeviceNum");
		try {
			if(mService != null){
				return mService.getDeviceNum();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
		return 0;
	}
	
	public MusicInfo getMusicInfo(){
		Log.v(TAG,"getMusicInfo");
		try {
			if(mService != null){
				return mService.getMusic();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
		return null;
	}
	
	/**
	 * Null means no service, a failed call, or a code with no PlayMode constant.
	 */
	public PlayMode getPlayMode(){
		Log.v(TAG,"getPlayMode");
		try {
			if(mService != null){
				return PlayMode.getByType(mService.getPlayMode());
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hh","Exception:"+e.toString());
		}
		return null;
	}
	
	// Registers the remote callback while listeners exist and drops it when none are left
	private void checkCallBack() {
		// When the last adapter is gone the stub is unregistered and dropped, so the next add
		// builds a fresh one.
		if ( IPODCHANGED_LIST.isEmpty()) {
			try {
				if (mService != null && mCallBack != null) {
					mService.removeCallback(mCallBack);
				}
				mCallBack = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Only the first listener creates and registers a stub; later adds reuse it. With no
			// service the stub is still kept, waiting for serviceReConnected.
			if (mCallBack == null ) {
				mCallBack = new CallBack();
				try {
					if (mService != null) {
						mService.addCallback(mCallBack);
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * The adapter forwards only list, music-info and album-art events. It is built outside the
	 * lock; adding it, recording it and updating the callback happen together under the lock, so
	 * the first listener triggers registration before dispatch can see it.
	 */
	public void addIpodInfoInterfaces(final IpodInfoInterface iii) {
		if (iii == null || mIpodInfoInterfaceListener_map.containsKey(iii))
			return;
		IpodChanged ipodChanged = new IpodChanged() {
			public void onListsChanged(ListType type,List<ListsInfos> listInfos) {
				iii.onListsChanged(type, listInfos);
			}

			@Override
			void onMusicInfoChanged(MusicInfo musicInfo) {
				iii.onMusicInfoChanged(musicInfo);
			}

			@Override
			void onAlbumArtChanged(byte[] albumArt) {
				iii.onAlbumArtChanged(albumArt);
			}
			
		};
		synchronized (IPODCHANGED_LIST) {
			IPODCHANGED_LIST.add(ipodChanged);
			mIpodInfoInterfaceListener_map.put(iii, ipodChanged);
			checkCallBack();
		}
	}
	
	/**
	 * For a listener never added, the map returns null, list removal removes nothing, and
	 * checkCallBack still runs harmlessly.
	 */
	public void removeIpodInfoInterfaces(IpodInfoInterface iii) {
		if (iii == null)
			return;
		synchronized (IPODCHANGED_LIST) {
			IpodChanged ipodChanged = mIpodInfoInterfaceListener_map.remove(iii);
			IPODCHANGED_LIST.remove(ipodChanged);
			checkCallBack();
		}
	}
	
	/**
	 * The adapter forwards player-state, play-mode and track-change events; registration follows
	 * the same steps as the info listeners.
	 */
	public void addIpodStateInterfaces(final IpodStateInterface isi) {
		if (isi == null || mIpodStateInterfaceListener_map.containsKey(isi))
			return;
		IpodChanged ipodChanged = new IpodChanged() {
			@Override
			public void onPlayerStateChanged(int playerState) {
				isi.onPlayerStateChanged(playerState);
			}

			public void onPlayModeStateChanged(PlayMode playMode) {
				isi.onPlayModeStateChanged(playMode);
			}

			public void onTrackChanged() {
				isi.onTrackChanged();
			}
			
		};
		synchronized (IPODCHANGED_LIST) {
			IPODCHANGED_LIST.add(ipodChanged);
			mIpodStateInterfaceListener_map.put(isi, ipodChanged);
			checkCallBack();
		}
	}
	
	/**
	 * Same removal steps as removeIpodInfoInterfaces, using the state map.
	 */
	public void removeIpodStateInterfaces(IpodStateInterface isi) {
		if (isi == null)
			return;
		synchronized (IPODCHANGED_LIST) {
			IpodChanged ipodChanged = mIpodStateInterfaceListener_map.remove(isi);
			IPODCHANGED_LIST.remove(ipodChanged);
			checkCallBack();
		}
	}
	
	/**
	 * The adapter forwards insert, eject and sync start and completion events.
	 */
	public void addIpodDeviceInterface(final IpodDeviceInterface idi) {
		if (idi == null || mIpodDeviceInterfaceListener_map.containsKey(idi))
			return;
		IpodChanged ipodChanged = new IpodChanged() {
			@Override
			public void onDeviceInserted(int deviceHandle) {
				idi.onDeviceInserted(deviceHandle);
			}
			
			@Override
			public void onDeviceEjected(int deviceHandle) {
				idi.onDeviceEjected(deviceHandle);
			}
			
			@Override
			public void onSyncStarted() {
				idi.onSyncStarted();
			}
			
			@Override
			public void onSyncCompleted() {
				idi.onSyncCompleted();
			}
		};
		synchronized (IPODCHANGED_LIST) {
			IPODCHANGED_LIST.add(ipodChanged);
			mIpodDeviceInterfaceListener_map.put(idi, ipodChanged);
			checkCallBack();
		}
		
	}
	
	/**
	 * Same removal steps, using the device map; removing the last adapter of any kind unregisters
	 * the shared stub.
	 */
	public void removeIpodDeviceInterface(IpodDeviceInterface idi) {
		if (idi == null)
			return;
		synchronized (IPODCHANGED_LIST) {
			IpodChanged ipodChanged = mIpodDeviceInterfaceListener_map.remove(idi);
			IPODCHANGED_LIST.remove(ipodChanged);
			checkCallBack();
		}
	}
	
	/**
	 * The adapter forwards only progress events, which may be frequent, each posted separately to
	 * the main thread.
	 */
	public void addIpodProgressInterface(final IpodProgressInterface ipi) {
		if (ipi == null || mIpodProgressInterfaceListener_map.containsKey(ipi))
			return;
		IpodChanged ipodChanged = new IpodChanged() {
			@Override
			void onProgress(int progress) {
				ipi.onProgress(progress);
			}
		};
		synchronized (IPODCHANGED_LIST) {
			IPODCHANGED_LIST.add(ipodChanged);
			mIpodProgressInterfaceListener_map.put(ipi, ipodChanged);
			checkCallBack();
		}
	}
	
	/**
	 * Same removal steps, using the progress map.
	 */
	public void removeIpodProgressInterface(IpodProgressInterface ipi) {
		if (ipi == null)
			return;
		synchronized (IPODCHANGED_LIST) {
			IpodChanged ipodChanged = mIpodProgressInterfaceListener_map.remove(ipi);
			IPODCHANGED_LIST.remove(ipodChanged);
			checkCallBack();
		}
	}
}
