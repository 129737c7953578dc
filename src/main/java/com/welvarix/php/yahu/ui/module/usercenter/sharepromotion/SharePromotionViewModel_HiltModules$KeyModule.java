/*
 * Holds a static provider whose result is always true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion;

public final class SharePromotionViewModel_HiltModules$KeyModule {

  public static boolean provide() {
    return true;
  }
}
