/*
 * Shows a full-width pop that drops in from the top of a window with a push message and, when
 * given, a charge icon. The constructor inflates and configures the content at once, so setMessage
 * and setChargeImage can be called before showAtLocation. A tap anywhere on the content opens the
 * message center route and dismisses the pop.
 */
package com.briletia.car.driver.pushlib;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.t3.lib.utils.DisplayUtil;

public class AppointOrderCancelPop extends PopupWindow {
    private Context context;
    private TextView messageView;
    private ImageView chargeIcon;
    public AppointOrderCancelPop(Context context){
        super(context);
        this.context=context;
        initView();
    }



    private void initView(){
        // Inflated with no parent, so the root's own layout params are dropped; the pop's width
        // and height are set below instead.
        View view= LayoutInflater.from(context).inflate(R.layout.pop_appoint_order_cancel,null);
        view.setOnClickListener(this::openMessageCenter);
        messageView=view.findViewById(R.id.tv_msg);
        chargeIcon=view.findViewById(R.id.paoc_iv_charge);
        this.setAnimationStyle(R.style.dialogAnimFromTop);
        // A background drawable is set together with outside-touchable and focusable so that a
        // touch outside the pop or the back key can dismiss it.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setContentView(view);
        // 10 dp is converted to pixels for the current density and applied on all four sides of
        // the content.
        int padding= DisplayUtil.dp2px(context,10.0F);
        view.setPadding(padding,padding,padding,padding);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOnDismissListener(AppointOrderCancelPop::onDismiss);
    }


    private void openMessageCenter(View v) {
        ARouter.getInstance().build("/message/msg_center").navigation();
        dismiss();
    }


    /**
     * The text view was looked up in initView during construction, so this works on any
     * constructed pop, shown or not.
     */
    public void setMessage(String message){
        KLog.d(message);
        messageView.setText(message);
    }

    public void setChargeImage(Drawable drawable){
        // The icon becomes visible only here, so a pop built without this call shows text alone.
        chargeIcon.setImageDrawable(drawable);
        chargeIcon.setVisibility(View.VISIBLE);
    }
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    private static void onDismiss(){

    }






}
