package com.renrerix.dafan.sport.adapter;

/**
 * 无意义的类
 */
class EmptyAdapterStub {
}
