/*
 * Pairs an imageCode string with a random string, both public fields.
 */
package com.t3.lib.data.entity;

public class BitmapVerifyCodeEntity {

    public String imageCode;
    public String random;

}
