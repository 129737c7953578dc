/*
 * Declares the native method that NativeLoader.getNetworkStack wraps; it has no Java body.
 */
package com.alibaba.pdns.jni;

public final class Jni_2 {

    public static native int getNetworkStack();
}
