/*
 * Stand-in for the Baidu map SDK's base of overlay options (device-side SDK, not to be had here).
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
