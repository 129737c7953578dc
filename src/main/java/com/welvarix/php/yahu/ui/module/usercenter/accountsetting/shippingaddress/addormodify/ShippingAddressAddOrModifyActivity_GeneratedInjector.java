/*
 * Injector interface through which the component injects members into the add-or-modify activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify;

public interface ShippingAddressAddOrModifyActivity_GeneratedInjector {
  void injectActivity(ShippingAddressAddOrModifyActivity activity);
}
