/*
 * Client-side proxy for a car-control binder service, reached through a single lazily created
 * instance. Once the connection yields a binder, it is wrapped as ICarControlInterface and one
 * shared callback object is registered with it. Each public command forwards to the remote
 * interface and does nothing when no service is bound. Service events come back through
 * CarControlCallBack, which fans them out to the static listener list. Light and window events run
 * on a private handler thread; all other events run on the calling binder thread.
 */
package com.beltenor.proxy.carcontrol;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.util.Log;

import com.beltenor.proxy.dualinteractive.ServiceConnection;

import java.util.concurrent.CopyOnWriteArrayList;

public class CarControlManager extends ServiceConnection<ICarControlInterface>{
	private static final String TAG = "CarControlProxy";
	public static final String SERVICE_NAME = "coagent.carcontrol";
	private static CarControlManager mInstance;
	private ICarControlCallBack mCarControlCallBack;
	/**
	 * Static list shared by every caller of getInstance; add and remove lock on it so the
	 * contains-then-modify check is atomic and a listener is never stored twice.
	 */
	static CopyOnWriteArrayList<ICarControlListener>  mListeners = new CopyOnWriteArrayList<ICarControlListener>();
	private Handler mHandler;
	static boolean DEBUG = false;
	static{
		// Read once when the class loads, so changing the property later has no effect on a
		// running process.
		DEBUG = SystemProperties.getBoolean("persist.debug.carcontrolproxy", DEBUG);
	}
	/**
	 * Lazily builds the one instance, whose constructor starts the handler thread.
	 */
	public static CarControlManager getInstance() {
		if( mInstance == null ){
			mInstance = new CarControlManager();
		}
		return mInstance;
	}

	/**
	 * The handler is bound to the new thread's looper, so every runnable posted to mHandler runs
	 * there in the order it was posted.
	 */
	private CarControlManager(){
		super(SERVICE_NAME);
		HandlerThread ht = new HandlerThread("car_control_thread");
		ht.start();
		mHandler = new Handler(ht.getLooper());
	}
	
	@Override
	protected boolean getServiceConnection() {
		IBinder binder = connectService();
		if(binder != null){
			mService = ICarControlInterface.Stub.asInterface(binder);
			registerCarControlCallback();
			return true;
		}
		mService = null;
		return false;
	}
	
	/**
	 * Created once and reused, so the first registration and every later one hand the service the
	 * same Binder object.
	 */
	private ICarControlCallBack getCarControlCallback(){
		if(mCarControlCallBack == null){
			mCarControlCallBack = new CarControlCallBack();
		}
		return mCarControlCallBack;
	}
	
