/*
 * Declares no fields or methods, so it carries no data.
 */
package com.t3.lib.data.entity;

public class IolationDetailEntity {
}
