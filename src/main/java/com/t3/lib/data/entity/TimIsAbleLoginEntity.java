/*
 * Wraps one boolean result read from the field named bool.
 */
package com.t3.lib.data.entity;

public class TimIsAbleLoginEntity {

    /**
     * bool : true
     * */
    public boolean bool;

}
