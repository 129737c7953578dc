/*
 * Holds the same static class-name string as the binds-module key, here for the key module's
 * provide.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message.inbox;

public final class MessageInboxViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.message.inbox.MessageInboxViewModel";
}
