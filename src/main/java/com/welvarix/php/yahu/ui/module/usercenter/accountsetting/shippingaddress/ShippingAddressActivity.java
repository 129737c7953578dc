/*
 * Registered under the ARouter path /shipping/address. getRouterPath returns that path with a
 * ;Fragment suffix added.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/shipping/address")
public class ShippingAddressActivity extends Hilt_ShippingAddressActivity {

  @Override
  public String getRouterPath() {
    return "/shipping/address;Fragment";
  }
}
