/*
 * Stores the add-or-modify ViewModel's fully qualified class name in a public static field.
 * Because the field is not final, the name is kept as a runtime string rather than a constant.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify;

@SuppressWarnings("unused")
public final class ShippingAddressAddOrModifyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify.ShippingAddressAddOrModifyViewModel";
}
