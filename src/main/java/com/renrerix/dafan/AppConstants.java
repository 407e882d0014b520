/*
 * Declares an empty final class that holds no constants or methods.
 */
package com.renrerix.dafan;

public final class AppConstants {
}
