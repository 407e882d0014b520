package com.renrerix.dafan.mall.order;

import com.alipay.sdk.app.PayTask;

import java.lang.reflect.Field;

/** Sets the billing stand-in's paid switch, which no code of the app can reach. */
final class Payments {

    private Payments() {
    }

    static void setPaid(boolean paid) {
        try {
            Field field = PayTask.class.getDeclaredField("paid");
            field.setAccessible(true);
            field.setBoolean(null, paid);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
