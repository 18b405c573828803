/*
 * Contract between the leave list view, which receives leave entities, and its presenter, which
 * compresses a picture.
 */
package com.t3.adriver.module.attendance.leaveList;

import com.t3.lib.data.entity.LeaveEntity;

import java.util.List;

public interface LeaveListContact {

    interface View{
        void showLeaves(List<LeaveEntity> list);
    }

    interface Presenter{
        void compressPicture(String options, String filePath);
    }
}
