/*
 * Type the Hilt component is cast to for injecting ShippingAddressActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress;

public interface ShippingAddressActivity_GeneratedInjector {
  void injectShippingAddressActivity(ShippingAddressActivity shippingAddressActivity);
}
