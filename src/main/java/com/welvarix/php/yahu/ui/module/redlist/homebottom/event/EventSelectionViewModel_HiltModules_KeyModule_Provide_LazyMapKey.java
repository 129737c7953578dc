/*
 * Holds the fully qualified EventSelectionViewModel class name in one public static string field.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.event;

public final class EventSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.redlist.homebottom.event.EventSelectionViewModel";
}
