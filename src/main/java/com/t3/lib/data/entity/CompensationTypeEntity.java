/*
 * Two-level list of compensation categories as parsed from a response: each top-level category has
 * a uuid, a name, a recoup duration and a list of sub-categories. Sub-categories use the nested
 * SecondOutageCategoriesBean, which has the same four fields except that its own child field is
 * untyped, so the tree is modelled only two levels deep. All members are plain getters and setters
 * with no checks, and a missing list stays null rather than empty.
 */
package com.t3.lib.data.entity;

import java.util.List;

public class CompensationTypeEntity {

    /**
     * compensationTypeUuid : 1
     * compensationTypeName : 因故取消
     * recoupDuration : null
     * secondOutageCategories : [{"compensationTypeUuid":"101","compensationTypeName":"其他","recoupDuration":0,"secondOutageCategories":null},{"compensationTypeUuid":"102","compensationTypeName":"司机路途遇堵","recoupDuration":0,"secondOutageCategories":null},{"compensationTypeUuid":"103","compensationTypeName":"飞机延误或晚点","recoupDuration":0,"secondOutageCategories":null},{"compensationTypeUuid":"104","compensationTypeName":"乘客变更行程","recoupDuration":0,"secondOutageCategories":null},{"compensationTypeUuid":"106","compensationTypeName":"因天气、路况等异常,未及时赶到上车点","recoupDuration":0,"secondOutageCategories":null}]
     */

    private String compensationTypeUuid;
    private String compensationTypeName;
    /**
     * Typed as Object because the sample payload above sends null here; reading it as a number
     * needs a runtime type check and a cast.
     */
    private Object recoupDuration;
    private List<SecondOutageCategoriesBean> secondOutageCategories;

    public String getCompensationTypeUuid() {
        return compensationTypeUuid;
    }

    public void setCompensationTypeUuid(String compensationTypeUuid) {
        this.compensationTypeUuid = compensationTypeUuid;
    }

    public String getCompensationTypeName() {
        return compensationTypeName;
    }

    public void setCompensationTypeName(String compensationTypeName) {
        this.compensationTypeName = compensationTypeName;
    }

    public Object getRecoupDuration() {
        return recoupDuration;
    }

    public void setRecoupDuration(Object recoupDuration) {
        this.recoupDuration = recoupDuration;
    }

    /**
     * Returns the stored list itself, so changes made through it change this entity.
     */
    public List<SecondOutageCategoriesBean> getSecondOutageCategories() {
        return secondOutageCategories;
    }

    public void setSecondOutageCategories(List<SecondOutageCategoriesBean> secondOutageCategories) {
        this.secondOutageCategories = secondOutageCategories;
    }

    /**
     * Second-level entry; unlike the parent, its recoupDuration is an int, which the sample gives
     * as 0.
     */
    public static class SecondOutageCategoriesBean {
        /**
         * compensationTypeUuid : 101
         * compensationTypeName : 其他
         * recoupDuration : 0
         * secondOutageCategories : null
         */

        private String compensationTypeUuid;
        private String compensationTypeName;
        private int recoupDuration;
        /**
         * Typed as Object and null in the sample, so any third level is not mapped into beans.
         */
        private Object secondOutageCategories;

        public String getCompensationTypeUuid() {
            return compensationTypeUuid;
        }

        public void setCompensationTypeUuid(String compensationTypeUuid) {
            this.compensationTypeUuid = compensationTypeUuid;
        }

        public String getCompensationTypeName() {
            return compensationTypeName;
        }

        public void setCompensationTypeName(String compensationTypeName) {
            this.compensationTypeName = compensationTypeName;
        }

        public int getRecoupDuration() {
            return recoupDuration;
        }

        public void setRecoupDuration(int recoupDuration) {
            this.recoupDuration = recoupDuration;
        }

        public Object getSecondOutageCategories() {
            return secondOutageCategories;
        }

        public void setSecondOutageCategories(Object secondOutageCategories) {
            this.secondOutageCategories = secondOutageCategories;
        }
    }
}
