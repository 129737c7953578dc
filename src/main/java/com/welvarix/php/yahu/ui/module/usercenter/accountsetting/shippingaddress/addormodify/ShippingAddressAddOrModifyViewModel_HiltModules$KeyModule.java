/*
 * Holds one static provide method that takes no input and always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify;

public final class ShippingAddressAddOrModifyViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
