/*
 * A nested holder with getters and setters only: a list of polygons, each holding its list of
 * corners.
 */
package com.t3.lib.data.entity;

import java.util.List;

/**
 * The areas drawn on the heat map: each ScopeListBean is one polygon, its AreaListBeans the
 * corners in order.
 */
public class ScopeListEntity {
    private List<ScopeListBean> scopeList;

    public List<ScopeListBean> getScopeList() {
        return scopeList;
    }

    public void setScopeList(List<ScopeListBean> scopeList) {
        this.scopeList = scopeList;
    }

    /**
     * Its corners keep the order given, and that order decides how the outline is drawn; nothing
     * here checks their count or closes the ring.
     */
    public static class ScopeListBean {
        private List<AreaListBean> areaList;

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaListBean> areaList) {
            this.areaList = areaList;
        }

        public static class AreaListBean {
            /**
             * Doubles that default to 0.0 when a corner lacks them.
             */
            private double latitude;
            private double longitude;

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }
        }
    }
}
