/*
 * Serializable holder for one int drinking-control flag.
 */
package com.t3.lib.data.entity;

import java.io.Serializable;

public class DrinkEntity implements Serializable {
    /**
     * 0 管制 1 不管制
     */
    public int drinkFlag;
}
