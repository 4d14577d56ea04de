package com.torvenix.retro;

import aop.Invoker;

public class SdkInitInvoker implements Invoker {
    /**
     * Casts target to AppApplication, so any other receiver throws ClassCastException; always returns
     * null.
     */
    @Override
    public Object invoke(Object target, Object[] parameters) {
        ((AppApplication) target).initSdk$$833a86c67a28b195ead7a4b730cb6432$$AndroidAOP();
        return null;
    }
}
