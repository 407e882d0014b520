/*
 * Stand-in for the Renren SDK (a sign-in service that is not rebuilt): the token a login gives.
 */
package com.renn.rennsdk;

public class AccessToken {
    public String accessToken;
    public String refreshToken;
    public long expiresIn;
}
