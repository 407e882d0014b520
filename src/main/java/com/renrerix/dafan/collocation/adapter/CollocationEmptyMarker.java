/*
 * Declares an empty package-private class that holds no state and no behaviour.
 */
package com.renrerix.dafan.collocation.adapter;

class CollocationEmptyMarker {
}
