/*
 * Activity reached through ARouter at /shipping/address/addOrModify. It gets its injection from
 * the Hilt base class and reports a router path ending in ;Fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/shipping/address/addOrModify")
public class ShippingAddressAddOrModifyActivity extends Hilt_ShippingAddressAddOrModifyActivity {
    @Override
    public String getRouterPath() {
        return "/shipping/address/addOrModify;Fragment";
    }
}
