/*
 * Pairs the feedback presenter's operations with the view callbacks that report their results.
 * Each picture operation carries a position, and the matching callback hands that same position
 * back so the view can update the right picture slot when several requests run at once.
 */
package com.t3.adriver.module.mine.help.feedback;

import com.t3.lib.data.entity.FeedbackSendEntity;
import com.t3.lib.data.entity.FeedbackTagEntity;
import com.t3.lib.data.entity.PictureEntity;
import com.t3.lib.data.entity.PictureSignEntity;

import java.io.File;
import java.util.List;

public interface FeedbackContract {

    interface Presenter{
        void loadFeedbackTags();
        void uploadPicture(File picture,int position);
        void compressPicture(String picture, int position);
        void savePictureSign(String picture, PictureSignEntity pictureSignEntity, int position);
        void fetchPictureSign(String picture, int position);
        void submitFeedback(FeedbackSendEntity feedback);
    }

    interface View{
        void onFeedbackSubmitted();
        void showFeedbackTags(List<FeedbackTagEntity> tagEntityList);
        void showCompressedPicture(String filePath, int position);
        void onCompressedPath(int position, String path);
        void onCompressError(int position);
        void showPictureSign(String picture, PictureSignEntity pictureSignEntity, int position);
        void onPictureSignError(int position);
        void onUploadError(int position);
        /**
         * In the presenter's upload path, pid receives the uploaded file's URL, together with the
         * slot and its new status.
         */
        void updatePictureStatus(String pid, int position, PictureEntity.Statu statu);
    }
}
