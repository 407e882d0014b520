/*
 * Receives the status field of each parsed CookieJsonRequest reply during the parse step, before
 * the reply is delivered.
 */
package com.renrerix.dafan.network;

public interface StatusCallback {
    public void onStatus(String status);
}
