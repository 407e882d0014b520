/*
 * Declares a public class with no fields or methods and no state.
 */
package com.renrerix.dafan.bean;

public class CalorieRecord {
}
