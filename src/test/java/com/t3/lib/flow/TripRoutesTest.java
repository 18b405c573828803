/*
 * Runs trip-side flows against the local ApiServer, with a driver that setUp has already logged
 * in. The flows cover pushed orders, the order status page, the message centre and order notices,
 * IM chat with the passenger, violations and the heat map. Orders and notices are created with
 * FlowSupport.control("push", ...), and the driver receives orders over the push socket that
 * pushedOrder opens. The assertions read back what the repositories return for those server
 * records.
 */
package com.t3.lib.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.ConfirmOrderFareEntity;
import com.t3.lib.data.entity.ConversationMsgModelEntity;
import com.t3.lib.data.entity.HeatMapEntity;
import com.t3.lib.data.entity.IolationListEntity;
import com.t3.lib.data.entity.MsgCenterEntity;
import com.t3.lib.data.entity.NotifyEntity;
import com.t3.lib.data.entity.OrderInfoEntity;
import com.t3.lib.data.entity.OrderNotifyEntity;
import com.t3.lib.data.entity.ScopeListEntity;
import com.t3.lib.data.entity.TimUserSigEntity;
import com.t3.lib.data.entity.ViolationEntity;
import com.t3.lib.data.entity.VoiceConfigEntity;
import com.t3.lib.data.entity.WorkOnEntity;
import com.t3.lib.data.entity.WrapperPassengerEntity;
import com.t3.lib.data.vehiclemanager.VehicleManagerRepository;
import com.t3.lib.data.vo.OrderBean;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.socket.SocketData;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The trip's screens, notices, IM, violations and heat map through the app's repositories. */
@RunWith(RobolectricTestRunner.class)
public class TripRoutesTest {

    private FlowSupport flow;
    /**
     * Shared by the tests for requests that go through ConfigRepository.
     */
    private final ConfigRepository config = new ConfigRepository();

    @Before
    public void setUp() throws Exception {
        flow = new FlowSupport();
        // Every test starts logged in as FlowSupport.MOBILE, so the requests below carry that
        // driver's token.
        flow.logIn(FlowSupport.MOBILE);
    }

    @After
    public void tearDown() throws Exception {
        flow.close();
    }

    private String pushedOrder(String... keyValues) throws Exception {
        // The driver goes to work at a fixed point before the socket connects, so it is online
        // when the server pushes.
        flow.ok((NetCallback<WorkOnEntity> cb) -> flow.users.workOn(118.78, 32.04, "", "home", cb));
        flow.connectPushSocket();
        flow.control("push", keyValues);
        // Waits for exactly one push. The socket is opened inside this method, so each test calls
        // it only once, and pushes.get(0) is always the order push.
        FlowSupport.await(() -> flow.pushes.size() == 1);
        return flow.pushes.get(0).orderUuid;
    }

    @Test
    public void aPushedOrderBringsItsTimesTheWaitPageAndTheBillsSurchargeText() throws Exception {
        String order = pushedOrder("opCode", "2001", "productLine", "10");
        SocketData push = flow.pushes.get(0);
        // The report carried by the order push contains the order's origin address.
        assertTrue(push.report.contains(push.order.originAddress));
        assertEquals(10, push.order.productLine);
        // After pickup and departure, the status query below reports 220.
        flow.ok((NetCallback<WrapperPassengerEntity> cb) -> flow.orders.pickUpPas(order, "route", cb));
        flow.ok((NetCallback<String> cb) -> flow.orders.depart(order, "route", cb));

        // the wait page opens only for a driver arrival time; the route screen shows arrTimestamp
        OrderBean waiting = flow.ok((NetCallback<OrderInfoEntity> cb) -> flow.orders.reqOrderStatus("route", cb)).parse2OrderBean();
        assertEquals(220, waiting.orderStatus);
        assertTrue(waiting.driArrTime > 0);
        // arrTimestamp comes back equal to the pushed order's departTime.
        assertEquals(push.order.departTime, waiting.arrTimestamp);
        // BillConfirmFragment speaks the surcharge with the strategy's text
        VoiceConfigEntity voice = flow.ok((NetCallback<VoiceConfigEntity> cb) -> flow.users.getVoiceConfig("route", cb));
        // The surcharge 12.5, formatted with two decimals, appears as 12.50 inside the strategy's
        // text.
        assertTrue(new ConfirmOrderFareEntity().getMsg(voice.travelSurchargeContent, 12.5).contains("12.50"));
    }

