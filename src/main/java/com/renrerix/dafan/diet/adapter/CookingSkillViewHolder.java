/*
 * Empty holder that DietCookingSkillAdapter attaches to each newly inflated cooking-skill cell as
 * its view tag.
 */
package com.renrerix.dafan.diet.adapter;

class CookingSkillViewHolder {
}
