/*
 * Returns true and holds no other members.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders;

public final class RedListPushOrderViewModel_HiltModules$KeyModule {
   public static boolean provide() {
      return true;
   }
}
