/*
 * Exposes one static integer XML resource identifier; the class cannot be instantiated.
 */
package com.pelvezo.umeng;

/** @noinspection all*/
public final class R$xml {
    private R$xml() {
    }

    public static int network_security_config = 2132017153;
}
