/*
 * Pairs the view callbacks with the presenter calls of the photo upload flow: the presenter asks
 * the view to compress or upload, and the view then shows a result, an error or a hint.
 */
package com.t3.adriver.module.mine.setting.set;

import com.t3.lib.data.entity.DriverInfoPicUploadEntity;

import java.io.File;

public interface SetHomeAddressContact {

	interface View {
		void uploadPic(String token, String path);

		void compressPic(String token, String path);

		void showUploadResult(DriverInfoPicUploadEntity uploadEntity);

		void dismissLoading();

		void showError(String message);

		void showHint(String message);
	}

	interface Presenter {

		void requestToken(String path);

		void uploadDriverImage(File file, String token);

		void compressAndUpload(String token, String path);
	}
}
