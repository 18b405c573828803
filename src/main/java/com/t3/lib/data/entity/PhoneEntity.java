/*
 * Wraps a single phone number string.
 */
package com.t3.lib.data.entity;

/*
 *类的功能描述：手机号
 */

public class PhoneEntity {

    public String phone;
}