	private void registerCarControlCallback(){
		// Any exception, not just RemoteException, is printed and swallowed, so a failed
		// registration leaves the proxy connected but receiving no events.
		try{
			if(mService != null){
				Log.d("dbg","registerCallback mCarControlCallback="+getCarControlCallback());
				mService.registerCallBack(getCarControlCallback());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void serviceReConnected() {
		registerCarControlCallback();
	}
	
	/**
	 * Like every command below, this is a silent no-op while mService is null, and a
	 * RemoteException is printed rather than passed to the caller.
	 */
	public void setHeadLightSwitch(byte lightStatus) {
		if (mService != null) {
			try {
				mService.setHeadLightSwitch(lightStatus);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void setCarLightSwitch(int type, boolean status) {
		if (mService != null) {
			try {
				mService.setCarLightSwitch(type, status);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void setCarWindowControl(int cmd, int value) {
		if (mService != null) {
			try {
				mService.setCarWindowControl(cmd, value);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void setCarBackDoorControl(boolean status) {
		if (mService != null) {
			try {
				mService.setCarBackDoorControl(status);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void setDeviceSwitchControl(int type, boolean status) {
		if (mService != null) {
			try {
				mService.setDeviceSwitchControl(type, status);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns -1 both when no service is bound and when the remote call fails, so callers cannot
	 * tell these apart from a returned -1.
	 */
	public int getDeviceSwitch(int type) {
		if (mService != null) {
			try {
				return mService.getDeviceSwitch(type);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return -1;
	}

	public void setDVRControl(int videoCmd) {
		if (mService != null) {
			try {
				mService.setDVRControl(videoCmd);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void setAutomaticParkSwitch(boolean status) {
		if (mService != null) {
			try {
				mService.setAutomaticParkSwitch(status);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void setDeviceControl(byte device, byte status) {
		if (mService != null) {
			try {
				mService.setDeviceControl(device, status);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void setCruiseControl(int cruiseStatus, float speed) {
		if (mService != null) {
			try {
				mService.setCruiseControl(cruiseStatus, speed);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns nothing to the caller; the only fuel values this class ever passes on arrive through
	 * onFuelListener. The other void get* methods below follow the same pattern with their
	 * matching listener methods.
	 */
	public void getFuelState() {
		if (mService != null) {
			try {
				mService.getFuelState();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns null when unbound or on RemoteException, so callers must null-check before reading
	 * fields.
	 */
	public CarLightInfo getCarLightInfo() {
		if (mService != null) {
			try {
				return mService.getCarLightInfo();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public CarWindowInfo getCarWindowInfo() {
		if (mService != null) {
			try {
				return mService.getCarWindowInfo();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public void getBrakeState() {
		if (mService != null) {
			try {
				mService.getBrakeState();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void getSafetyBeltState() {
		if (mService != null) {
			try {
				mService.getSafetyBeltState();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void getKeyPosition() {
		if (mService != null) {
			try {
				mService.getKeyPosition();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void getGearState() {
		if (mService != null) {
			try {
				mService.getGearState();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void getHandBrakeState() {
		if (mService != null) {
			try {
				mService.getHandBrakeState();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void getCarLampFailureStste() {
		if (mService != null) {
			try {
				mService.getCarLampFailureStste();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void setSceneMode(int lightType, boolean status){
	    if (mService != null) {
            try {
                  mService.setSceneMode(lightType, status);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
	}
	
	/**
	 * Uses equals through contains, so adding an equal listener a second time is ignored.
	 */
	public void addCarControlListener(ICarControlListener listener){
		if(DEBUG) Log.d(TAG, "addListener:"+listener);
		synchronized (mListeners) {
			if(!mListeners.contains(listener)){
				mListeners.add(listener);
			}
		}
	}
	
	/**
	 * Removing a listener that is not present does nothing.
	 */
	public void removeCarControlListener(ICarControlListener listener){
		if(DEBUG) Log.d(TAG, "removeListener:"+listener);
		synchronized (mListeners) {
			if(mListeners.contains(listener)){
				mListeners.remove(listener);
			}
		}
	}
	
	/**
	 * Service callbacks arrive on binder threads. Light and window events are re-posted to
	 * mHandler; the others notify listeners directly on the binder thread while holding the list
	 * lock. The loops run over a snapshot of the list, so a listener may add or remove listeners
	 * from inside a notification.
	 */
	class CarControlCallBack extends ICarControlCallBack.Stub {

		@Override
		public void onCarLightChangeCallback( final CarLightInfo carLightInfo ) throws RemoteException {
			// The info object is captured as final so the posted runnable can deliver it after
			// this binder call has already returned.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					synchronized (mListeners) {
						for(ICarControlListener listener:mListeners){
							if(DEBUG) Log.d(TAG, "notify onCarLightChangeCallback:"+listener);
							listener.onCarLightChangeCallback(carLightInfo);
						}
					}
				}
			});
		}

		@Override
		public void onCarWindowChangeCallback( final CarWindowInfo carWindowInfo ) throws RemoteException {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					synchronized (mListeners) {
						for(ICarControlListener listener:mListeners){
							if(DEBUG) Log.d(TAG, "notify onCarWindowChangeCallback:"+listener);
							listener.onCarWindowChangeCallback(carWindowInfo);
						}
					}
				}
			});
		}

		@Override
		public void onFuelListener(int fuel) throws RemoteException {
			// Runs on the binder thread and holds mListeners until every listener returns, so a
			// slow listener delays this event and blocks add or remove calls made from other
			// threads.
			synchronized (mListeners) {
				for(ICarControlListener listener:mListeners){
					if(DEBUG) Log.d(TAG, "notify onFuelListener:"+listener);
					listener.onFuelListener(fuel);
				}
			}
		}

		@Override
		public void onBrakeListener(int brake) throws RemoteException {
			synchronized (mListeners) {
				for(ICarControlListener listener:mListeners){
					if(DEBUG) Log.d(TAG, "notify onBrakeListener:"+listener);
					listener.onBrakeListener(brake);
				}
			}
		}

		@Override
		public void onSafetyBeltListener(int position, int status) throws RemoteException {
			synchronized (mListeners) {
				for(ICarControlListener listener:mListeners){
					if(DEBUG) Log.d(TAG, "notify onSafetyBeltListener:"+listener);
					listener.onSafetyBeltListener(position, status);
				}
			}
		}

		@Override
		public void onKeyPositionListener(int position) throws RemoteException {
			synchronized (mListeners) {
				for(ICarControlListener listener:mListeners){
					if(DEBUG) Log.d(TAG, "notify onKeyPositionListener:"+listener);
					listener.onKeyPositionListener(position);
				}
			}
		}

		@Override
		public void onGearListener(int gear) throws RemoteException {
			synchronized (mListeners) {
				for(ICarControlListener listener:mListeners){
					if(DEBUG) Log.d(TAG, "notify onGearListener:"+listener);
					listener.onGearListener(gear);
				}
			}
		}

		@Override
		public void onHandBrakeListener(int status) throws RemoteException {
			synchronized (mListeners) {
				for(ICarControlListener listener:mListeners){
					if(DEBUG) Log.d(TAG, "notify onHandBrakeListener:"+listener);
					listener.onHandBrakeListener(status);
				}
			}
		}

		@Override
		public void onCarLampFailureListener(int[] failureList, int[] failureStatus) throws RemoteException {
			synchronized (mListeners) {
				for(ICarControlListener listener:mListeners){
					if(DEBUG) Log.d(TAG, "notify onCarLampFailureListener:"+listener);
					listener.onCarLampFailureListener(failureList, failureStatus);
				}
			}
		}

        @Override
        public void onSceneModeChangeListener(int scene, int status) throws RemoteException {
            // Only logged; ICarControlListener has no scene method, so listeners never hear about
            // scene changes.
            Log.d(TAG,"onSceneModeChangeListener, mode is "+scene+" status is "+status);
        }

        @Override
        public void automaticParkingCallBack( int done ,int percent) throws RemoteException {
            synchronized (mListeners) {
                for(ICarControlListener listener:mListeners){
                    if(DEBUG) Log.d(TAG, "notify onCarLampFailureListener:"+listener);
                    listener.automaticParkingCallBack(done, percent);
                }
            }
        }

        @Override
        public void cruiseControlCallBack( int status ,  String speed) throws RemoteException {
            synchronized (mListeners) {
                for(ICarControlListener listener:mListeners){
                    if(DEBUG) Log.d(TAG, "notify onCarLampFailureListener:"+listener);
                    listener.cruiseControlCallBack(status, speed);
                }
            }
        }
		
	}
	
	/**
	 * Implementers must supply all eleven methods. Light and window methods are called on
	 * car_control_thread; the rest are called on binder threads.
	 */
	public interface ICarControlListener{
		public void onCarLightChangeCallback( CarLightInfo carLightInfo );
		public void onCarWindowChangeCallback( CarWindowInfo carWindowInfo );
		public void onFuelListener( int fuel );
		public void onBrakeListener( int brake );
		public void onSafetyBeltListener( int position, int status );
		public void onKeyPositionListener( int position );
		public void onGearListener( int gear );
		public void onHandBrakeListener( int statu );
		public void onCarLampFailureListener( int[] failureList, int[] failureStatus );
		public void automaticParkingCallBack(int done , int percent);
		public void cruiseControlCallBack( int status ,String speed);
	}

}
