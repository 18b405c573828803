/*
 * Loads one accident report and opens insurance or attachment images for the detail fragment. Both
 * network calls go through userRepository tagged with getTag(), and each callback first checks
 * getView() so that a reply arriving after the view is gone is dropped. A reply with a code other
 * than 200, or with null data, is sent to the same onError, which toasts the server message.
 * previewAttachment picks between resolving a uuid and showing an address directly, then hands off
 * to previewInsurance.
 */
package com.t3.adriver.module.maintenance.accident;

import android.text.TextUtils;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.FileInfoEntity;
import com.t3.lib.data.entity.ReportAccidentEntity;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.utils.ToastUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * 事故报告详情：加载报告，预览保单（附件uuid先换成地址）
 */
public class AccidentReportDetailPresenter extends BasePresenter<AccidentReportDetailFragment> implements AccidentReportDetailContact.Presenter {

    /**
     * Serves both the report detail request and the uuid-to-address lookup.
     */
    private final UserRepository userRepository;
    private final PictureRepository pictureRepository;

    @Inject
    public AccidentReportDetailPresenter(AccidentReportDetailFragment view, UserRepository userRepository, PictureRepository pictureRepository) {
        super(view);
        this.userRepository = userRepository;
        this.pictureRepository = pictureRepository;
    }

    @Override
    public void loadReportDetail(String uuid) {
        userRepository.getAccidentDetail(uuid, getTag(), new NetCallback<ReportAccidentEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable ReportAccidentEntity data, String message) {
                if (getView() == null) return;
                // Success needs both conditions. For example, code 200 with null data still ends
                // in the error toast.
                if (data != null && code == 200) {
                    getView().showReportDetail(data);
                } else {
                    // Reusing onError gives bad replies the same toast as transport failures.
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() == null) return;
                // The message is annotated as nullable, so the toast can receive null.
                ToastUtil.getInstance().showToast(message);
            }
        });
    }

    /**
     * With showUuid the source is an attachment uuid, first turned into its address; otherwise it
     * is shown as it is.
     */
    @Override
    public void previewInsurance(String source, boolean showUuid, String title) {
        // The second argument of showImage records which path produced the address: false when the
        // caller's value is shown as given, true when it came from the lookup below.
        if (!showUuid) {
            getView().showImage(source, false);
            return;
        }
        userRepository.getInternalImgUrl(source, getTag(), new NetCallback<FileInfoEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable FileInfoEntity data, String message) {
                if (getView() == null) return;
                // An empty url is treated as a failure, just like a null entity or a code other
                // than 200.
                if (data != null && code == 200 && !TextUtils.isEmpty(data.url)) {
                    getView().showImage(data.url, true);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() == null) return;
                ToastUtil.getInstance().showToast(message);
            }
        });
    }

    @Override
    public void previewAttachment(String attachmentUuid, String attachmentUrl, String title) {
        // A non-empty uuid wins even when an address is also present. For example, uuid "" with an
        // address set uses the address, while any non-empty uuid goes through the lookup.
        if (!TextUtils.isEmpty(attachmentUuid)) {
            previewInsurance(attachmentUuid, true, title);
        } else {
            previewInsurance(attachmentUrl, false, title);
        }
    }
}
