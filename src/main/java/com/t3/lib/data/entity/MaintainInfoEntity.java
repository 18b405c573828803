package com.t3.lib.data.entity;

/**
 * The newest maintenance (category 1) or repair (category 6) order of the driver's car, or, for
 * other categories, only the name of a service. type is the order status, with the codes of
 * MaintenanceEntity.
 */
public class MaintainInfoEntity {
    private int category;
    private String name;
    private int type;
    private String orderNum;
    private String msg;
    private boolean noMaintaining;
    private String subscribOutShopTime;
    private LastInfoMaintainVo lastInfoMaintainVo;

    /**
     * The state the home card shows for an order status: 2 new order to book (waiting for an
     * appointment), 3 booked (waiting to enter the shop), 4 in the shop, 5 waiting to leave, 1
     * done; -1 for any other status.
     */
    public int getTypeName(int type) {
        switch (type) {
            case MaintenanceEntity.WAIT_APPOINT:
                return 2;
            case MaintenanceEntity.WAIT_ENTER:
            case MaintenanceEntity.NEED_CONFIRM_ENTER:
                return 3;
            case MaintenanceEntity.ENTER_CONFIRMED:
            case MaintenanceEntity.UNDER_MAINTENANCE:
                return 4;
            case MaintenanceEntity.WAIT_OUT:
                return 5;
            case MaintenanceEntity.COMPLETE_MAINTENANCE:
                return 1;
            default:
                return -1;
        }
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isNoMaintaining() {
        return noMaintaining;
    }

    public void setNoMaintaining(boolean noMaintaining) {
        this.noMaintaining = noMaintaining;
    }

    public String getSubscribOutShopTime() {
        return subscribOutShopTime;
    }

    public void setSubscribOutShopTime(String subscribOutShopTime) {
        this.subscribOutShopTime = subscribOutShopTime;
    }

    public LastInfoMaintainVo getLastInfoMaintainVo() {
        return lastInfoMaintainVo;
    }

    public void setLastInfoMaintainVo(LastInfoMaintainVo lastInfoMaintainVo) {
        this.lastInfoMaintainVo = lastInfoMaintainVo;
    }

    /** When and where the last order was done. */
    public static class LastInfoMaintainVo {
        private String maintainTime;
        private String storeName;

        public String getMaintainTime() {
            return maintainTime;
        }

        public void setMaintainTime(String maintainTime) {
            this.maintainTime = maintainTime;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
