/*
 * Exposes a static provide() that returns true on every call.
 */
package com.welvarix.php.yahu.ui.module.usercenter.dialog;

public final class DigitalVerifyCodeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
