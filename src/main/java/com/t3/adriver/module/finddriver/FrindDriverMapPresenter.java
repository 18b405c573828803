/*
 * Runs the find-driver map screen. Each public method sends one UserRepository request tagged with
 * getTag() and handles the reply through its own anonymous NetCallback. Every callback shows the
 * dialog loader in onStart and dismisses it in onComplete. It casts the success payload to the
 * type that request returns and routes a non-200 code, or a missing payload where one is needed,
 * into its own onError. Results reach the fragment only while getView() is non-null, and errors
 * end in handleRequestError, which hands them to ExceptionUtil.
 */
package com.t3.adriver.module.finddriver;

import android.support.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.DriverLocationEntity;
import com.t3.lib.data.entity.MainDriverEntity;
import com.t3.lib.data.entity.PhoneEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * The only field is the repository; the fragment is handed to BasePresenter through super(view),
 * and every later use of it first checks getView() against null.
 */
public class FrindDriverMapPresenter extends BasePresenter<FrindDriverMapFragment> implements FrindDriverMapContract.Presenter {

    final UserRepository userRepository;

    @Inject
    public FrindDriverMapPresenter(@NotNull FrindDriverMapFragment view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    @Override
    public void loadDriversByType(String type) {
        // Sends the chosen type as the main-driver intention; the reply payload is never read.
        userRepository.setMainDriverIntention(type, getTag(), new NetCallback() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                // The payload is cast to String before the handler runs, so a payload of any other
                // type throws ClassCastException at this line.
                handleIntentionResult(tag, code, (String) data, message);
            }

            // Only the code decides here: 200 calls hideLoading, and any other code goes through
            // this callback's own onError. A server-side failure therefore takes the same path as
            // a failed request.
            public void handleIntentionResult(String tag, int code, @Nullable String data, String message) {
                if (code == 200) {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                handleRequestError(code, message);

            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().dismissDialogLoading();
                }
            }

        });
    }

    @Override
    public void loadDrivers() {
        // Loads the main-driver page; on success only its list field is passed to showDrivers.
        userRepository.getMainDriverList(getTag(), new NetCallback() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleMainDriverList(tag, code, (PageResponse<MainDriverEntity>) data, message);
            }

            public void handleMainDriverList(String tag, int code, @Nullable PageResponse<MainDriverEntity> data, String message) {
                // Both conditions must hold. For example, code 200 with a null page is handled as
                // an error carrying the server message, and no list is shown.
                if (code == 200 && data != null) {
                    if (getView() != null) {
                        getView().showDrivers(data.list);
                    }
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                handleRequestError(code, message);

            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().dismissDialogLoading();
                }
            }

        });
    }

    @Override
    public void selectDriver(String id) {
        // Asks for the phone entry of the driver with this id and passes the PhoneEntity to
        // showDriverPhone.
        userRepository.getCallPhoneNumber(id, getTag(), new NetCallback() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleCallPhoneResult(tag, code, (PhoneEntity) data, message);
            }

            public void handleCallPhoneResult(String tag, int code, @Nullable PhoneEntity data, String message) {
                // A null PhoneEntity with code 200 counts as a failure, so showDriverPhone never
                // receives null.
                if (code == 200 && data != null) {
                    if (getView() != null) {
                        getView().showDriverPhone(data);
                    }
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                handleRequestError(code, message);

            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().dismissDialogLoading();
                }
            }

        });
    }

    @Override
    public void callDriver(String id) {
        // Sends a message for the given id; code 200 switches the view into its locating state
        // through showLocating.
        userRepository.sendToCoDriverMessage(id, getTag(), new NetCallback() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleMessageResult(tag, code, (String) data, message);
            }

            // As with the intention reply, the String payload is ignored and only the code is
            // checked.
            public void handleMessageResult(String tag, int code, @Nullable String data, String message) {
                if (code == 200) {
                    if (getView() != null) {
                        getView().showLocating();
                    }
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                handleRequestError(code, message);

            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().dismissDialogLoading();
                }
            }

        });
    }

    @Override
    public void stopLocating() {
        // Fetches the driver's location, and on success centres the map on it.
        userRepository.getDriverLocationInfo(getTag(), new NetCallback() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleDriverLocation(tag, code, (DriverLocationEntity) data, message);
            }

            public void handleDriverLocation(String tag, int code, @Nullable DriverLocationEntity data, String message) {
                if (code == 200 && data != null) {
                    //地图移动到准确的位置
                    if (getView() != null) {
                        // The camera target is built from the entity's latitude and longitude
                        // fields.
                        getView().moveCamera(new LatLng(data.latitude, data.longitude));
                    }
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                // Clears the locating state before the shared error handling. Failed requests
                // reach this point, and so do code 200 replies with a null location, through the
                // else branch above. Neither leaves the locating indicator showing.
                if (getView() != null) {
                    getView().hideLocating();
                }
                handleRequestError(code, message);

            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().dismissDialogLoading();
                }
            }

        });
    }

    @Override
    public void startLocating() {
        // Fetches the co-driver page and shows its list through the same showDrivers call that
        // loadDrivers uses.
        userRepository.getCoDriverList(getTag(), new NetCallback() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleCoDriverList(tag, code, (PageResponse<MainDriverEntity>) data, message);
            }

            public void handleCoDriverList(String tag, int code, @Nullable PageResponse<MainDriverEntity> data, String message) {
                if (code == 200 && data != null) {
                    if (getView() != null) {
                        getView().showDrivers(data.list);
                    }
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                // Code 600 shows the server's message directly instead of going through
                // ExceptionUtil. For example, code 600 with a live view calls showMessage. Code
                // 600 after the view is gone falls to handleRequestError, whose own null check
                // then does nothing.
                if (getView() != null && code == 600) {
                    getView().showMessage(message);
                } else {
                    handleRequestError(code, message);
                }

            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().dismissDialogLoading();
                }
            }

        });
    }

    /**
     * Wrapping the code and message lets ExceptionUtil pick the user-facing reaction, using the
     * repository and the host activity. Nothing is done once the view has gone.
     */
    private void handleRequestError(int code, String message) {
        // Building the exception needs getView().getActivity(), so no error is handled at all once
        // the view is gone.
        if (getView() != null) {
            RequestErrorException exception = new RequestErrorException(code, message);
            ExceptionUtil.handleException(exception, userRepository, getView().getActivity());
        }
    }
}
