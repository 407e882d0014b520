/*
 * Empty row holder that MallMessgeAdapter stores on each message row's tag.
 */
package com.renrerix.dafan.mall.adapter;

class MessageHolder {
}
