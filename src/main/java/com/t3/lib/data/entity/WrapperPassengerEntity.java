/*
 * Wraps a single PassengerEntity in the passenger field.
 */
package com.t3.lib.data.entity;

public class WrapperPassengerEntity {

    public PassengerEntity passenger;

}
