package com.renrerix.dafan.sport.adapter;

/**
 * 计划holder
 */
class PlanHolder {
}
