/*
 * Declares the two sides of the compensation screen: a presenter that loads types and secondary
 * types, uploads single files and submits the application, and a view that shows types, pictures,
 * video, counts, dialogs and the result.
 */
package com.t3.adriver.module.attendance.compensation;

import com.t3.lib.data.entity.CompensationTypeEntity;
import com.t3.lib.data.entity.PictureEntity;

import java.util.List;

public interface ApplyCompensationContact {
    interface View {
        void showCompensationTypes(List<CompensationTypeEntity> list);

        void showToast(String msg);

        void addPicture(String localPath, String cloudPath, int flag, PictureEntity.Statu status);

        void showError(String msg);

        void showVideo(String path, String cloudPath);

        void showTypeName(String typeName, String secTypeName);

        void showInputCount(int size);

        void showDialog(String msg);

        void showSubmitResult(String msg);
    }

    interface presenter {
        void loadCompensationTypes();

        void loadSecondaryTypes(String typeId);

        void submitCompensation(String pkId, int type, String localPath);

        /**
         * Takes the chosen type and secondary ids, the time range, the description strings and the
         * image paths in one call.
         */
        void submitApplication(String typeId, String secondaryId, String startTime, String endTime, List<String> desp, List<String> imgs);

        void selectType(String typeId, String typeName);
    }
}
