/*
 * Runs the agreement screen's network work and reports results to the fragment. Each public method
 * sends one repository request with this presenter's tag and a NetCallback. Most success handlers
 * cast the data to the expected entity and treat a code other than 200, or null data, as an error.
 * Viewing the contract chains getCurrentContract, then queryUrlById with the contract id, then
 * downloadFile, whose result string goes to PDFActivity. Create and renew open the returned URL in
 * a web page. Every call into the view is guarded by getView() != null, so results that arrive
 * after the view is gone are dropped.
 */
package com.t3.adriver.module.agreement.use;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.t3.adriver.module.agreement.PDFActivity;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.entity.ExpiredTimeEntity;
import com.t3.lib.data.entity.FileInfoEntity;
import com.t3.lib.data.entity.RenewEntity;
import com.t3.lib.data.entity.VehicleAgreementInfoEntity;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;
import com.t3.lib.utils.ToastUtil;

import javax.inject.Inject;

public class VehicleUseAgreementPresenter extends BasePresenter<VehicleUseAgreementFragment>
        implements VehicleUseAgreementContract.Presenter {

    /**
     * Used only when a request fails, where it is passed to ExceptionUtil.handleException.
     */
    final UserRepository userRepository;
    private final AgreementRepository agreementRepository;
    private final PictureRepository pictureRepository;

    @Inject
    public VehicleUseAgreementPresenter(VehicleUseAgreementFragment fragment, AgreementRepository agreementRepository, UserRepository userRepository, PictureRepository pictureRepository) {
        super(fragment);
        this.agreementRepository = agreementRepository;
        this.userRepository = userRepository;
        this.pictureRepository = pictureRepository;
    }

    @Override
    public void loadCurrentContract() {
        // The same getTag value goes with every request here and comes back to each callback as
        // tag.
        agreementRepository.getCurrentContract(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String msg) {
                handleContractInfo(tag, code, (VehicleAgreementInfoEntity) data, msg);
            }

            private void handleContractInfo(String tag, int code, @Nullable VehicleAgreementInfoEntity data, String msg) {
                // A 200 code with null data is also handled as an error, with the server message
                // passed to onError.
                if (code != 200 || data == null) {
                    onError(tag, code, msg);
                    return;
                }

                // A null or empty url shows the reminder dialog. Otherwise the contract id, not
                // the url, is sent on as text; for example id 42 becomes "42".
                if (TextUtils.isEmpty(data.url)) {
                    if (getView() != null) {
                        getView().showRemindDialog();
                    }
                } else {
                    queryUrlById(data.id + "");
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    // Failures are reported through ExceptionUtil with the host activity. If the
                    // view is gone, nothing is reported.
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void cancelAgreement() {
        agreementRepository.agreementCancel(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String msg) {
                handleCancelResult(tag, code, (String) data, msg);
            }

            private void handleCancelResult(String tag, int code, @Nullable String data, String msg) {
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
            }
        });
    }

    @Override
    public void renewAgreement() {
        agreementRepository.agreementRenew(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String msg) {
                // The cast assumes the repository delivers a RenewEntity for this request.
                handleRenewResult(tag, code, (RenewEntity) data, msg);
            }

            private void handleRenewResult(String tag, int code, @Nullable RenewEntity data, String msg) {
                if (code != 200 || data == null) {
                    onError(tag, code, msg);
                    return;
                }
                if (getView() != null) {
                    // Both renewal and creation end in the no-title web page, not
                    // openAgreementPage.
                    getView().openAgreementPageWithoutTitle(data.url);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getActivity());
                }
            }
        });

    }

    @Override
    public void createAgreement() {
        agreementRepository.agreementCreate(true, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String msg) {
                // The cast assumes the create response holds a VehicleAgreementInfoEntity, the
                // same type the current-contract request returns.
                handleCreateResult(tag, code, (VehicleAgreementInfoEntity) data, msg);
            }

            private void handleCreateResult(String tag, int code, @Nullable VehicleAgreementInfoEntity data, String msg) {
                if (code != 200 || data == null) {
                    onError(tag, code, msg);
                    return;
                }
                if (getView() != null) {
                    getView().openAgreementPageWithoutTitle(data.url);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void queryUrlById(String fileUuid) {
        agreementRepository.queryUrlById(fileUuid, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String msg) {
                handleFileInfo(tag, code, (FileInfoEntity) data, msg);
            }

            private void handleFileInfo(String tag, int code, @Nullable FileInfoEntity data, String msg) {
                if (code != 200 || data == null) {
                    onError(tag, code, msg);
                    return;
                }
                // Continues the view-contract chain: valid file info starts the download, which
                // opens the PDF screen when it succeeds.
                downloadFile(data.token, data.fileUuid);
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void downloadFile(String baseUrl, String token) {
        // In this callback, onStart shows a toast and the loading dialog, onSuccess opens
        // PDFActivity, and both onComplete and onError dismiss the dialog.
        pictureRepository.downloadFile(baseUrl, token, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String msg) {
                handlePdfDownload(tag, code, (String) data, msg);
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    ToastUtil.getInstance().show("开始下载PDF");
                    getView().showDialogLoading();
                }
            }

            // Checks neither code nor data: the string, even if null, is put under "key_data" and
            // PDFActivity is started.
            private void handlePdfDownload(String tag, int code, @Nullable String data, String msg) {
                if (getView() != null) {
                    Intent pdfIntent = new Intent(getView().getContext(), PDFActivity.class);
                    pdfIntent.putExtra("key_data", data);
                    getView().startActivity(pdfIntent);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().dismissDialogLoading();
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getActivity());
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

    @Override
    public void loadExpiredTime() {
        agreementRepository.getVehicleAgreementExpiredTime(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String msg) {
                handleExpiredTime(tag, code, (ExpiredTimeEntity) data, msg);
            }

            // The loading dialog shown here is dismissed in onComplete, and also in onError.
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null)
                    getView().showDialogLoading();
            }

            private void handleExpiredTime(String tag, int code, @Nullable ExpiredTimeEntity data, String msg) {
                if (getView() != null) {
                    // The view check wraps the code check, so a failed response that arrives after
                    // the view is gone is not reported.
                    if (code != 200 || data == null) {
                        onError(tag, code, msg);
                        return;
                    }
                    // The fragment then copies needPopup and signType from this entity and shows
                    // any renewal message.
                    getView().showExpiredTime(data);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().dismissDialogLoading();
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getActivity());
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null){
                    getView().dismissDialogLoading();
                }
            }
        });
    }
}
