/*
 * Empty holder stored by DietMenuAdapter as the view tag of each new diet-menu cell.
 */
package com.renrerix.dafan.diet.adapter;

class DietMenuViewHolder {
}
