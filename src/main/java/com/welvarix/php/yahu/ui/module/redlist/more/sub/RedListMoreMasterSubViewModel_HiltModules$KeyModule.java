/*
 * provide returns a constant true and takes no arguments.
 */
package com.welvarix.php.yahu.ui.module.redlist.more.sub;

public final class RedListMoreMasterSubViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
