/*
 * A custom LinearLayout that inflates a route panel and shows a driver's current order: passenger
 * contact rows, depart time, origin, pass-way points and destination, up to three route-plan
 * cards, a peak-time notice, an unread-message dot, and call and cancel buttons. Callers pick one
 * of the updateViewFor methods for the order's stage. Each of these calls setPassengerInfo, then
 * shows or hides rows by typeTime, typeTrip, productLine (through isCharterOrder) and typeEnt.
 * Route plans arrive through setExpressRouteProfile, which fills the cards on a later UI pass and
 * reports the default route through OnSelectRouteLine, while clicks go out through the listeners
 * set by the setOn methods. The view registers with EventBus when it is built and unregisters on
 * detach; the expanded flag and expandedHeight are shared by onClick, expandContainer and the
 * height animators.
 */
package com.briletia.car.driver.order.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.socks.library.KLog;
import com.t3.lib.common.TimHelper;
import com.t3.lib.common.dialog.AlertCommonDialog;
import com.t3.lib.common.dialog.CounterBaseDialog;
import com.t3.lib.data.entity.CancelOrderFlagEntity;
import com.t3.lib.data.entity.RouteProfileEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.vo.OrderBean;
import com.t3.lib.event.TimEvent;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.FastClickUtil;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.SystemIntentUtil;
import com.t3.lib.utils.ToastUtil;
import com.briletia.car.driver.orderlib.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, so one onClick serves all nine clickable children registered in
 * initView and tells them apart by view id.
 */
public class ExpressRouteView extends LinearLayout implements View.OnClickListener{

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Collapse and expand toggle for routeChooseLayout; its background changes between the hide
     * and expand drawables only when a height animation finishes, or at once in expandContainer.
     */
    ImageView hideIcon;
    private RelativeLayout callLayout;
    private RoundedImageView avatar;
    private TextView infoText;
    private ImageView comeFromTypeIcon;
    private ImageView enterpriseIcon;
    private ImageView orderTypeIcon;
    private View imLine;
    private View messageLayout;
    private ImageView messageIcon;
    private TextView messagePoint;
    private ImageView callPhoneIcon;
    private TextView timeText;
    private TextView charterName;
    private TextView flightStatus;
    private RelativeLayout timeStatusLayout;
    private TextView flightName;
    private LinearLayout flightNameLayout;
    private LinearLayout originEndLayout;
    private LinearLayout originLayout;
    private LinearLayout passWayLayout;
    private LinearLayout destLayout;
    private TextView startAddress;
    private TextView endAddress;
    private LinearLayout planLineLayout;
    private TextView planTime1;
    private TextView planDistance1;
    private TextView planTime2;
    private TextView planDistance2;
    private TextView planTime3;
    private TextView planDistance3;
    private CardView planCard1;
    private CardView planCard2;
    private CardView planCard3;
    private TextView planBest1;
    private TextView planBest2;
    private TextView planBest3;
    /**
     * Receives route ids from the plan cards; fillRouteProfiles calls it without a null check, so
     * it must be set through setOnSelectRouteLine before any profiles are supplied.
     */
    private OnSelectRouteLine routeLineListener;

    private LinearLayout peakingLayout;
    private TextView peakingTime;
    private TextView telText;
    private LinearLayout routeChooseLayout;
    /**
     * Pixel height of routeChooseLayout, captured just before a collapse and used as the target of
     * the next expand; it stays 0 until the first collapse.
     */
    private int expandedHeight;
    private View planDivider1;
    private View planDivider2;
    private TextView callInfoType;
    private LinearLayout actualInfoLayout;
    private RoundedImageView actualAvatar;
    private TextView actualInfo;
    private ImageView actualMobileIcon;
    private String passengerUuid; // 乘客peer
    private String passengerPhone; // 乘客电话
    private String actualPhone;//实际用车人电话
    private LinearLayout contactLayout;
    private TextView actualInfoType;
    private TextView telText2;
    private OnExpressRouteListener expressRouteListener;
    private View loadingLayout;
    private View loadingIcon;
    private View retryText;
    private View cancelOrderButton;
    private OnCancelOrderListner cancelOrderListener;
    private OnPhoneCall phoneCallListener;
    /**
     * Combined with isCallPassenger in callPassenger to pick the dialog title and message; when
     * either is true, the passenger variant strings are used.
     */
    private boolean isNotProxyCall;
    private final String logTag = "ExpressRouteView";



    public ExpressRouteView(Context context) {
        this(context, null);
    }

    public ExpressRouteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The other two constructors both reach this one, so initView runs exactly once per instance
     * whether the view is created in code or from XML.
     */
    public ExpressRouteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with attachToRoot false and then adds the result explicitly, so the inflated root
     * becomes the single child of this LinearLayout. EventBus registration happens here, at
     * construction, and the only unregister is in onDetachedFromWindow.
     */
    private void initView(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_navigate_route_choose, this, false);
        EventBus.getDefault().register(this);
        addView(view);

