/*
 * Pairs the share screen's two roles. The view only learns that a save has finished, through
 * showSaveSuccess. The presenter takes a context and a share entity for each share target, or an
 * image stream or bitmap plus a display name for saving to the gallery. ShareActivity passes
 * "image/jpeg" as the final argument.
 */
package com.t3.adriver.module.apply.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.t3.lib.data.entity.CommonShareEntity;

import java.io.InputStream;

public interface ShareContract {

    interface View {
        void showSaveSuccess();
    }

    interface Presenter {
        void shareLinkToWeixin(Context activity, CommonShareEntity mCommonShareEntity);

        void shareMiniProgram(Context activity, CommonShareEntity mCommonShareEntity);

        void shareLinkToMoments(Context activity, CommonShareEntity mCommonShareEntity);

        void shareImageToMoments(Context activity, CommonShareEntity mCommonShareEntity);

        void saveStreamToGallery(Context activity, InputStream inputStream, String displayName, String path);

        void saveBitmapToGallery(Context context, Bitmap bitmap, String displayName, String path);

    }
}
