/*
 * Holds an order's detail in a flat form and converts it to the app's OrderBean. Up to three
 * intermediate stops are kept in separate first, second and third address, id, status, POI and
 * coordinate fields. parse2OrderBean copies the flat fields, then calls parsePassingPoints to turn
 * the three stop slots into a list and hands that list to the bean. The list lives in a private
 * field that each parse clears and refills. Beans built earlier from the same object therefore see
 * their list contents change.
 */
package com.t3.lib.data.entity;

import android.text.TextUtils;

import com.t3.lib.data.vo.OrderBean;

import java.util.ArrayList;
import java.util.List;

/*
 *类的功能描述：订单详情
 */

public class OrderInfoEntity {

    public String passengerUuid;
    public String actualPasNam;
    public String actualPasFace;

    public String actualPasMob;
    public String nickName;
    public String pasMobile;
    public long arrTimestamp;
    public String route;
    public String originDetailAddress;

    public String originAddress;
    public double originLng;
    public double originLat;
    public String destDetailAddress;
    public String destAddress;

    public double destLng;
    public double destLat;
    public String passengerFace;
    public String orderStatusMsg;
    public int isWork;

    public long endTimestamp;
    public double orderFare;
    public String orderUuid;
    public int orderingDevice;
    public int selectRouteId;

    /**
     * 到达时间
     **/
    public long driArrTime;
    /**
     * 添加的途经点
     **/
    public String firstPointAddress;
    public String firstId;
    //0,已经通过该点，1，未通过该点
    public String firstStatus;
    public String secondPointAddress;
    public String secondId;
    public String secondStatus;
    public String thirdPointAddress;
    public String thirdId;
    public String thirdStatus;

    public String originId;
    public String destId;
    public String originPoiId;
    public String destPoiId;
    public String firstPoiId;
    public String secondPoiId;
    public String thirdPoiId;
    public String groupId;

    public int source;
    public int typeTime;
    public int typeTrip;
    public int typeEnt;
    public int productLine;
    public String wrapName;
    public AircraftBeanEntity aircraftBean;
    public int canReassign;
    public int processStatus;

    public int vehicleLevel;
    public PassengerEntity passengerBean;
    /**
     * Starts at 1 rather than 0, and parse2OrderBean passes this default on unless something
     * assigns the field first.
     */
    public int typeSelf = 1;
    public String actualShowName;
    public String passengerShowName;

    public PointGuideEntity pointGuideInfoResDto;

    /**
     * 超时停顿时长
     **/
    public int limitStopSecond;
    /**
     * 是否开启限时停顿
     **/
    public int limitStopFlag = 2;

    /**
     * onePriceFlag and otherFarePreset are copied into OrderBean, while backHomeFlag is not.
     */
    public boolean onePriceFlag;
    public boolean otherFarePreset;
    public boolean backHomeFlag;

    public int imShow;
    public int thirdFrom;
    public int destStatus;
    public int originStatus;
    public double secondLng;
    public double secondLat;
    public double thirdLng;

    public double thirdLat;
    public double firstLng;
    public double firstLat;

    public int orderStatus;

