package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity;

/**
 * Must name the view model class exactly, or its binding isn't found.
 */
public final class AccountSecurityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name of the view model, used as its map key.
  public static String className = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity.AccountSecurityViewModel";
}
