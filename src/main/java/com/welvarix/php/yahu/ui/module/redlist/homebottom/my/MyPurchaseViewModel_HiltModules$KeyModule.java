/*
 * Holds a single static method that always returns true.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.my;

public final class MyPurchaseViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
