package com.renrerix.dafan.usercenter.ui;

/**
 * The screen a coin animation plays on.
 */
interface RewardHost {
}
