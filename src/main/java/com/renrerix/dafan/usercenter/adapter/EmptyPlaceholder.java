/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.renrerix.dafan.usercenter.adapter;

class EmptyPlaceholder {
}
