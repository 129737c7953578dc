/*
 * Declares the one method that injects a CallbackServiceFragment's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.customerservice;

public interface CallbackServiceFragment_GeneratedInjector {
    void injectCallbackServiceFragment(CallbackServiceFragment callbackServiceFragment);
}
