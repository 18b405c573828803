/*
 * Declares both sides of the verification screen: the presenter fetches an upload token, uploads
 * the file, submits verification and queries its state, while the view shows upload progress,
 * resets it and reacts to a finished upload.
 */
package com.t3.adriver.module.authorize.verifying;

import com.t3.lib.data.entity.PictureEntity;

public interface VerifingContract {
    interface View {

        /**
         * 更新上传进度
         */
        void updateProgress(int progress);

        void showUploadedPicture(String path, String uuid, PictureEntity.Statu loadStatu);

        void resetProgress();
    }

    interface Presenter {
        /**
         * 获取上传文件token
         */
        void requestToken(String filePath);


        /**
         * 上传文件
         */
        void uploadFile(String fileName, String token);

        /**
         * 提交实名认证
         */
        void submitVerify(String boothCode, String videoInfo);


        /**
         * 查询认证结果
         */
        void queryAuthState();


    }
}
