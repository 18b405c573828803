package com.t3.adriver.module.tmpcheck;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InflateAllTest {
    @Test
    public void inflate() throws Exception {
        String[] names = "activity_accident_history activity_accident_report_detail activity_agreement_signing activity_apply_detail activity_appointment_detail activity_ask_for_leave activity_attendance_assistant activity_attendance_home activity_car_location activity_check_face activity_driver_wait_entry activity_example_face activity_find_driver activity_fix_charge_list activity_fix_detail activity_fix_history activity_heatmap activity_image activity_iolation_apply_edit activity_iolation_detail activity_iolation_list activity_leave_detail activity_maintenance_detail activity_maintenance_history activity_maintenance_home activity_navigation activity_pay_all_deposit activity_pay_deposit activity_pay_history activity_pay_part_deposit activity_pdf activity_reset_apply_list activity_reset_detail activity_reset_setting activity_take_leave activity_take_leave_history activity_vehcle_healthy activity_vehicle_manager activity_vehicle_use_agreement activity_verified_start activity_verified_video activity_verifing activity_video activity_video_player activity_violation_list fragment_accident_list fragment_accident_report_detail fragment_agreement_signing fragment_apply_compensation fragment_apply_detail fragment_ask_for_leave fragment_attendance_assistant fragment_attendance_home fragment_bind_vehicle fragment_car_location fragment_compensation_detail fragment_find_driver_map fragment_fix_detail fragment_healthy_checked fragment_healthy_editor fragment_heatmap fragment_iolation_apply fragment_iolation_detail fragment_leave_call_back_detail fragment_leave_detail fragment_leave_select_time fragment_maintanence_home fragment_maintenance_appointment fragment_maintenance_detail fragment_maintenance_list fragment_navigation fragment_reported_entrance fragment_reset_detail fragment_reset_setting fragment_supplement_detail fragment_take_leave_history fragment_unbind_vehicle fragment_vehicle_use_agreement include_fix include_maintanence include_maintanence_home_hint item_accident_history item_damage_image item_fix_history item_healthy_upload_pic_root item_image item_iolation_list item_leave_list item_maintenace_history item_pay_history item_reset_apply_list item_take_history_history_list item_violation navigation_item navigation_tag_item pop_deposit_pay_way view_custom_info_contents view_time_select ".trim().split(" ");
        ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        StringBuilder bad = new StringBuilder();
        for (String n : names) {
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(n, "layout", RuntimeEnvironment.getApplication().getPackageName());
            try {
                LayoutInflater.from(ctx).inflate(id, new FrameLayout(ctx), false);
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                bad.append(n).append(": ").append(c).append("\n");
            }
        }
        System.out.println("INFLATE-RESULT\n" + bad);
    }
}
