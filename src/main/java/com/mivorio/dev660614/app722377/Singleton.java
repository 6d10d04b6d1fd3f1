/*
 * Keeps a single instance, created only when InstanceHolder is first initialized; the private
 * constructor stops other code from creating more.
 */
package com.mivorio.dev660614.app722377;

public final class Singleton {
    private Singleton() { }

    static final class InstanceHolder {
        public static final Singleton INSTANCE = new Singleton();
    }
}
