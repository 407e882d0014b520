package com.renrerix.dafan.mall;

/**
 * The final states of an order as the backend names them in "orderfinalStatus".
 */
public enum OrderStatus {
    isWaitPayment, isWaitShippingStatus, isPutShippingStatus, isPutShippingEvaluate, isFinalFinish,
    isFinalCancel, isFinalExpired, isRefunded, isReturned
}
