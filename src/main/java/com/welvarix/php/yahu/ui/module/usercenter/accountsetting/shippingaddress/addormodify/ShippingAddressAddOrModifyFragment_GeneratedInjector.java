/*
 * Injector interface through which the component injects members into the add-or-modify fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify;

public interface ShippingAddressAddOrModifyFragment_GeneratedInjector {
  void injectFragment(ShippingAddressAddOrModifyFragment fragment);
}
