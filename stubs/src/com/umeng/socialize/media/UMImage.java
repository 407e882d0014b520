/*
 * Stand-in for the Umeng social SDK (a sign-in and share service that is not rebuilt): an image a share carries.
 */
package com.umeng.socialize.media;

public class UMImage implements UMediaObject {
}
