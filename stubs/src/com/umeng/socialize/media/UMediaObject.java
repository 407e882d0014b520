/*
 * Stand-in for the Umeng social SDK (a sign-in and share service that is not rebuilt): a media item a share carries.
 */
package com.umeng.socialize.media;

public interface UMediaObject {
}
