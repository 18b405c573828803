/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.t3.lib.data.entity;

public class VulnerableEntity {

}