    @Test
    public void theMessageCentreAndOrderNoticesShowTheNewestStoredNotices() throws Exception {
        String order = pushedOrder("opCode", "2001");
        // Two policy notices of type 1 are sent, the older one first, so the summary has to pick
        // the second as newest.
        flow.control("push", "opCode", "6001", "noticeType", "1", "content", "旧政策");
        flow.control("push", "opCode", "6001", "noticeType", "1", "content", "新政策");
        MsgCenterEntity centre = flow.ok((NetCallback<MsgCenterEntity> cb) -> flow.users.reqLatestMsgCenterSummary("msg", cb));
        // The summary lists three entries; the first is type 1, shows the newer notice's text and
        // is still unread.
        assertEquals(3, centre.list.size());
        assertEquals(1, centre.list.get(0).noticeType);
        assertEquals("新政策", centre.list.get(0).noticeSubTitle);
        assertEquals(0, centre.list.get(0).readStatus);
        // every policy notice deleted, as NotifyListPresenter.deleteSelected sends the ids: the
        // summary still answers the kind, with no text and no dot, so the centre clears it
        StringBuilder ids = new StringBuilder();
        for (NotifyEntity n : flow.ok((NetCallback<PageResponse<NotifyEntity>> cb) -> flow.users.getNotifyList(1, 1, "msg", cb)).list) {
            // Joins the uuids with commas and puts no comma before the first one.
            ids.append(ids.length() == 0 ? "" : ",").append(n.uuid);
        }
        flow.ok((NetCallback<String> cb) -> flow.users.deleteNotifyByIds(ids.toString(), "msg", cb));
        centre = flow.ok((NetCallback<MsgCenterEntity> cb) -> flow.users.reqLatestMsgCenterSummary("msg", cb));
        assertEquals(1, centre.list.get(0).noticeType);
        assertEquals("", centre.list.get(0).noticeSubTitle);
        assertEquals(1, centre.list.get(0).readStatus);

        PageResponse<OrderNotifyEntity> notices = flow.ok((NetCallback<PageResponse<OrderNotifyEntity>> cb) ->
                config.getOrderNotifyList(1, "", "msg", cb));
        // The newest order notice belongs to the pushed order, and its text is the report that the
        // push carried.
        assertEquals(order, notices.list.get(0).orderUuid);
        assertEquals(flow.pushes.get(0).report, notices.list.get(0).noticeTextContent);
        // Marks the order notices as read, so the next list shows readStatus 1.
        flow.ok((NetCallback<String> cb) -> config.updateOrderNotifyReadStatus("msg", cb));
        notices = flow.ok((NetCallback<PageResponse<OrderNotifyEntity>> cb) -> config.getOrderNotifyList(1, "", "msg", cb));
        assertEquals(1, notices.list.get(0).readStatus);
    }

