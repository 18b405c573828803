package com.t3.lib.adapter.im_conversation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.data.entity.tim.MyBaseMessage;

import java.util.List;

/**
 * Chat list: each row is the given layout (received bubble on the left, own bubble on the right,
 * time and description lines), filled by the message itself through showMessage.
 */
public class ConversationAdapter extends ArrayAdapter<MyBaseMessage> {
    private final int resourceId;

    public ConversationAdapter(Context context, int resource, List<MyBaseMessage> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MyBaseMessage message = getItem(position);
        if (message != null) {
            message.showMessage(holder, getContext());
        }
        return view;
    }

    /**
     * a: received bubble, b: own bubble, c: received panel, d: own panel, e: sending spinner,
     * f: send-failed mark, g: sender name, h: time line, i: description line, j: sender avatar.
     */
    public static class ViewHolder {
        public RelativeLayout a;
        public RelativeLayout b;
        public RelativeLayout c;
        public RelativeLayout d;
        public ProgressBar e;
        public ImageView f;
        public TextView g;
        public TextView h;
        public TextView i;
        public ImageView j;

        public ViewHolder(View view) {
            a = view.findViewById(R.id.lib_conv_left_message);
            b = view.findViewById(R.id.lib_conv_right_message);
            c = view.findViewById(R.id.lib_conv_left_panel);
            d = view.findViewById(R.id.lib_conv_right_panel);
            e = view.findViewById(R.id.lib_conv_sending);
            f = view.findViewById(R.id.lib_conv_send_error);
            g = view.findViewById(R.id.lib_conv_sender);
            h = view.findViewById(R.id.lib_conv_time);
            i = view.findViewById(R.id.lib_conv_desc);
            j = view.findViewById(R.id.lib_conv_left_avatar);
        }
    }
}
