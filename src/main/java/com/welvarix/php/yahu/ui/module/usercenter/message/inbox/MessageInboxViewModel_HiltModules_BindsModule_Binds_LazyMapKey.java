/*
 * Holds MessageInboxViewModel's fully qualified class name as a static string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message.inbox;

public final class MessageInboxViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.message.inbox.MessageInboxViewModel";
}
