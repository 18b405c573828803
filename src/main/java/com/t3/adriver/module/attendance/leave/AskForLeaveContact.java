/*
 * Declares the contract between view and presenter for the leave, supplement and cancel-leave
 * form. The presenter loads the type lists, uploads pictures and submits one of the three
 * requests. The view receives the lists, the status of each picture, the loading state, messages
 * and the signal to finish.
 */
package com.t3.adriver.module.attendance.leave;

import com.t3.lib.data.entity.LeaveTypeEntity;
import com.t3.lib.data.entity.PictureEntity;
import com.t3.lib.data.entity.SupplementLeaveTypeEntity;

import java.util.List;

/**
 * 请假 / 补假 / 销假申请的契约
 */
public interface AskForLeaveContact {

    interface View {
        void showUploadResult(String resultKey, String path);

        void showError(String path);

        /**
         * Reports the upload status of one picture, identified by uuid, local path and its index
         * in the picture list.
         */
        void showPictureStatus(String uuid, String path, int index, PictureEntity.Statu status);

        void showLeaveTypeSelected(int index);

        void showDetail(String key, String path);

        void showMessage(String path);

        void showLoading();

        void showToast(String message);

        void dismissLoading();

        void showSubmitSuccess(String hint);

        void showEmpty();

        void showWarning(String message);

        void showLeaveTypes(List<LeaveTypeEntity> leaveTypes);

        void showSupplementTypes(List<SupplementLeaveTypeEntity> leaveTypes);

        void finishView();
    }

    interface Presenter {
        /**
         * Submits a supplementary leave by type id, a date string, a start time string and a whole
         * number of days, with a remark and two attached uuid lists.
         */
        void submitSupplement(int supplementLeaveTypeId, String supplementLeaveDate, String supplementLeaveStartTimeStr,
                              int supplementLeaveTotalDays, List<String> affiliatedUuidLst, String remark, List<String> affiliatedUuIds);

        void submitOffsetWithImages(String leaveId, String remark, List<String> affiliatedImgUuIdLst);

        /**
         * Submits a leave by type id, start and end time strings and a whole number of days, with
         * a remark and the attached image uuids.
         */
        void submitLeave(int leaveTypeId, String leaveZeroTimeStr, String leaveOutTimeStr, int leaveTotalDays, String remark, List<String> uuIds);

        void loadLeaveTypes();

        void loadSupplementTypes();

        void uploadPicture(String options, String tag);

        void submitOffset(String filePath, int position, String uploadType);

        void cancelLeave(String uuid);
    }
}
