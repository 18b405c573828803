/*
 * Fragment that shows the attendance assistant layout; its only action opens the take-leave screen
 * when the ask-for-leave row is tapped.
 */
package com.t3.adriver.module.attendance;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.t3.adriver.R;
import com.t3.adriver.module.attendance.takeleave.TakeLeaveActivity;
import com.t3.base.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AttendanceAssistantFragment extends BaseFragment {
    public static AttendanceAssistantFragment newInstance() {
        return new AttendanceAssistantFragment();
    }

    @Override
    protected void initView(@NotNull View rootView, @Nullable Bundle savedInstanceState) {
        // Binding here wires onViewClicked below to the ask-for-leave row inside rootView.
        ButterKnife.bind(this, rootView);
    }

    @OnClick(R.id.rl_ask_for_leave)
    public void onViewClicked(View view) {
        // Only rl_ask_for_leave is bound to this handler; any other id falls through to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.rl_ask_for_leave:
                TakeLeaveActivity.start(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attendance_assistant;
    }
}