    @Test
    public void aQuickReplyReachesThePassengerAndThePassengersAnswerTheDriver() throws Exception {
        String order = pushedOrder("opCode", "2001");
        // The passenger's uuid, and later the mobile, come straight from the server's order
        // record.
        String passenger = flow.api.store.order(order).passengerUuid;
        String driver = flow.users.getLocalDriverUuid();
        // The first quick reply offered for this driver is the text that gets sent.
        String reply = flow.ok((NetCallback<PageResponse<ConversationMsgModelEntity>> cb) ->
                config.getConversationMsgModel(driver, "im", cb)).list.get(0).getImContent();
        // as TimHelper logs in and ConversationPresenter sends
        String sig = flow.ok((NetCallback<TimUserSigEntity> cb) -> config.getTimUserSig(driver, "2", "im", cb)).sig;
        // Collects the passenger's incoming texts and also, prefixed with "sent ", the echo of the
        // driver's own message, so each wait below looks for a different entry.
        List<String> received = new CopyOnWriteArrayList<>();
        TIMMessageListener listener = msgs -> {
            for (TIMMessage m : msgs) received.add(((TIMTextElem) m.getElement(0)).getText());
            return false;
        };
        TIMManager.getInstance().addMessageListener(listener);
        // The login result is not checked; the send's onSuccess below is what shows that the chat
        // works.
        TIMManager.getInstance().login(driver, sig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        TIMTextElem text = new TIMTextElem();
        text.setText(reply);
        TIMMessage message = new TIMMessage();
        message.addElement(text);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, passenger).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                received.add("sent " + ((TIMTextElem) sent.getElement(0)).getText());
            }
        });
        FlowSupport.await(() -> received.contains("sent " + reply));

        // The server sends this text to the driver as the passenger, and the listener above picks
        // it up.
        flow.control("im", "text", "我在门口");
        FlowSupport.await(() -> received.contains("我在门口"));
        // the chat list shows the passenger's profile nickname as 尾号XXXX
        String mobile = flow.api.store.order(order).passengerMobile;
        List<String> nick = new CopyOnWriteArrayList<>();
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(passenger), false,
                new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> profiles) {
                        nick.add(profiles.get(0).getNickName());
                    }
                });
        FlowSupport.await(() -> !nick.isEmpty());
        // For an 11-digit mobile, substring(7) leaves the last four digits, and the profile
        // nickname must equal them.
        assertEquals(mobile.substring(7), nick.get(0));
        // Removed so the listener does not outlive the test on the IM manager instance.
        TIMManager.getInstance().removeMessageListener(listener);
    }

    @Test
    public void aFiledViolationIsListedAndAppealed() throws Exception {
        // Files a violation on the server; its content and forfeit are read back as reason and
        // fines.
        flow.control("violation", "content", "违规停车", "forfeit", "200");
        ViolationEntity record = flow.ok((NetCallback<PageResponse<ViolationEntity>> cb) ->
                new VehicleManagerRepository().violation(1, 20, "car", cb)).list.get(0);
        assertEquals("违规停车", record.reason);
        assertEquals(200, record.fines);

        // Appeals with a reason and two empty lists, after which the detail reports the appeal as
        // in progress.
        flow.ok((NetCallback<String> cb) -> flow.orders.getIolationSubmit(record.uuid, "乘客要求临停", Collections.emptyList(),
                Collections.emptyList(), "appeal", cb));
        IolationListEntity appealed = flow.ok((NetCallback<IolationListEntity> cb) -> flow.orders.getIolationDetail(record.uuid, "appeal", cb));
        assertEquals(IolationListEntity.COMPLAINTING, appealed.appealStatus);
    }

    @Test
    public void theHeatMapCountsTheOrdersCalledInEachCell() throws Exception {
        // Calls three orders: two within a thousandth of a degree of each other near 32.06,
        // 118.79, and one well away near 31.95, 118.70.
        pushedOrder("opCode", "2000", "originLat", "32.061", "originLng", "118.791");
        flow.control("push", "opCode", "2000", "originLat", "32.062", "originLng", "118.792");
        flow.control("push", "opCode", "2000", "originLat", "31.95", "originLng", "118.70");
        // The current time formatted as yyyyMMddHHmm, matching the orders that were just called.
        String now = new SimpleDateFormat("yyyyMMddHHmm", Locale.ROOT).format(new Date());
        List<HeatMapEntity> heat = flow.ok((NetCallback<PageResponse<HeatMapEntity>> cb) -> flow.users.reqHeatMapData(now, "heat", cb)).list;
        // The two nearby orders share one cell and the distant one gets its own, giving two cells.
        // The first cell holds both nearby orders, with callLat 32.0615, the midpoint of 32.061
        // and 32.062.
        assertEquals(2, heat.size());
        assertEquals(2, heat.get(0).routeCount, 0);
        assertEquals(32.0615, heat.get(0).callLat, 1e-9);

        List<ScopeListEntity> scopes = flow.ok((NetCallback<List<ScopeListEntity>> cb) -> flow.users.reqScopeListData("heat", "heat", cb));
        // The first corner of the first area in the first scope, expected at 32.06, 118.79.
        ScopeListEntity.ScopeListBean.AreaListBean corner = scopes.get(0).getScopeList().get(0).getAreaList().get(0);
        assertEquals(32.06, corner.getLatitude(), 1e-9);
        assertEquals(118.79, corner.getLongitude(), 1e-9);
    }
}
