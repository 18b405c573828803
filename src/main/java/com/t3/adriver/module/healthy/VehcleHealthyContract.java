/*
 * Declares the presenter and view pair for a driver card screen: the presenter loads card info,
 * compresses and uploads images, fetches a token and reports a card number with lists of
 * professional, health and identity photo URLs, while the view receives each result or an error.
 */
package com.t3.adriver.module.healthy;

import com.t3.lib.data.entity.DriverHealthyInfoEntity;

import java.io.File;
import java.util.List;

public class VehcleHealthyContract {

    interface Presenter {

        void loadDriverCardInfo();

        void uploadHealthyImage(File file, String type);

        void compressImage(String imgUrl);

        void reportDriverCardInfo(String cardNum,
                                  List<String> professionalCertificatePhoto, List<String> healthCertificatePhoto,
                                  List<String> identityPhotoUrl);

        void loadToken(String type);
    }

    interface View {

        void showDriverCardInfo(DriverHealthyInfoEntity driverCardInfo);

        void showError(String errorMsg);

        void showUploadedImage(String uuid, String url);

        void showCompressedImage(String compressUrl);

        void showReportSuccess();

        void showUploadError();

        void showCompressError();

        /**
         * The type passed to loadToken comes back here together with the token.
         */
        void showToken(String token,String type);

        void showToast(String msg);

    }
}
