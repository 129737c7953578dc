/*
 * Key entry for the ViewModel map; provide() returns true without condition.
 */
package com.welvarix.php.yahu.ui.module.moment.information.status;

public final class MomentDynamicStatusViewModel_HiltModules$KeyModule {
  public static boolean provide() {
     return true;
  }
}
