/*
 * Holds a single url string and nothing else.
 */
package com.t3.lib.data.entity;

public class RenewEntity {
    public String url;
}
