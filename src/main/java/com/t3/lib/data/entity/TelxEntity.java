/*
 * Wraps a single string value in the telX field.
 */
package com.t3.lib.data.entity;

public class TelxEntity {

    public String telX;

}
