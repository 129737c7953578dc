/*
 * Keeps BonusTransferOutViewModel's fully qualified class name as text in a mutable static field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout;

public final class BonusTransferOutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.BonusTransferOutViewModel";
}
