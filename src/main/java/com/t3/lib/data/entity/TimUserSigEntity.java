/*
 * Wraps one signature string carried in the sig field.
 */
package com.t3.lib.data.entity;

public class TimUserSigEntity {

    /**
     * sig : USER_SIG_PLACEHOLDER
     * */
    public String sig;

}
