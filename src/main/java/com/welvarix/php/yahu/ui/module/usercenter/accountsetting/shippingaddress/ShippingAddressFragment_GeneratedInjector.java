/*
 * Cast target for the Hilt component when injecting ShippingAddressFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress;

public interface ShippingAddressFragment_GeneratedInjector {
  void injectShippingAddressFragment(ShippingAddressFragment fragment);
}
