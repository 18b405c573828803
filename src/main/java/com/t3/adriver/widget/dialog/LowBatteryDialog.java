/*
 * Shows a title-less dialog fragment filled with the low-battery layout. Instances come from a
 * private newInstance that stores a tips string in the arguments.
 */
package com.t3.adriver.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.t3.adriver.R;

public class LowBatteryDialog extends DialogFragment {
    private static final String TIPS_KEY = "tips";

    private static LowBatteryDialog newInstance(String tips){
        LowBatteryDialog instance = new LowBatteryDialog();
        Bundle args = new Bundle();
        args.putString(TIPS_KEY,tips);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a Dialog the fragment is switched out of dialog mode.
        if (null == getDialog()) {
            setShowsDialog(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the inflated view becomes the dialog content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_low_battery,container,false);
    }
}
