/*
 * Single-method interface that judges a Throwable and answers with a boolean.
 */
package com.welvarix.sport.sdk.core.network.utils.rx;

public interface RetryChecker {

    boolean verify(Throwable throwable);

}
