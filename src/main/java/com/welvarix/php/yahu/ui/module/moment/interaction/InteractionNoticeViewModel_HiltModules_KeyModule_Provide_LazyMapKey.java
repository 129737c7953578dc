/*
 * Holds the InteractionNoticeViewModel fully qualified class name as a public, non-final static
 * string.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction;

public final class InteractionNoticeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.moment.interaction.InteractionNoticeViewModel";
}
