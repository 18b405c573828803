/*
 * Holds a single notification string, null unless set.
 */
package com.t3.lib.data.entity;

public class HomeSignEntity {
    public String notification;
}
