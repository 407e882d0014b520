/*
 * Declares an empty package-private class with no members.
 */
package com.renrerix.dafan.mall.adapter;

class PlaceholderFive {
}
