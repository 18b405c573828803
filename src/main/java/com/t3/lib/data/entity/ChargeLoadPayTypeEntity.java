/*
 * Holds a money amount kept as a String, not a number.
 */
package com.t3.lib.data.entity;

public class ChargeLoadPayTypeEntity {

    /**
     * money : 290.56
     */

    public String money;

}
