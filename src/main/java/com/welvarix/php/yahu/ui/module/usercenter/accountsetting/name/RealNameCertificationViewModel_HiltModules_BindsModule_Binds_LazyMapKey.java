/*
 * Stores the fully qualified RealNameCertificationViewModel class name as a lazy map key for the
 * binds module.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name;

public final class RealNameCertificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name.RealNameCertificationViewModel";
}
