/*
 * Pairs the view and presenter contracts for the PDF reader: the presenter reports reading
 * progress and saves the last page, and the view answers with a dialog, a toast or a refresh
 * result.
 */
package com.t3.adriver.module.agreement;

import com.t3.lib.data.entity.ImageEntity;

public interface PDFContact {

    interface View {
        void showExamDialog(ImageEntity imageEntity);

        void showRetryDialog();

        void showFailDialog();

        void setRefreshResult();
    }

    interface Presenter {
        /**
         * PDFActivity passes the document's total page count as pageCount.
         */
        void reportLearnProgress(int id, int pageCount, int recordId, int videoViewingTime);

        void saveLastPage(int currentPage, int recordId, int id);
    }
}
