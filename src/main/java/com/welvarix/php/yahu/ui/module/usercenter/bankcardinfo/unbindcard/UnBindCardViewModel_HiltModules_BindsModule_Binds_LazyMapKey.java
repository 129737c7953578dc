/*
 * Holds UnBindCardViewModel's fully qualified class name, used as its binding's map key text.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard;

public final class UnBindCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard.UnBindCardViewModel";
}
