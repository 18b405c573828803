/*
 * A singleton client for a vehicle network service reached over Binder. getServiceConnection turns
 * the binder from connectService() into an IVehicleNetworkInterface and stores it in the inherited
 * mService field, and most public calls check that field before doing anything. Asynchronous calls
 * wrap the caller's callback in a private Stub so the service can call back across processes; each
 * wrapper forwards a terminal event once and then drops its reference. Failures on the client side
 * (no service, a RemoteException, null arguments) go straight to the caller's callback as negative
 * codes, while the synchronous getters fall back to null, false or UNKNOWN. getTotalMile and
 * btCall skip the service and read from CanManager and BtPhoneManager instead.
 */
package com.beltenor.vehicle.proxy;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.beltenor.proxy.dualinteractive.ServiceConnection;
import com.beltenor.proxy.binder.callback.IVehicleNetworkConfirmCallbackInterface;
import com.beltenor.proxy.binder.callback.IVehicleNetworkListenerInterface;
import com.beltenor.proxy.binder.callback.IVehicleNetworkRequestCallbackInterface;
import com.beltenor.proxy.binder.service.IVehicleNetworkInterface;
import com.beltenor.proxy.bt.BtPhoneManager;
import com.beltenor.proxy.can.CanManager;
import com.beltenor.vehicle.proxy.define.CommonTypeDefine;

import java.util.HashMap;
import java.util.Map;

/**
 * The generic parameter fixes the type that mService holds; SERVICE_NAME_VEHICLE_NETWORK is the
 * name handed to the superclass constructor.
 */
public class VehicleNetworkManager extends ServiceConnection<IVehicleNetworkInterface> {
    
    public static final String SERVICE_NAME_VEHICLE_NETWORK = "coagent.vehicle.network";
    private static final String TAG = "VehicleNetworkManager";
    /**
     * Holds the only instance, created lazily in getInstance.
     */
    private static VehicleNetworkManager mVehicleNetworkManager;
    /**
     * Message passed to callbacks with code -9 when mService is null at the time of a call.
     */
    private static final String contentServiceNotRunning = "Vehicle network service not running.";
    
    /**
     * Adapts the caller's IVehicleNetworkCallback to the Binder listener interface. Only
     * onCompleted and onException are forwarded; serviceStatusUpdated, exception,
     * accessTokenUpdated and ucsHostUpdated do nothing here.
     */
    private static final class VehicleNetworkListenerImp extends IVehicleNetworkListenerInterface.Stub{
        
        IVehicleNetworkCallback mListener;
        
        public VehicleNetworkListenerImp(IVehicleNetworkCallback instance) {
            mListener = instance;
        }

        @Override
        public void onCompleted(String string) {
            if (mListener != null) {
                mListener.onCompleted(string);
            }
            // Clearing the reference makes every result after the first a no-op, so a caller never
            // sees both onCompleted and onException from one request, nor either of them twice.
            mListener = null;
        }

        @Override
        public void serviceStatusUpdated(String content) throws RemoteException {
            
        }

        @Override
        public void exception(int cause) throws RemoteException {
            
        }

        @Override
        public void accessTokenUpdated(String accessToken) throws RemoteException {
            
        }

        @Override
        public void ucsHostUpdated(String ucsHost) throws RemoteException {
            
        }

        @Override
        public void onException(int cause, String exception) {
            if (mListener != null) {
                mListener.onException(cause, exception);
            }
            // Same one-shot rule as onCompleted: whichever of the two arrives first wins.
            mListener = null;
        }
        
        
    }
    
    private IVehicleNetworkCallback mListener;
    private VehicleNetworkListenerImp  mListenerImp;
    
    private VehicleNetworkManager(){
        super(SERVICE_NAME_VEHICLE_NETWORK);
    }