    /**
     * Creates a fresh OrderBean on every call and copies fields one to one. The passing-point list
     * is rebuilt first and then shared by reference, not copied, and aircraftBean and
     * pointGuideInfoResDto are shared the same way. passengerBean, groupId, originId, destId,
     * originStatus and destStatus are not copied.
     */
    public OrderBean parse2OrderBean() {
        OrderBean orderBean = new OrderBean();
        orderBean.orderUuid = orderUuid;
        orderBean.orderStatus = orderStatus;
        orderBean.actualPasMob = actualPasMob;
        orderBean.actualPasNam = actualPasNam;
        orderBean.actualPasFace = actualPasFace;
        orderBean.nickName = nickName;
        orderBean.pasMobile = pasMobile;
        orderBean.arrTimestamp = arrTimestamp;
        orderBean.route = route;
        orderBean.originDetailAddress = originDetailAddress;
        orderBean.originAddress = originAddress;
        orderBean.originLng = originLng;
        orderBean.originLat = originLat;
        orderBean.destDetailAddress = destDetailAddress;
        orderBean.destAddress = destAddress;
        orderBean.destLng = destLng;
        orderBean.destLat = destLat;
        orderBean.passengerFace = passengerFace;
        orderBean.orderStatusMsg = orderStatusMsg;
        orderBean.isWork = isWork;
        orderBean.endTimestamp = endTimestamp;
        orderBean.orderFare = orderFare;
        orderBean.passengerUuid = passengerUuid;
        orderBean.selectRouteId = selectRouteId;
        // This must run before passingPoints is read on the next line. It throws
        // NumberFormatException if a stop that has an address has a status that is null or not
        // numeric, which aborts the whole conversion.
        parsePassingPoints();
        orderBean.passingPoints = passingPoints;
        orderBean.orderingDevice = orderingDevice;
        orderBean.driArrTime = driArrTime;
        orderBean.originPoiId = originPoiId;
        orderBean.destPoiId = destPoiId;

        orderBean.source = source;
        orderBean.typeTime = typeTime;
        orderBean.typeTrip = typeTrip;
        orderBean.typeEnt = typeEnt;
        orderBean.productLine = productLine;
        orderBean.wrapName = wrapName;
        orderBean.aircraftBean = aircraftBean;
        orderBean.canReassign = canReassign;
        orderBean.processStatus = processStatus;
        orderBean.vehicleLevel = vehicleLevel;
        orderBean.typeSelf = typeSelf;
        orderBean.actualShowName = actualShowName;
        orderBean.passengerShowName = passengerShowName;
        orderBean.limitStopSecond = limitStopSecond;
        orderBean.limitStopFlag = limitStopFlag;
        orderBean.pointGuideInfoResDto = pointGuideInfoResDto;
        orderBean.thirdFrom = thirdFrom;
        orderBean.imShow = imShow;
        orderBean.onePriceFlag = onePriceFlag;
        orderBean.otherFarePreset = otherFarePreset;

        return orderBean;
    }

    /**
     * Created by the first parsePassingPoints call and reused by every later one. It is null until
     * then.
     */
    private List<PassingPointsEntity> passingPoints;

    /**
     * Turns the three flat stop slots into PassingPointsEntity objects in first, second, third
     * order, skipping any slot whose address is null or empty. For example, first "A" with status
     * "0", an empty second and third "C" with status "1" give two entries: A as passed and C as
     * waiting. sort stays 0 on each entry.
     */
    public void parsePassingPoints() {
        // Reusing the same list instead of allocating a new one means every OrderBean holding it
        // sees the refreshed contents.
        if (passingPoints != null) {
            passingPoints.clear();
        } else {
            passingPoints = new ArrayList<>();
        }
        // Filling a temporary list first means that if parseInt throws on a later slot,
        // passingPoints is left empty rather than partly filled.
        List<PassingPointsEntity> pointsEntities = new ArrayList<>();
        if (!TextUtils.isEmpty(firstPointAddress)) {
            // Integer.parseInt throws NumberFormatException when the status string is null or not
            // numeric. The same applies to the second and third slots.
            pointsEntities.add(new PassingPointsEntity(firstLat, firstLng, firstPointAddress, firstId, Integer.parseInt(firstStatus), firstPoiId));
        }
        if (!TextUtils.isEmpty(secondPointAddress)) {
            pointsEntities.add(new PassingPointsEntity(secondLat, secondLng, secondPointAddress, secondId, Integer.parseInt(secondStatus), secondPoiId));
        }
        if (!TextUtils.isEmpty(thirdPointAddress)) {
            pointsEntities.add(new PassingPointsEntity(thirdLat, thirdLng, thirdPointAddress, thirdId, Integer.parseInt(thirdStatus), thirdPoiId));
        }
        passingPoints.addAll(pointsEntities);
    }


}
