/*
 * Lists quick-reply model entries, showing each item's IM content in tv_msg with the last row bold
 * and all others normal.
 */
package com.briletia.car.driver.msglib.conversation;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.t3.lib.adapter.SuperAdapter;
import com.t3.lib.adapter.internal.SuperViewHolder;
import com.t3.lib.data.entity.ConversationMsgModelEntity;
import com.briletia.car.driver.msglib.R;

import java.util.ArrayList;

public class MsgModelAdapter extends SuperAdapter<ConversationMsgModelEntity> {
    public MsgModelAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_conversation_msg_model);
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, ConversationMsgModelEntity item) {
        // For 3 items, position 2 gives size 3 == 2 + 1 and is shown bold, while positions 0 and 1
        // get normal. Setting the style in both branches keeps a holder once bound as the last row
        // from staying bold at another position.
        if (getData().size() == layoutPosition + 1){
            holder.setText(R.id.tv_msg,item.getImContent());
            ((TextView) holder.getView(R.id.tv_msg)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }else{
            holder.setText(R.id.tv_msg,item.getImContent());
            ((TextView) holder.getView(R.id.tv_msg)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }

    }
}
