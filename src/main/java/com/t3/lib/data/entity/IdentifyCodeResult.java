/*
 * Holds the systemId string returned for an identify-code request.
 */
package com.t3.lib.data.entity;

public class IdentifyCodeResult {
    public String systemId;
}
