/*
 * Holds an access token and a refresh token as public strings.
 */
package com.t3.lib.data;

public class TokenEntity {
    public String accessToken;
    public String refreshToken;
}
