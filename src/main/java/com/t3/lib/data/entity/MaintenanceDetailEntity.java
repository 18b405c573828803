package com.t3.lib.data.entity;

/**
 * The voucher of one maintenance order: the order as listed (MaintenanceEntity) with the car, the
 * hours, the cost and the projects and parts done.
 */
public class MaintenanceDetailEntity extends MaintenanceEntity {
    private String plateNum;
    private String workingHours;
    private String totalCost;
    private String[] projectList;
    private String[] partsList;

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String[] getProjectList() {
        return projectList;
    }

    public void setProjectList(String[] projectList) {
        this.projectList = projectList;
    }

    public String[] getPartsList() {
        return partsList;
    }

    public void setPartsList(String[] partsList) {
        this.partsList = partsList;
    }
}
