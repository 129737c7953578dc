/*
 * provide takes no input and always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message.inbox;

public final class MessageInboxViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
