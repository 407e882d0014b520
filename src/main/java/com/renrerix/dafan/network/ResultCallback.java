/*
 * Receives the outcome of a login attempt from LoginManager and its listeners as a status string,
 * either login_success or error.
 */
package com.renrerix.dafan.network;

public interface ResultCallback {
	
	// login_success, error
	public void onStatus(String status);

}
