/*
 * Holds a single static method that always returns true.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.event;

public final class EventSelectionViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
