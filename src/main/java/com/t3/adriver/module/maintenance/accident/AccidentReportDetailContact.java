/*
 * Contract between the accident report detail screen and its presenter. The presenter loads a
 * report and previews insurance documents or attachments; the view shows the report and opens
 * images.
 */
package com.t3.adriver.module.maintenance.accident;

import com.t3.lib.data.entity.ReportAccidentEntity;

public interface AccidentReportDetailContact {

  interface View {
    void showReportDetail(ReportAccidentEntity o);

    /**
     * isUuid tells whether mSource is an attachment uuid or a direct source.
     */
    void showImage(String mSource, boolean isUuid);
  }

  interface Presenter {

    void loadReportDetail(String uuid);

    void previewInsurance(String source, boolean showUuid, String title);

    void previewAttachment(String attachmentUuid, String attachmentUrl, String title);
  }
}
