/*
 * Stand-in for the Umeng social SDK (a sign-in and share service that is not rebuilt): the error an authorisation reports.
 */
package com.umeng.socialize.exception;

public class SocializeException extends Exception {

    public SocializeException(String message) {
        super(message);
    }
}
