/*
 * Carries one accident report: order numbers, timing, address, vehicle and driver identifiers, an
 * attached PDF and media, and lists of vehicle and personal injuries. Every private field has a
 * plain getter and setter that move values in and out unchanged. The one derived value is
 * getAccidentTypeName, which maps accidentType 1 or 2 to a label through the AccidentTypeName
 * array and returns an empty string otherwise. Per-part damage detail arrives as
 * RehicleInjuredEntity items, and tax data as VehicleTaxVoList items.
 */
package com.t3.lib.data.entity;

import java.util.List;

public class ReportAccidentEntity {

    /**
     * orderNum : 16528024437073
     * reportTime :
     * accidentAddress :
     * accidentTime : 1477480754000
     * accidentType : 1
     * vin : 2155_2619497060
     * requireOrderNum :  1452849408220630123
     * isMoved : 1
     * orderState : 1
     * cityCode : 0755
     * driverUuid : 0f82f5c60c964d0396ecf788b4d13371
     * elecInsurePdf : upload/elecInsurePdf/20161028200234b7fb17f425-580f-42b4-af8a-02380913e10c.pdf
     * attachmentUrlUuid : 2100
     */

    private String orderNum;
    private String reportTime;
    private String accidentAddress;
    /**
     * Kept as text; no parsing or formatting of the time happens in this class.
     */
    private String accidentTime;
    /**
     * Must be 1 or 2 for getAccidentTypeName to yield a label. The int default 0 yields an empty
     * string.
     */
    private int accidentType;
    private String vin;
    private String requireOrderNum;
    /**
     * An int rather than a boolean, stored as given with no range check.
     */
    private int isMoved;
    private int orderState;
    private String cityCode;
    private String driverUuid;
    private String plateNum;
    private String elecInsurePdf;
    private String attachmentUrlUuid;
    /**
     * Structured per-part damage records, separate from the plain string list vehicleInjured
     * further down.
     */
    private List<RehicleInjuredEntity> vehicleInjuredList;
    private List<VehicleTaxVoList> vehicleTaxVoList;
    /**
     * Labels indexed by accidentType minus one: index 0 serves type 1 and index 1 serves type 2.
     * It is package-private with no accessor and is read by getAccidentTypeName.
     */
    String[] AccidentTypeName = new String[]{"单方", "多方"};

    /**
     * All list fields stay null until set, and their getters return the stored list itself rather
     * than a copy.
     */
    private List<String> photoUrls;
    private List<String> accidentVideoList;


    private List<String> vehicleInjured;
    private List<String> personInjured;
    private List<String> personInjuredNameList;//手写名称集合

    public String getAccidentAddress() {
        return accidentAddress;
    }

    public void setAccidentAddress(String accidentAddress) {
        this.accidentAddress = accidentAddress;
    }

    public String getAccidentTime() {
        return accidentTime;
    }

    public void setAccidentTime(String accidentTime) {
        this.accidentTime = accidentTime;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public int getIsMoved() {
        return isMoved;
    }

    public void setIsMoved(int isMoved) {
        this.isMoved = isMoved;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public List<String> getVehicleInjured() {
        return vehicleInjured;
    }

    public void setVehicleInjured(List<String> vehicleInjured) {
        this.vehicleInjured = vehicleInjured;
    }

    public List<String> getPersonInjured() {
        return personInjured;
    }

    public void setPersonInjured(List<String> personInjured) {
        this.personInjured = personInjured;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getRequireOrderNum() {
        return requireOrderNum;
    }

    public void setRequireOrderNum(String requireOrderNum) {
        this.requireOrderNum = requireOrderNum;
    }

    public int getAccidentType() {
        return accidentType;
    }

    public void setAccidentType(int accidentType) {
        this.accidentType = accidentType;
    }

    public List<String> getPersonInjuredNameList() {
        return personInjuredNameList;
    }

    public void setPersonInjuredNameList(List<String> personInjuredNameList) {
        this.personInjuredNameList = personInjuredNameList;
    }

    /**
     * Checks the bounds of accidentType before indexing, so values such as 0, 3 or -1 return an
     * empty string instead of throwing ArrayIndexOutOfBoundsException. Example: accidentType 2
     * passes the check, gives index 2 - 1 = 1 and returns "多方"; accidentType 1 gives index 0 and
     * returns "单方".
     */
    public String getAccidentTypeName() {
        if (getAccidentType() < 1 || getAccidentType() > 2) {
            return "";
        } else {
            return AccidentTypeName[getAccidentType() - 1];
        }
    }

    public List<String> getAccidentVideoList() {
        return accidentVideoList;
    }

    public void setAccidentVideoList(List<String> accidentVideoList) {
        this.accidentVideoList = accidentVideoList;
    }

    public String getAttachmentUrlUuid() {
        return attachmentUrlUuid;
    }

    public void setAttachmentUrlUuid(String attachmentUrlUuid) {
        this.attachmentUrlUuid = attachmentUrlUuid;
    }

    public String getElecInsurePdf() {
        return elecInsurePdf;
    }

    public void setElecInsurePdf(String elecInsurePdf) {
        this.elecInsurePdf = elecInsurePdf;
    }

    /**
     * Returns null when no structured damage list was set, so callers that iterate it need a null
     * check first.
     */
    public List<RehicleInjuredEntity> getVehicleInjuredList() {
        return vehicleInjuredList;
    }

    public void setVehicleInjuredList(List<RehicleInjuredEntity> vehicleInjuredList) {
        this.vehicleInjuredList = vehicleInjuredList;
    }

    public List<VehicleTaxVoList> getVehicleTaxVoList() {
        return vehicleTaxVoList;
    }

    public void setVehicleTaxVoList(List<VehicleTaxVoList> vehicleTaxVoList) {
        this.vehicleTaxVoList = vehicleTaxVoList;
    }


}