        hideIcon = view.findViewById(R.id.iv_navigate_hide);
        routeChooseLayout = view.findViewById(R.id.ll_navigate_route_choose);
        avatar = view.findViewById(R.id.iv_avatar);
        infoText = view.findViewById(R.id.tv_info);
        comeFromTypeIcon = view.findViewById(R.id.iv_order_come_from_type);
        enterpriseIcon = view.findViewById(R.id.iv_enterprise);
        orderTypeIcon = view.findViewById(R.id.iv_order_type);
        imLine = view.findViewById(R.id.v_im_line);
        messageLayout = view.findViewById(R.id.fl_message);
        messageIcon = view.findViewById(R.id.iv_message);
        messagePoint = view.findViewById(R.id.tv_message_point);
        callPhoneIcon = view.findViewById(R.id.iv_call_phone);
        timeText = view.findViewById(R.id.tv_time);
        charterName = view.findViewById(R.id.tv_charter_name);
        flightStatus = view.findViewById(R.id.tv_flight_status);
        timeStatusLayout = view.findViewById(R.id.rl_time_status);
        flightName = view.findViewById(R.id.tv_flight_name);
        flightNameLayout = view.findViewById(R.id.ll_flight_name);
        originEndLayout = view.findViewById(R.id.ll_orgin_end);
        originLayout = view.findViewById(R.id.ll_orgin);
        startAddress = view.findViewById(R.id.tv_start);
        passWayLayout = view.findViewById(R.id.ll_halfway);
        destLayout = view.findViewById(R.id.ll_dest);
        endAddress = view.findViewById(R.id.tv_end);
        planLineLayout = view.findViewById(R.id.ly_plan_line);
        planCard1 = view.findViewById(R.id.cv_plan1);
        planTime1 = view.findViewById(R.id.tv_route_time1);
        planDistance1 = view.findViewById(R.id.tv_route_distance1);
        planBest1 = view.findViewById(R.id.tv_route_best1);
        planCard2 = view.findViewById(R.id.cv_plan2);
        planTime2 = view.findViewById(R.id.tv_route_time2);
        planDistance2 = view.findViewById(R.id.tv_route_distance2);
        planBest2 = view.findViewById(R.id.tv_route_best2);
        planCard3 = view.findViewById(R.id.cv_plan3);
        planTime3 = view.findViewById(R.id.tv_route_time3);
        planDistance3 = view.findViewById(R.id.tv_route_distance3);
        planBest3 = view.findViewById(R.id.tv_route_best3);
        planDivider1 = view.findViewById(R.id.plan_divide1);
        planDivider2 = view.findViewById(R.id.plan_divide2);
        peakingLayout = view.findViewById(R.id.ly_peaking);
        peakingTime = view.findViewById(R.id.tv_peaking_time);
        telText = view.findViewById(R.id.tv_tel);
        callLayout = view.findViewById(R.id.rl_call);
        callInfoType = view.findViewById(R.id.tv_call_info_type);
        actualInfoLayout = view.findViewById(R.id.ly_actual_info);
        actualAvatar = view.findViewById(R.id.iv_actual_avatar);
        actualInfo = view.findViewById(R.id.tv_actual_info);
        actualMobileIcon = view.findViewById(R.id.iv_actual_mobile);
        contactLayout = view.findViewById(R.id.ll_contact);
        actualInfoType = view.findViewById(R.id.tv_actual_info_type);
        telText2 = view.findViewById(R.id.tv_tel2);
        loadingLayout = view.findViewById(R.id.rl_loading);
        loadingIcon = view.findViewById(R.id.iv_loading);
        retryText = view.findViewById(R.id.tv_retry);
        cancelOrderButton = view.findViewById(R.id.btn_cancel_order);
        // Every clickable child shares this view as its listener; onClick dispatches on getId, so
        // a new clickable child needs both a registration here and a branch there.
        planCard1.setOnClickListener(this);
        planCard2.setOnClickListener(this);
        planCard3.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
        callPhoneIcon.setOnClickListener(this);
        hideIcon.setOnClickListener(this);
        actualMobileIcon.setOnClickListener(this);
        retryText.setOnClickListener(this);
        cancelOrderButton.setOnClickListener(this);
    }

    /**
     * Shows the cancel button when orderStatus is 200, 210 or 220 and the repository's cancel list
     * holds an entry with the same productLine and cancelFlag true. If the list is null or the
     * status does not match, only source 7 orders get the button. The method only ever shows the
     * button and never hides it, so hiding is left to callers such as updateViewForRouteStart.
     * Example: status 210, productLine 3 and an entry {3, true} shows the button; status 300 with
     * source 7 also shows it.
     */
    public void updateCancelButton(OrderBean orderBean, UserRepository userRepository) {
        List<CancelOrderFlagEntity> cancelList = userRepository.getCancel();
        boolean show = (orderBean.orderStatus == 220) ||
                (orderBean.orderStatus == 210) ||
                (orderBean.orderStatus == 200);
        if (cancelList == null || !show) {
            if (orderBean.source == 7) {
                showViews(cancelOrderButton);
            }
            return;
        }
        // Several matching entries just show the button more than once; with no match, the button
        // keeps whatever visibility it had.
        for (CancelOrderFlagEntity entity: cancelList) {
            // 仅在可允许取消列表中存在的订单显示该按钮
            if ((orderBean.productLine == entity.productLine) && entity.cancelFlag) {
                showViews(cancelOrderButton);
            }
        }
    }

    /**
     * Lays out an order before service: it shows the chooser, destination and hide toggle,
     * rebuilds pass-way points, fills passenger info and queries unread messages, then hides rows
     * by trip type. The route-plan cards are hidden in every branch here. Views hidden by this
     * method are not re-shown by it, so visibility set by an earlier call can carry over.
     */
    @SuppressLint("StringFormatMatches")
    public void updateViewForPendingService(OrderBean order) {
        LogExtHelper.log(logTag, "updateViewForPendingService : " + order.typeTime);
        showViews(routeChooseLayout,destLayout,hideIcon);
        updatePassPointUI(order);//显示途经点

        setPassengerInfo(order);
        queryUnreadMessages();

        // Charter orders drop flight info, plans and destination. For every other order the
        // destination is shown again after the trip-type hiding, which undoes nothing since no
        // branch below hides it.
        if (isCharterOrder(order)) {
            goneViews(flightNameLayout, flightStatus, planLineLayout, destLayout);
        } else {
            // typeTrip 4 keeps the flight name and status that setPasName fills; typeTrip 5 keeps
            // only the order-type icon; any other type also hides that icon.
            if (order.typeTrip == 4) {
                goneViews(charterName, planLineLayout);
            } else if (order.typeTrip == 5) {
                goneViews(charterName, flightNameLayout, flightStatus, planLineLayout);
            } else {
                goneViews(orderTypeIcon, charterName, flightNameLayout, flightStatus, planLineLayout);
            }
            showViews(destLayout);
        }

        if (order.typeEnt == 2) {
            showViews(enterpriseIcon);
        } else {
            goneViews(enterpriseIcon);
        }

        // The minute count uses integer division, so it truncates: 150 seconds shows 2, and 59
        // seconds shows 0.
        if (order.limitStopFlag == 1) {
            peakingLayout.setVisibility(View.VISIBLE);
            peakingTime.setText(context.getString(R.string.order_peaking_time_tips, order.limitStopSecond / 60));
        } else {
            peakingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lays out the pick-up stage and re-evaluates the cancel button. Unlike the pre-service
     * layout, the destination is hidden in every branch. typeTime 1 is tested before the charter
     * check, so a charter order with typeTime 1 takes the first branch and keeps its charter name
     * visible.
     */
    public void updateViewForPickUp(OrderBean order, UserRepository userRepository) {
        LogExtHelper.log(logTag, "updateViewForPickUp");
        showViews(routeChooseLayout);
        setPassengerInfo(order);
        updateCancelButton(order, userRepository);

        if (order.typeTime == 1) {
            goneViews(timeStatusLayout, orderTypeIcon, flightNameLayout, destLayout, planLineLayout);
        } else if (isCharterOrder(order)) {
            goneViews(flightNameLayout, flightStatus, planLineLayout, destLayout);
        } else if (order.typeTrip == 4) {
            goneViews(charterName, planLineLayout, destLayout);
        } else if (order.typeTrip == 5) {
            goneViews(charterName, flightNameLayout, flightStatus, planLineLayout, destLayout);
        } else {
            goneViews(orderTypeIcon, charterName, flightNameLayout, flightStatus, destLayout, planLineLayout);
        }

        if (order.typeEnt == 2) {
            showViews(enterpriseIcon);
        } else {
            goneViews(enterpriseIcon);
        }

        if (order.limitStopFlag == 1) {
            peakingLayout.setVisibility(View.VISIBLE);
            peakingTime.setText(context.getString(R.string.order_peaking_time_tips, order.limitStopSecond / 60));
        } else {
            peakingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lays out the start of the trip: it clears the peak notice and cancel button, shows plans and
     * destination, then reworks rows by type. The showViews calls inside the branches repeat what
     * was already shown above. Only the charter branch hides the origin, destination and plans
     * instead.
     */
    public void updateViewForRouteStart(OrderBean orderBean) {
        LogExtHelper.log(logTag, "updateViewForRouteStart");
        setPassengerInfo(orderBean);
        peakingLayout.setVisibility(View.GONE);
        showViews(routeChooseLayout,planLineLayout, destLayout);
        updatePassPointUI(orderBean);//显示途经点
        queryUnreadMessages();
        cancelOrderButton.setVisibility(View.GONE);

        if (orderBean.typeTime == 1) {
            goneViews(timeStatusLayout, orderTypeIcon, flightNameLayout);
            showViews(planLineLayout, destLayout);
        } else if (isCharterOrder(orderBean)) {
            goneViews(timeStatusLayout, flightNameLayout, originLayout, destLayout, planLineLayout);
        } else if (orderBean.typeTrip == 4 || orderBean.typeTrip == 5) {
            goneViews(timeStatusLayout, flightNameLayout);
            showViews(planLineLayout, destLayout);
        } else {
            goneViews(timeStatusLayout, orderTypeIcon, flightNameLayout);
            showViews(planLineLayout, destLayout);
        }

        if (orderBean.typeEnt == 2) {
            showViews(enterpriseIcon);
        } else {
            goneViews(enterpriseIcon);
        }
    }

    /**
     * Lays out the end of the trip with the plans hidden in every branch. Charter orders hide the
     * whole origin/destination block and keep only the chooser, while other orders keep the
     * destination.
     */
    public void updateViewForRouteEnd(OrderBean orderBean) {
        LogExtHelper.log(logTag, "updateViewForRouteEnd");
        setPassengerInfo(orderBean);
        updatePassPointUI(orderBean);//显示途经点
        showViews(routeChooseLayout,destLayout, hideIcon);
        if (orderBean.typeTime == 1) {
            goneViews(timeStatusLayout, orderTypeIcon, flightNameLayout, planLineLayout);
            showViews(destLayout);
        } else if (isCharterOrder(orderBean)) {
            goneViews(timeStatusLayout, flightNameLayout, originEndLayout, planLineLayout);
            showViews(routeChooseLayout);
        } else if (orderBean.typeTrip == 4 || orderBean.typeTrip == 5) {
            goneViews(timeStatusLayout, flightNameLayout, planLineLayout);
            showViews(destLayout);
        } else {
            goneViews(timeStatusLayout, orderTypeIcon, flightNameLayout, planLineLayout);
            showViews(destLayout);
        }

        if (orderBean.typeEnt == 2) {
            showViews(enterpriseIcon);
        } else {
            goneViews(enterpriseIcon);
        }
    }

    /**
     * Caches passengerUuid and actualPasMob for later calls, messages and unread checks. It then
     * styles the name rows by typeSelf, leaves source and trip styling to setPasName, hides the
     * contact row for status 300, fills the addresses and time, and requeries the unread dot. A
     * null order leaves every view and cached value unchanged.
     */
    public void setPassengerInfo(OrderBean orderBean) {
        LogExtHelper.log(logTag, "setPassengerInfo: " + JSON.toJSONString(orderBean));
        if (orderBean != null) {
            KLog.d(logTag, JSON.toJSONString(orderBean));
            this.passengerUuid = orderBean.passengerUuid;
            // This is the number behind the main call icon's dialog and the one handed to the
            // conversation screen.
            this.passengerPhone = orderBean.actualPasMob;

            // For typeSelf 1 the name is centered vertically and the actual-user row is hidden.
            // For any other value the name is set to 12sp in the 333333 colour, and the
            // actual-user row and call type label are shown.
            if (orderBean.typeSelf == 1) {
                centerTitleVertically();
                if (!TextUtils.isEmpty(orderBean.passengerShowName)) {
                    infoText.setText(orderBean.passengerShowName);
                }
                callInfoType.setVisibility(View.GONE);
                actualInfoLayout.setVisibility(View.GONE);
            } else {
                LogExtHelper.log(logTag, "typeSelf= " + orderBean.typeSelf);
                infoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                if (!TextUtils.isEmpty(orderBean.passengerShowName)) {
                    infoText.setText(orderBean.passengerShowName);
                }
                infoText.setTextColor(getResources().getColor(R.color.color_333333));
                if (!TextUtils.isEmpty(orderBean.actualShowName)) {
                    // Drops the first two characters, so "ABCD" becomes "CD"; a non-empty name
                    // must therefore be at least two characters long, or substring throws.
                    actualInfo.setText(orderBean.actualShowName.substring(2));
                }
                callInfoType.setVisibility(View.VISIBLE);
                actualInfoLayout.setVisibility(View.VISIBLE);
            }

            setPasName(orderBean);

            if (orderBean.orderStatus == 300) {
                contactLayout.setVisibility(View.GONE);
            } else {
                contactLayout.setVisibility(View.VISIBLE);
            }
            startAddress.setText(orderBean.originAddress);
            endAddress.setText(orderBean.destAddress);
            // A departTime of 0 falls back to arrTimestamp for the time text.
            if (0 != orderBean.departTime) {
                timeText.setText(DateUtil.formatRelativeTime(orderBean.departTime));
            } else {
                timeText.setText(DateUtil.formatRelativeTime(orderBean.arrTimestamp));
            }
            showViews(routeChooseLayout);
            queryUnreadMessages();
        }

    }

    /**
     * The cast requires infoText's parent in the inflated layout to be a RelativeLayout. The rule
     * is only ever added by this class, so once centered the name stays centered for later orders.
     */
    public void centerTitleVertically() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) infoText.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        infoText.setLayoutParams(layoutParams);
    }

    /**
     * For source 7 the message entry is hidden and the name and source dot use the 0092fd colour.
     * For other sources, message visibility follows imShow (0 hides it), and the colour is 0092fd
     * when thirdFrom is 1 and ff8533 otherwise. typeSelf 2 then overrides those colours through
     * applySelfDispatchStyle, so that call has to come after the colour choice.
     */
    private void setPasName(OrderBean orderBean) {
        boolean isAssignOrder = orderBean.source == 7;
        if (isAssignOrder) {
            setIMIconHide(true);
            infoText.setTextColor(getResources().getColor(R.color.color_0092fd));
            Drawable drawable = getResources().getDrawable(isAssignOrder ? R.drawable.shape_oval_color_0092fd : R.drawable.shape_oval_color_ff8533);
            comeFromTypeIcon.setImageDrawable(drawable);
        } else {
            setIMIconHide(orderBean.imShow == 0);
            infoText.setTextColor(getResources().getColor(orderBean.thirdFrom == 1 ? R.color.color_0092fd : R.color.color_ff8533));
            Drawable drawable = getResources().getDrawable(orderBean.thirdFrom == 1 ? R.drawable.shape_oval_color_0092fd : R.drawable.shape_oval_color_ff8533);
            comeFromTypeIcon.setImageDrawable(drawable);
        }

        if (orderBean.typeSelf == 2) {
            applySelfDispatchStyle();
        }
        if (orderBean.typeTrip == 4) {
            orderTypeIcon.setImageResource(R.drawable.ic_airport_pick_up);
            // aircraftBean is dereferenced without a check, so typeTrip 4 orders must carry it.
            flightName.setText(orderBean.aircraftBean.airlineName + " " + orderBean.aircraftBean.flightNo);
            flightStatus.setText(getFlightStatusText(orderBean.aircraftBean.flightStatus));
            // Only status 2 recolours the status text to df4d55; other statuses leave whatever
            // colour the text already has.
            if (orderBean.aircraftBean.flightStatus == 2) {
                flightStatus.setTextColor(getResources().getColor(R.color.color_df4d55));
            }
        } else if (orderBean.typeTrip == 5) {
            orderTypeIcon.setImageResource(R.drawable.ic_airport_drop_off);
        }

        // Runs after the trip-type branch, so a charter order whose typeTrip is 4 or 5 still ends
        // up with the charter icon.
        if (isCharterOrder(orderBean)) {
            orderTypeIcon.setImageResource(R.drawable.ic_charter);
            charterName.setText(orderBean.wrapName);
        }
    }

    /**
     * True for productLine 10, 11 or 12, or for typeTrip 8; for example, productLine 11 with
     * typeTrip 4 counts as charter.
     */
    private boolean isCharterOrder(OrderBean orderBean) {
        return orderBean.productLine == 10 || orderBean.productLine == 11 ||
                orderBean.productLine == 12 || orderBean.typeTrip == 8;
    }

    public void setOnExpressRouteListener(OnExpressRouteListener listener) {
        this.expressRouteListener = listener;
    }

    public void setOnCancelOrderListner(OnCancelOrderListner listner) {
        this.cancelOrderListener = listner;
    }

    public void setOnPhoneCall(OnPhoneCall onPhoneCall) {
        this.phoneCallListener = onPhoneCall;
    }

    /**
     * Shows the loading overlay with a rotating icon and hides the retry text. The success
     * callback hides the whole overlay; the fail callback keeps the overlay but swaps the spinner
     * for the retry text, whose click calls onRetryRoute.
     */
    public void showRouteCalculating() {
        LogExtHelper.log(logTag, "calculateRoute");
        loadingLayout.setVisibility(View.VISIBLE);
        loadingIcon.setVisibility(View.VISIBLE);
        Animation loadingAnim = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_common);
        loadingIcon.startAnimation(loadingAnim);
        retryText.setVisibility(View.GONE);
    }

    public void onCalculateRouteSuccess() {
        LogExtHelper.log(logTag, "calculateRouteSuccess");
        loadingLayout.setVisibility(View.GONE);
        // Stops the rotation started in showRouteCalculating; hiding the layout alone would not
        // clear the animation on the icon.
        loadingIcon.clearAnimation();
        retryText.setVisibility(View.GONE);
    }

    public void onCalculateRouteFail() {
        LogExtHelper.log(logTag, "calculateRouteFail");
        loadingLayout.setVisibility(View.VISIBLE);
        loadingIcon.clearAnimation();
        loadingIcon.setVisibility(View.GONE);
        retryText.setVisibility(View.VISIBLE);
    }

    public void setLyPlanLineHide(boolean hide) {
        planLineLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setIvHide(boolean hide) {
        hideIcon.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setDepartTimeHide(boolean hide) {
        timeText.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * The message entry and its divider line are always hidden or shown together.
     */
    public void setIMIconHide(boolean hide) {
        messageLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
        imLine.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setPassWayPointHide(boolean hide) {
        passWayLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the chooser to WRAP_CONTENT without animation and marks it expanded, so the next
     * hide-icon click collapses it; expandedHeight is left as it was.
     */
    public void expandContainer() {
        expanded = true;
        hideIcon.setBackgroundResource(R.drawable.ic_navigate_hide);
        ViewGroup.LayoutParams params = routeChooseLayout.getLayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        routeChooseLayout.setLayoutParams(params);
    }

    /**
     * Uses fixed hex colours rather than resources. The source dot becomes INVISIBLE rather than
     * GONE, so it still takes up its space in the row.
     */
    public void applySelfDispatchStyle() {
        actualInfoType.setTextColor(Color.parseColor("#FF8533"));
        callInfoType.setTextColor(Color.parseColor("#0092fd"));
        infoText.setTextColor(Color.parseColor("#333333"));
        comeFromTypeIcon.setVisibility(INVISIBLE);
    }

    /**
     * Always removes earlier rows first, so repeated calls never duplicate points. A null order
     * leaves the container empty with its visibility unchanged, while an empty or null list hides
     * it. Each point becomes a horizontal row holding a 14dp badge and a single-line address,
     * placed 6dp below the row before it.
     */
    public void updatePassPointUI(OrderBean orderBean){//途经点UI绘制
        LogExtHelper.log(logTag, "updatePassPointUI");
        passWayLayout.removeAllViews();
        if (orderBean == null) {
            return;
        }
        KLog.d(logTag, JSON.toJSONString(orderBean));
        KLog.d(logTag, "加载途经点");
        if (orderBean.passingPoints == null || orderBean.passingPoints.isEmpty()) {
            KLog.d(logTag, "加载途经点 不存在途经点");
            passWayLayout.setVisibility(View.GONE);
            return;
        }
        KLog.d(logTag, "加载途经点 存在途经点");
        passWayLayout.setVisibility(View.VISIBLE);// 加载途经点
        for (int i = 0; i < orderBean.passingPoints.size(); i++) {
            // 最底层容器
            LinearLayout addressLayout = new LinearLayout(getContext());
            addressLayout.setOrientation(HORIZONTAL);
            addressLayout.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams addressLayoutPs = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addressLayoutPs.topMargin = AutoSizeUtils.dp2px(getContext(), 6f);// 上边距6dp
            addressLayout.setLayoutParams(addressLayoutPs);
            // 半圆容器
            TextView textView = new TextView(getContext());
            textView.setBackgroundResource(R.drawable.shape_oval_green);// 圆形背景
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));// 文字颜色-白色
            textView.setText("\u9014");// 半圆文字 - 途
            textView.setTextSize(10f);// 半圆内的字体大小
            textView.setGravity(Gravity.CENTER);
            // Equal width and height keep the oval background a circle.
            textView.setWidth(AutoSizeUtils.dp2px(getContext(), 14f));
            textView.setHeight(AutoSizeUtils.dp2px(getContext(), 14f));
            addressLayout.addView(textView);
            // 地址容器
            TextView addressText = new TextView(getContext());
            addressText.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
            addressText.setText(orderBean.passingPoints.get(i).address);
            addressText.setTextSize(14f);// 地址框里面的文字大小
            addressText.setEllipsize(TextUtils.TruncateAt.END);
            // Together with END ellipsizing, this holds a long address to one line that ends in an
            // ellipsis.
            addressText.setSingleLine();
            LinearLayout.LayoutParams addressTextPs = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addressTextPs.leftMargin = AutoSizeUtils.dp2px(getContext(), 5f);
            addressText.setLayoutParams(addressTextPs);
            addressLayout.addView(addressText);
            passWayLayout.addView(addressLayout);
        }
    }
    /**
     * Asks TimHelper whether the cached passengerUuid has unread messages and sets the dot from
     * the callback. The uuid is whatever setPassengerInfo stored last, which is null before the
     * first order is set.
     */
    private void queryUnreadMessages() {
        TimHelper.getInstance().checkUnreadMsgWithUser(passengerUuid, hasNew ->
            setMessagePointVisible(hasNew)
        );
    }

    private void setMessagePointVisible(boolean hasNew) {
        if (hasNew) {
            messagePoint.setVisibility(View.VISIBLE);
        } else {
            messagePoint.setVisibility(View.GONE);
        }
    }

    /**
     * If EmptyUtil reports the list as empty, the method returns and leaves the cards untouched.
     * Otherwise all three cards are deselected now, and they are filled later on the UI thread
     * through post.
     */
    public void setExpressRouteProfile(ArrayList<RouteProfileEntity> profileList) {
        LogExtHelper.log(logTag, "setExpressRouteProfile");
        if (EmptyUtil.isCollectionEmpty(profileList)) {
            return;
        }
        planCard1.setSelected(false);
        planCard2.setSelected(false);
        planCard3.setSelected(false);
        KLog.d(logTag, JSON.toJSONString(profileList));
        planLineLayout.post(() -> fillRouteProfiles(profileList));
    }

    /**
     * Maps one to three profiles onto the cards. The last profile always goes to card 3, which is
     * selected and reported through onRouteSelected as the default. One profile shows only card 3;
     * two show cards 1 and 3; three fill all cards in order. Example: [A, B] puts A on card 1 and
     * B on card 3, and the listener receives B's routeId. A list of four or more matches no branch
     * and leaves the cards as they were.
     */
    private void fillRouteProfiles(ArrayList<RouteProfileEntity> profileList) {
        for (int i = 0; i < profileList.size(); i ++) {
            RouteProfileEntity routeProfileEntity = profileList.get(i);
            if (profileList.size() == 1) {
                goneViews(planCard1, planDivider1, planCard2, planDivider2);
                showViews(planCard3);
                planBest3.setText(routeProfileEntity.title);
                planTime3.setText(routeProfileEntity.timeStr);
                planDistance3.setText(routeProfileEntity.distanceStr);
                planCard3.setTag(routeProfileEntity.routeId);
                planCard3.setSelected(true);
                // routeId is stored as the card tag; the int cast unboxes it, so the tag must be
                // an Integer.
                routeLineListener.onRouteSelected((int) planCard3.getTag());
            } else if (profileList.size() == 2) {
                goneViews(planCard2, planDivider2);
                showViews(planCard1, planDivider1, planCard3);
                if (i != profileList.size() - 1) {
                    planBest1.setText(routeProfileEntity.title);
                    planTime1.setText(routeProfileEntity.timeStr);
                    planDistance1.setText(routeProfileEntity.distanceStr);
                    planCard1.setTag(routeProfileEntity.routeId);
                } else {
                    planBest3.setText(routeProfileEntity.title);
                    planTime3.setText(routeProfileEntity.timeStr);
                    planDistance3.setText(routeProfileEntity.distanceStr);
                    planCard3.setTag(routeProfileEntity.routeId);
                    planCard3.setSelected(true);
                    routeLineListener.onRouteSelected((int) planCard3.getTag());
                }
            } else if (profileList.size() == 3) {
                showViews(planCard1, planDivider1, planCard2, planDivider2, planCard3);
                if (i == 0) {
                    planBest1.setText(routeProfileEntity.title);
                    planTime1.setText(routeProfileEntity.timeStr);
                    planDistance1.setText(routeProfileEntity.distanceStr);
                    planCard1.setTag(routeProfileEntity.routeId);
                } else if (i != profileList.size() - 1) {
                    planBest2.setText(routeProfileEntity.title);
                    planTime2.setText(routeProfileEntity.timeStr);
                    planDistance2.setText(routeProfileEntity.distanceStr);
                    planCard2.setTag(routeProfileEntity.routeId);
                } else {
                    planBest3.setText(routeProfileEntity.title);
                    planTime3.setText(routeProfileEntity.timeStr);
                    planDistance3.setText(routeProfileEntity.distanceStr);
                    planCard3.setTag(routeProfileEntity.routeId);
                    planCard3.setSelected(true);
                    routeLineListener.onRouteSelected((int) planCard3.getTag());
                }
            }
        }
    }

    /**
     * Leaves exactly one card selected for 0, 1 or 2; any index outside that range deselects all
     * three.
     */
    private void selectRoute(@IntRange(from = 0, to = 2) int index) {
        planCard1.setSelected(index == 0);
        planCard2.setSelected(index == 1);
        planCard3.setSelected(index == 2);
    }

    /**
     * A click is dropped whenever FastClickUtil.isFastClick returns true, whichever view was
     * tapped. A card click always changes the selection, but it reports a route only when
     * fillRouteProfiles has tagged that card.
     */
    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()){
            return;
        }
        if (view.getId() == R.id.cv_plan1) {
            selectRoute(0);
            if (planCard1.getTag() != null) {
                routeLineListener.onRouteSelected((int) planCard1.getTag());
            }
        } else if (view.getId() == R.id.cv_plan2) {
            selectRoute(1);
            if (planCard2.getTag() != null) {
                routeLineListener.onRouteSelected((int) planCard2.getTag());
            }
        } else if (view.getId() == R.id.cv_plan3) {
            selectRoute(2);
            if (planCard3.getTag() != null) {
                routeLineListener.onRouteSelected((int) planCard3.getTag());
            }
        } else if (view.getId() == R.id.iv_call_phone) {
            // The main call icon uses passengerPhone with isCallPassenger false; the actual-user
            // icon passes actualPhone with true.
            callPassenger(passengerPhone, false, isNotProxyCall);
        } else if (view.getId() == R.id.iv_actual_mobile) {
            callPassenger(actualPhone, true, isNotProxyCall);
        } else if (view.getId() == R.id.iv_message) {
            openConversation();
        } else if (view.getId() == R.id.iv_navigate_hide) {
            // expanded is flipped before animating, so its value always names the state being
            // animated towards.
            if (expanded) {
                expanded = false;
                setVisibility(expanded);
            } else {
                expanded = true;
                setVisibility(expanded);
            }
        } else if (view.getId() == R.id.tv_retry) {
            if (expressRouteListener != null) {
                expressRouteListener.onRetryRoute();
            }
        } else if (view.getId() == R.id.btn_cancel_order) {
            if (cancelOrderListener != null) {
                cancelOrderListener.onCancelOrder();
            }
        }
    }

    /**
     * Clears the dot at once, then opens the conversation route with the cached uuid and phone,
     * with sending enabled and conversation type 0.
     */
    private void openConversation() {
        messagePoint.setVisibility(View.GONE);
        ARouter.getInstance()
                .build("/message/conversation")
                .withString("message_conversation_extra_key_conversation_peer", passengerUuid)
                .withString("message_conversation_extra_key_passenger_phone_num", passengerPhone)
                .withBoolean("message_conversation_extra_key_is_enable_send_msg", true)
                .withInt("message_conversation_extra_key_conversation_type", 0)
                .navigation();
    }

    /**
     * The id is the routeId a RouteProfileEntity stored in a card's tag.
     */
    public interface OnSelectRouteLine {
        void onRouteSelected(int id);
    }

    /**
     * onPassengerCall receives the cached passengerUuid, not a phone number, along with whether
     * the actual-user icon was tapped.
     */
    public interface OnExpressRouteListener {
        void onPassengerCall(String passengerPeer, boolean isCallPassenger);
        void onRetryRoute();
    }

    public interface OnCancelOrderListner {
        void onCancelOrder();
    }

    /**
     * Called just before a direct call is placed, and only when the device can resolve the call
     * intent.
     */
    public interface OnPhoneCall {
        void onCallPhone(String phoneNum);
    }

    /**
     * Varargs visibility helpers; a null element throws a NullPointerException partway through,
     * leaving the earlier views already changed.
     */
    public void showViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.VISIBLE);
        }
    }

    public void invisibleViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.INVISIBLE);
        }
    }

    public void goneViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(GONE);
        }
    }

    public void setOnSelectRouteLine(OnSelectRouteLine listener) {
        this.routeLineListener = listener;
    }

    /**
     * Overloads View.setVisibility(int) by parameter type, so a boolean argument reaches this
     * height animation instead. A collapse reads the measured height and animates it to 0 over 500
     * ms; an expand animates from 0 back to the stored height and ends at that fixed pixel value,
     * not at WRAP_CONTENT.
     */
    private void setVisibility(boolean visible) {
        if (visible) {
            ValueAnimator expandAnimator = ValueAnimator.ofInt(0, expandedHeight);
            expandAnimator.setDuration(500);
            expandAnimator.addUpdateListener(this::onExpandAnimationUpdate);
            expandAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    hideIcon.setBackgroundResource(R.drawable.ic_navigate_hide);
                }
            });
            expandAnimator.start();
        } else {
            // Measured before collapsing so the next expand returns to the same size; for example,
            // a 420 px panel animates 420 to 0 and later 0 to 420.
            expandedHeight = routeChooseLayout.getMeasuredHeight();
            ValueAnimator collapsingAnimator = ValueAnimator.ofInt(expandedHeight, 0);
            collapsingAnimator.setDuration(500);
            collapsingAnimator.addUpdateListener(this::onCollapseAnimationUpdate);
            collapsingAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    hideIcon.setBackgroundResource(R.drawable.ic_navigate_expand);
                }
            });
            collapsingAnimator.start();
        }
    }

    /**
     * Starts true because the chooser first appears at full height; onClick flips it and
     * expandContainer sets it.
     */
    private boolean expanded = true;

    /**
     * Writes each animated int as the chooser's height; setLayoutParams requests a new layout on
     * every frame.
     */
    private void onExpandAnimationUpdate(ValueAnimator animator) {
        ViewGroup.LayoutParams params = routeChooseLayout.getLayoutParams();
        params.height = (int) animator.getAnimatedValue();
        routeChooseLayout.setLayoutParams(params);
    }

    private void onCollapseAnimationUpdate(ValueAnimator animator) {
        ViewGroup.LayoutParams params = routeChooseLayout.getLayoutParams();
        params.height = (int) animator.getAnimatedValue();
        routeChooseLayout.setLayoutParams(params);
    }

    /**
     * Shows a confirmation dialog only when the context is a FragmentActivity; otherwise the tap
     * does nothing. phoneNum is only logged here: confirming sends passengerUuid and the flag to
     * onPassengerCall, and the listener does the dialing. The title and message use the passenger
     * strings when isCallPassenger or isNotProxyCall is true, and the alternate strings otherwise.
     */
    private void callPassenger(String phoneNum, boolean isCallPassenger, boolean isNotProxyCall) {
        KLog.d(logTag,"ExpressRouteView :  ;当前实际电话 : " + phoneNum + " ;拨打乘客电话 : " + isCallPassenger + " ;非代叫车 : " + isNotProxyCall);
        Context context = getContext();
        if (context instanceof FragmentActivity) {
            new CounterBaseDialog.Builder((FragmentActivity) context)
                    .setCancelable(true)
                    .setTitle(context.getString(isCallPassenger || isNotProxyCall ? R.string.call_passenger_phone_num_title : R.string.call_call_passenger_phone_num_title))
                    .setContent(context.getString(isCallPassenger || isNotProxyCall ? R.string.are_u_sure_passenger_msg : R.string.are_u_sure_call_passenger_msg))
                    .setLeftBtnText(context.getString(R.string.dialog_cancel))
                    .setRightBtnText(context.getString(R.string.dialog_call_now))
                    .setRightClickCallBack(() -> notifyCallPassenger(isCallPassenger))
                    .build();
        }
    }

    /**
     * Does nothing when no OnExpressRouteListener has been set.
     */
    private void notifyCallPassenger(boolean isCallPassenger) {
        if (expressRouteListener != null) {
            expressRouteListener.onPassengerCall(passengerUuid, isCallPassenger);
        }
    }

    /**
     * Reached through onCallPassenger. It shows the number as the dialog content and dials on
     * confirm, again only for a FragmentActivity context.
     */
    private void showCallPhoneDialog(String phoneNum) {
        Context context = getContext();
        if (context instanceof FragmentActivity) {
            new AlertCommonDialog.Builder((FragmentActivity) context).setContent(phoneNum)
                    .setLeftBtnText(context.getString(R.string.cancel))
                    .setRightBtnText(context.getString(R.string.call_now))
                    .setRightClickCallBack((extra) -> callPhone(phoneNum, context, extra)).build();
        }
    }

    /**
     * The ACTION_CALL intent is built only to test whether the device can resolve it. If it can,
     * the phone listener is told first and SystemIntentUtil places the call; if not, the
     * no-call-function toast is shown.
     */
    private void callPhone(String phoneNum, Context context, String extra) {
        final Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        if (SystemIntentUtil.isIntentResolvable(context, dialIntent)) {
            if (phoneCallListener != null) {
                phoneCallListener.onCallPhone(phoneNum);
            }
            SystemIntentUtil.call(context, phoneNum);
        } else {
            ToastUtil.getInstance().showById(R.string.current_device_no_call_function);
        }
    }

    /**
     * Pairs with the register in initView. Registration happens only at construction, so a view
     * attached again after detaching no longer gets events.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the dot can be changed directly; event types 2 and 3
     * refresh it, and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimEvent(TimEvent event) {
        switch (event.type) {
            case 2:
            case 3:
                refreshUnreadMessages();
                break;
            default: break;
        }
    }

    /**
     * The same TimHelper lookup as queryUnreadMessages, run for each matching event with the uuid
     * cached at that moment.
     */
    private void refreshUnreadMessages() {
        TimHelper.getInstance().checkUnreadMsgWithUser(passengerUuid, hasNew -> updateUnreadMessagePoint(hasNew));
    }

    private void updateUnreadMessagePoint(boolean hasNew) {
        if (hasNew) {
            messagePoint.setVisibility(View.VISIBLE);
        } else {
            messagePoint.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores isPassenger and shows the direct-dial dialog for phoneNum.
     */
    public void onCallPassenger(String phoneNum, boolean isPassenger) {
        showCallPhoneDialog(phoneNum);
    }

    /**
     * 0计划中 1起飞 2延误 3到达 4取消
     */
    private String getFlightStatusText(int status) {
        // Any status outside 0 to 4 yields an empty string, which blanks the flight status text.
        String result = "";
        if (status == 0) {
            result = "计划";
        } else if (status == 1) {
            result = "起飞";
        } else if (status == 2) {
            result = "延误";
        } else if (status == 3) {
            result = "到达";
        } else if (status == 4) {
            result = "取消";
        }
        return result;
    }

}
