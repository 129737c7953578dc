/*
 * isEnabled always returns true; the class holds no state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.detail;

public final class ObjectGiftDetailViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
   return true; }


}
