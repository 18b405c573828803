/*
 * Holds a single isShow flag, false unless set.
 */
package com.t3.lib.data.entity;

public class HomeSalaryEntity {
    public boolean isShow;
}
