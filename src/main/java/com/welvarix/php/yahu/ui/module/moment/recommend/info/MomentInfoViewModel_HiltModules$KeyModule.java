/*
 * provide() has no inputs and always returns true.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.info;

public final class MomentInfoViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