    @Override
    protected boolean getServiceConnection() {
        try {
            IBinder obj = connectService();
            Log.i(TAG, "getServiceConnection, getServiceObj:" + obj);
            if (obj != null) {
                mService = IVehicleNetworkInterface.Stub.asInterface(obj);
                return true;
            } else {
                mService = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;        
    }

    @Override
    protected void serviceReConnected() {
        
    }

    /**
     * Synchronized on the class, so two threads making the first call at the same time still
     * create only one instance.
     */
    public synchronized static VehicleNetworkManager getInstance() {
        if(mVehicleNetworkManager == null) {
            mVehicleNetworkManager = new VehicleNetworkManager();
        }
        return mVehicleNetworkManager;
    }
    
    /**
     * Asks the service for a token, with the result delivered later through a fresh listener
     * wrapper. If the call cannot be made, the caller hears about it synchronously, on this
     * thread, through onException with code -9. A null instance is allowed: the wrapper and both
     * failure branches check for it.
     */
    public void getToken(IVehicleNetworkCallback instance) {
        Log.i(TAG, "getToken, mService = " + mService);
        if (mService != null) {
            try {
                mService.getToken(new VehicleNetworkListenerImp(instance));
                // Returning here means the code after the try only runs after a RemoteException,
                // and the else branch only runs when mService is null.
                return;                
            } catch (RemoteException exception) {
                exception.printStackTrace();
                if (instance != null) {
                    // Uses the same code -9 as the service-missing case; only the message differs,
                    // and getLocalizedMessage may be null.
                    instance.onException(-9, exception.getLocalizedMessage());
                }
            }            
        } else if (instance != null) {
            instance.onException(-9, contentServiceNotRunning);
        }
        
    }
    
    /**
     * Follows the same pattern as getToken: async result through the wrapper, and -9 on a missing
     * service or a RemoteException.
     */
    public void authentication(IVehicleNetworkCallback instance) {
        Log.i(TAG, "authentication, mService = " + mService);
        if (mService != null) {
            try {
                mService.authentication(new VehicleNetworkListenerImp(instance));
                return;                
            } catch (RemoteException exception) {
                exception.printStackTrace();
                if (instance != null) {
                    instance.onException(-9, exception.getLocalizedMessage());
                }
            }            
        } else if (instance != null) {
            instance.onException(-9, contentServiceNotRunning);
        }        
    }
    
    /**
     * Same pattern as getToken, for the service's getUCSHost request.
     */
    public void getUCSHost(IVehicleNetworkCallback instance) {
        Log.i(TAG, "getUCSHost, mService = " + mService);
        if(mService != null) {
            try {
                mService.getUCSHost(new VehicleNetworkListenerImp(instance));
                return;                
            } catch (RemoteException exception) {
                exception.printStackTrace();
                if (instance != null) {
                    instance.onException(-9, exception.getLocalizedMessage());
                }
            }            
        } else if (instance != null) {
            instance.onException(-9, contentServiceNotRunning);
        }         
    }
    
    /**
     * Same pattern as getToken, for the service's requestUpdateAccessToken request.
     */
    public void requestUpdateAccessToken(IVehicleNetworkCallback instance) {
        Log.i(TAG, "requestUpdateAccessToken, mService = " + mService);
        if(mService != null) {
            try {
                mService.requestUpdateAccessToken(new VehicleNetworkListenerImp(instance));
                return;                
            } catch (RemoteException exception) {
                exception.printStackTrace();
                if (instance != null) {
                    instance.onException(-9, exception.getLocalizedMessage());
                }
            }            
        } else if (instance != null) {
            instance.onException(-9, contentServiceNotRunning);
        }         
    }
    
    
    /**
     * Forwards only the first onClick to the caller's confirm callback and ignores later clicks,
     * because the reference is cleared after the first one.
     */
    private static final class VehicleNetworkConfirmCallbackImp extends IVehicleNetworkConfirmCallbackInterface.Stub {
        private IVehicleNetworkConfirmCallback mCallback;
        
        public VehicleNetworkConfirmCallbackImp(IVehicleNetworkConfirmCallback instance) {
            mCallback = instance;
        }

      

        @Override
        public void onClick(int which) throws RemoteException {
            if(mCallback != null) {
                mCallback.onClick(which);
            }
            mCallback = null;
        }

       
    }
    
    /**
     * Wraps the caller's request callback. onSuccess and onError clear the reference after
     * forwarding; onProgress keeps it for the events that follow.
     */
    private static final class VehicleNetworkRequestCallbackImp extends IVehicleNetworkRequestCallbackInterface.Stub{
        
        private IVehicleNetworkRequestCallback mCallback;
        
        public VehicleNetworkRequestCallbackImp(IVehicleNetworkRequestCallback instance) {
            mCallback = instance;
        }
        
        @Override
        public void onSuccess(String content) throws RemoteException {
            if (mCallback != null) {
                mCallback.onSuccess(content);
            }
            mCallback = null;
        }

        @Override
        public void onError(int cause, String exception) throws RemoteException {
            if (mCallback != null) {
                mCallback.onError(cause, exception);
            }
            mCallback = null;
            
        }

        @Override
        public void onProgress(float progress) throws RemoteException {
            if (mCallback != null) {
                mCallback.onProgress(progress);
            }
        }        
    }
    
    /**
     * Checks every argument before touching the service. Each null adds a fragment to the message,
     * and a non-empty message ends the call with onError code -10, so nothing reaches the service.
     * Example: url and params null gives "URL null pointer.,params null pointer."; only method
     * null gives ",method null pointer.", which starts with a comma.
     */
    public void requestNet(String url,String method, Map<String, String> params,IVehicleNetworkRequestCallback instance) {
        Log.i(TAG, "requestNet, mService = " + mService);
        String paramExceptionCause = "";
        if(url == null) {
            paramExceptionCause = paramExceptionCause + "URL null pointer.";
        }
        if(method == null) {
            paramExceptionCause = paramExceptionCause + ",method null pointer.";
        }
        if (params == null) {
            paramExceptionCause = paramExceptionCause + ",params null pointer.";
        }
        // Validation comes before the mService check, so bad arguments report -10 even when the
        // service is down.
        if (paramExceptionCause.length() > 0) {
            if(instance != null) {
                instance.onError(-10, paramExceptionCause);
            }
            return;
        }
        
        if (mService != null) {
            try {
                // The request wrapper keeps forwarding onProgress and drops the caller only on
                // onSuccess or onError.
                mService.requestNet(url, method, params, new VehicleNetworkRequestCallbackImp(instance));
                return;                
            } catch (RemoteException exception) {
                exception.printStackTrace();
                if (instance != null) {
                    instance.onError(-9, exception.getLocalizedMessage());
                }
            }            
        } else if (instance != null) {
            instance.onError(-9, contentServiceNotRunning);
        }         
    }
    
    /**
     * Accepts no method argument and checks only url and map. The same -10 and -9 rules as
     * requestNet apply.
     */
    public void upLoadFile(String url, HashMap<String, Object> map,IVehicleNetworkRequestCallback instance) {
        Log.i(TAG, "upLoadFile, mService = " + mService);
        String paramExceptionCause = "";
        if(url == null) {
            paramExceptionCause = paramExceptionCause + "URL null pointer.";
        }
        if (map == null) {
            paramExceptionCause = paramExceptionCause + ",params null pointer.";
        }
        if (paramExceptionCause.length() > 0) {
            if(instance != null) {
                instance.onError(-10, paramExceptionCause);
            }
            return;
        }
        
        if (mService != null) {
            try {
                // The method string sent to the service is fixed at "GET" for every upload.
                mService.upLoadFile(url, "GET", map, new VehicleNetworkRequestCallbackImp(instance));
                return;                
            } catch (RemoteException exception) {
                exception.printStackTrace();                
                if (instance != null) {
                    instance.onError(-9, exception.getLocalizedMessage());
                }
            }            
        } else if (instance != null) {
            instance.onError(-9, contentServiceNotRunning);
        }        
    }
    
    /**
     * Checks url, updateFileDir and params in that order, building the -10 message the same way as
     * requestNet. A fixed "GET" method goes to the service along with the target directory.
     */
    public void downloadFile(String url, String updateFileDir, Map<String, String> params, IVehicleNetworkRequestCallback instance) {
        Log.i(TAG, "downloadFile, mService = " + mService);
        String paramExceptionCause = "";
        if(url == null) {
            paramExceptionCause = paramExceptionCause + "URL null pointer.";
        }
        if(updateFileDir == null) {
            paramExceptionCause = paramExceptionCause + ",updateFileDir null pointer.";
        }
        if (params == null) {
            paramExceptionCause = paramExceptionCause + ",params null pointer.";
        }
        if (paramExceptionCause.length() > 0) {
            if(instance != null) {
                instance.onError(-10, paramExceptionCause);
            }
            return;
        }
        
        if (mService != null) {
            try {
                mService.downloadFile(url, "GET",updateFileDir,params, new VehicleNetworkRequestCallbackImp(instance));
                return;                
            } catch (RemoteException exception) {
                exception.printStackTrace();
                if (instance != null) {
                    instance.onError(-9, exception.getLocalizedMessage());
                }
            }            
        } else if (instance != null) {
            instance.onError(-9, contentServiceNotRunning);
        } 
    }
        
    /**
     * Synchronous call that sends the enum constant's name as a string. It returns null when the
     * service is missing or the call throws RemoteException, so a caller cannot tell those cases
     * apart from a null reply. type must be non-null when the service is bound, since name() is
     * called on it.
     */
    public byte[] getContentWithType(CommonTypeDefine.ContentType type) {
        Log.i(TAG, "getContentWithType, mService = " + mService);
        byte[] bytes = null;
        if (mService != null) {
            try {
                bytes = mService.getContentWithType(type.name());
            } catch (RemoteException exception) {
                exception.printStackTrace();
            }            
        }
        return bytes;        
    }

    /**
     * Same contract as getContentWithType, returning the service's string id, or null on a missing
     * service or a RemoteException.
     */
    public String getIdWithType(CommonTypeDefine.IDType type) {
        Log.i(TAG, "getIdWithType, mService = " + mService);
        String id = null;
        if (mService != null) {
            try {
                id = mService.getIdWithType(type.name());
            } catch (RemoteException exception) {
                exception.printStackTrace();
            }            
        }
        return id;
    }

    /**
     * Returns false when the service is missing or the call fails, which looks the same as the
     * service declining the change.
     */
    public boolean changedEnvironment(CommonTypeDefine.CertificationEnvironment environment) {
        Log.i(TAG, "changedEnvironment, mService = " + mService);
        boolean isChanged = false;
        if (mService != null) {
            try {
                isChanged = mService.changedEnvironment(environment.name());
            } catch (RemoteException e) {
                e.printStackTrace();
            }            
        }        
        return isChanged;
    }

    /**
     * A null status or a missing service makes this a silent no-op; no error is reported anywhere.
     */
    public void showAutoDismissDialogWithStatus(String status) {
        Log.i(TAG, "showAutoDismissDialogWithStatus, mService = " + mService);
        if (mService != null && status != null) {
            try {
                mService.showAutoDismissDialogWithStatus(status);
            } catch (RemoteException e) {
                e.printStackTrace();
            }            
        }         
    }

    /**
     * Sends the dialog type's constant name; a missing service is ignored silently.
     */
    public void showAutoDismissDialogWithType(CommonTypeDefine.DialogType type) {
        Log.i(TAG, "showAutoDismissDialogWithType, mService = " + mService);
        if (mService != null) {
            try {
                mService.showAutoDismissDialogWithType(type.name());
            } catch (RemoteException e) {
                e.printStackTrace();
            }            
        }       
        
    }

    /**
     * The callback may be null, since the wrapper checks before forwarding. If the service is
     * missing or status is null, the callback is never invoked at all.
     */
    public void showConfirmDialogWithStatus(String status, IVehicleNetworkConfirmCallback callback) {
        Log.i(TAG, "showConfirmDialogWithStatus, mService = " + mService);
        if (mService != null && status != null) {
            try {
                mService.showConfirmDialogWithStatus(status, new VehicleNetworkConfirmCallbackImp(callback));
            } catch (RemoteException e) {
                e.printStackTrace();                
            }            
        }        
        
     }

    /**
     * Same as showConfirmDialogWithStatus, but keyed by the dialog type's constant name; a missing
     * service means the callback never fires.
     */
    public void showConfirmDialogWithType(CommonTypeDefine.DialogType type,IVehicleNetworkConfirmCallback callback) {
        Log.i(TAG, "showConfirmDialogWithType, mService = " + mService);
        if (mService != null) {
            try {
                mService.showConfirmDialogWithType(type.name(),new VehicleNetworkConfirmCallbackImp(callback));
            } catch (RemoteException e) {
                e.printStackTrace();  
            }            
        }       
        
    }

    /**
     * Starts from UNKNOWN and keeps it when the service is missing or throws RemoteException. The
     * reply must be the exact name of a NetWorkState constant. Any other string makes valueOf
     * throw IllegalArgumentException, and null makes it throw NullPointerException; both reach the
     * caller, because only RemoteException is caught.
     */
    public CommonTypeDefine.NetWorkState getNetWorkState() {
        Log.i(TAG, "getNetWorkState, mService = " + mService);
        CommonTypeDefine.NetWorkState state = CommonTypeDefine.NetWorkState.UNKNOWN;
        if (mService != null) {
            try {
                state = CommonTypeDefine.NetWorkState.valueOf(mService.getNetWorkState());
            } catch (RemoteException e) {
                e.printStackTrace();
            }            
        }        
        return state;
    }

    /**
     * Does not use mService despite the log line. It reads the total mileage from CanManager and
     * reports it synchronously through onCompleted as a decimal string, for example 12345 becomes
     * "12345". instance must be non-null, because there is no check before the call.
     */
    public void getTotalMile(IVehicleNetworkCallback instance) {
        Log.i(TAG, "getTotalMile, mService = " + mService);
        CanManager canManager = CanManager.getInstance();
		int totalMile = canManager.getMaintainInfo().getTotalityMileageInformation();
		instance.onCompleted(totalMile + "");
    }

    /**
     * Also bypasses mService. It dials over Bluetooth only when HFP is connected and reports
     * synchronously: "dial success" through onCompleted, or onException with -3 on a failed dial,
     * -2 when HFP is not connected, and -1 when no BtPhoneManager instance is available. A null
     * callback is tolerated on every path.
     */
    public void btCall(String phoneNumber, IVehicleNetworkCallback callback) {
        Log.i(TAG, "btCall, mService = " + mService);
        BtPhoneManager btPhoneManager = BtPhoneManager.getInstance();
		if (btPhoneManager != null) {
			boolean btHfp = btPhoneManager.isHfpConnected();
			// The dial is attempted only after the connection check, so a disconnected HFP link
			// never reaches dialByTel.
			if (btHfp) {
				boolean isDialSuccess = btPhoneManager.dialByTel(phoneNumber);
				if (isDialSuccess) {
                    if (callback != null) {
                        callback.onCompleted("dial success");
                    }
				} else {
                    if (callback != null) {
                        callback.onException(-3, "dial fail");
					}
				}
			} else {
                if (callback != null) {
                    callback.onException(-2, "BtPhone is net connect");
				}
			}
		} else {
            if (callback != null) {
                callback.onException(-1, "BtPhoneManager.getInstance() is null");
			}
		}
    }

}
