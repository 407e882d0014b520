/*
 * Stand-in for the Umeng social SDK (a sign-in and share service that is not rebuilt): the shared entity a post is about.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
