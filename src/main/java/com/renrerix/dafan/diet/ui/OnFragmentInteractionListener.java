/*
 * Empty interface; CookingSkillActivity implements it along with an empty onFragmentInteraction
 * method.
 */
package com.renrerix.dafan.diet.ui;

public interface OnFragmentInteractionListener {
}
