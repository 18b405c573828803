/*
 * Pairs a product line number with a boolean cancel flag.
 */
package com.t3.lib.data.entity;

public class CancelOrderFlagEntity {

    /**
     * productLine : 1
     * cancelFlag : true
     */

    public int productLine;
    public boolean cancelFlag;
}
