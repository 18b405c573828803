/*
 * Declares the two sides of the home screen's model-view-presenter contract: View lists what the
 * screen can show, hide or report, and Presenter lists the loads, queries and actions the screen
 * can ask for. Neither interface holds state. Data enters through Presenter calls such as
 * refreshHomeData, handleSocketData or updateLocation, and View methods take the matching entities
 * from com.t3.lib.data.entity for display. The contract fixes no order of calls; that is left to
 * the classes that implement it.
 */
package com.t3.adriver.module.home;

import android.content.Context;

import com.t3.lib.data.OnLineStatus;
import com.t3.lib.data.entity.DriverHealthyInfoEntity;
import com.t3.lib.data.entity.ExamAppHomeResEntity;
import com.t3.lib.data.entity.ExpiredTimeEntity;
import com.t3.lib.data.entity.ForceRestEntity;
import com.t3.lib.data.entity.HomePageUnReadNotify;
import com.t3.lib.data.entity.HomeTaskEntity;
import com.t3.lib.data.entity.NewGrabOrderEntity;
import com.t3.lib.data.entity.NotifyEntity;
import com.t3.lib.data.entity.OrderInfoEntity;
import com.t3.lib.data.entity.RechargeMileageEntity;
import com.t3.lib.data.entity.RecommendActivityEntity;
import com.t3.lib.data.entity.TodayStatisticsEntity;
import com.t3.lib.data.entity.VehicleFencePositionEntity;
import com.t3.lib.data.entity.WorkOnEntity;
import com.t3.lib.socket.SocketData;

import java.util.List;

public interface HomeContract {

    /**
     * Of the View methods, only getContext returns a value; every other method is a void command.
     */
    interface View {

        void setLoadingVisible(boolean visible);

        void showToast(String msg);

        void showTextWithFlag(String content, boolean isSuccess);

        void setNetworkVisible(boolean visible);

        void showNetworkText(String text);

        void setTakePhotoEnabled(boolean visible);

        void showTakePhotoDenied();

        void hideRefresh();

        void showError(Throwable e);

        void showUnreadNotifies(List<HomePageUnReadNotify> data);

        /**
         * Online state, an int work status and two order flags arrive in one call, so an
         * implementation can redraw them together.
         */
        void showOnlineStatus(OnLineStatus status, int workStatus, boolean isHavePendingOrder, boolean isHaveNewOrder);

        void showForceRest(ForceRestEntity data);

        void showRechargeMileage(RechargeMileageEntity data);

        void showTodayStatistics(TodayStatisticsEntity data);

        void showRecommendActivity(RecommendActivityEntity data);

        void showHomeTask(HomeTaskEntity data);

        void showNewGrabOrder(NewGrabOrderEntity data, SocketData singleData);

        void showNotify(NotifyEntity data);

        void showOrderInfo(boolean isLoading, OrderInfoEntity data);

        /**
         * Like showError(Throwable), for failures that arrive as a code and a message rather
         * than as an exception.
         */
        void showErrorMessage(int code, String errorMsg);

        void showStatusMessage(int action, String message, int status);

        void showSocketData(SocketData data);

        void showExamInfo(ExamAppHomeResEntity data);

        void showExpiredTime(ExpiredTimeEntity data);

        void showHealthyInfo(DriverHealthyInfoEntity data);

        void showQueueName(String name);

        void showQueueNumber(String number);

        void showFencePosition(VehicleFencePositionEntity data);

        void showOfflineView();

        void hideOfflineView();

        void showCalculating();

        void showRingAnimation();

        void hideProgress();

        void onStatusCleared();

        void hideRingAnimation();

        void showBackHomeOrder();

        void hideBackHomeOrder();

        /**
         * Differs from showNewGrabOrder only in the extra text shown with the order.
         */
        void showNewGrabOrderWithText(NewGrabOrderEntity order, String txt, SocketData singleData);

        void showRedPointText(String showText);

        /**
         * isRerequest and spokenText travel with the entity, so the view gets them in the same
         * call as the data.
         */
        void showWorkOn(WorkOnEntity data, boolean isRerequest, String spokenText);

        void setRingVisible(boolean flag);

        void finishRefresh();

        Context getContext();

        void stopRing();
    }

    interface Presenter {

        /**
         * Both arguments are Strings, so swapping pwd and auth still compiles; callers must keep
         * this order.
         */
        void submitCredentials(String pwd, String auth);

        void setOnlineEnabled(boolean enable);

        void refreshHomeData();

        void dismissNotice(String businessId);

        void startTakePhoto();

        void stopTakePhoto();

        void loadTodayStatistics();

        void loadRecommendActivities();

        void checkExamStatus();

        void queryForceRest();

        void queryHealthyInfo();

        void queryNewOrders();

        void cancelOrderTimer();

        /**
         * Paired with stopLocationTracking; nothing in the contract enforces that a start is
         * followed by a stop.
         */
        void startLocationTracking();

        void stopLocationTracking();

        /**
         * Longitude comes before latitude, and all three are doubles, so a swapped call compiles
         * without warning.
         */
        void updateLocation(double longitude, double latitude, double speed);

        void handleSocketData(SocketData data);

        /**
         * The type is passed beside the data rather than read from it, letting a caller choose the
         * branch.
         */
        void handleSocketDataType(SocketData data, int type);

        /**
         * The only Presenter method that returns a value.
         */
        String getStatusText();

        void handleCode(String code);

        /**
         * Paired with unregisterSocket, in the same way as the start and stop methods above.
         */
        void registerSocket();

        void unregisterSocket();

        void loadNotifications();

        void checkExpiredTime();

        void refreshFenceStatus();

        void queryWorkStatus();

        void acceptRecharge();

        void requestFencePosition();
    }
}
