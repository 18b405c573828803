/*
 * Declares both sides of the violation appeal form. The presenter uploads files and submits the
 * appeal; the view receives upload results, the loaded detail and the submit outcome. Upload
 * callbacks carry the local file path, so the view can match each result to the file it started.
 */
package com.t3.adriver.module.iolation.apply.edit;

import com.t3.lib.data.entity.FileInfoDto;
import com.t3.lib.data.entity.IolationListEntity;

import java.util.List;

/**
 * 违章申诉编辑页的契约
 */
public interface IolationApplyContract {

    interface View {
        void onPhotoUploaded(String compressPath, String token);

        void onPhotoUploadFailed(String filePath);

        void onUploadSuccess(String publicUrl, String localPath, String uuid);

        void hideProgress();

        void onVideoUploaded(String token, String filePath);

        void onVideoUploadFailed(String filePath);

        void showDetail(IolationListEntity detail);

        void onSubmitSuccess();
    }

    interface Presenter {
        void addPhotoRecord(String token, String filePath);

        void addVideoRecord(String token, String filePath);

        void uploadPhoto(String token);

        void uploadVideo(String token);

        /**
         * Photos and videos are passed as separate FileInfoDto lists, alongside the violation id
         * and the reason text.
         */
        void submitApply(String violationId, String extra, List<FileInfoDto> photos, List<FileInfoDto> videos);
    }
}
