/*
 * Holds UnBindCardViewModel's fully qualified class name, used as its key-module map key text.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard;

public final class UnBindCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard.UnBindCardViewModel";
}
