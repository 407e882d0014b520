/*
 * Stand-in for the Umeng social SDK (a sign-in and share service that is not rebuilt): a platform entry of the share board.
 */
package com.umeng.socialize.bean;

public class CustomPlatform {
}
