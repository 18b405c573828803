package com.t3.lib.config;

/**
 * SP keys shared by the session code and the screens.
 */
public interface IConstants {

    /** The refresh token of the payment platform's session (see DriverMobileNetResponse). */
    String MARGIN_USER_REFRESH_TOKEN = "margin_user_refresh_token";

    /** Set once the late-night service card notice was seen. */
    String RECORD_STATUS_LATE_NIGHT_SERVICE_CARD = "record_status_late_night_service_card";
}
