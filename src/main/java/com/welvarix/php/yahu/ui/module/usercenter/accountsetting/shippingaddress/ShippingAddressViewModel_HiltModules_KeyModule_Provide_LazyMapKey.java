/*
 * Holds the fully qualified ShippingAddressViewModel class name as the key module's string key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress;

public final class ShippingAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressViewModel";
}
