/*
 * Carries a single int result code.
 */
package com.t3.lib.data.entity;

public class VerifiedResultEntity {

    /**
     * code : -1
     */

    public int code;

}
