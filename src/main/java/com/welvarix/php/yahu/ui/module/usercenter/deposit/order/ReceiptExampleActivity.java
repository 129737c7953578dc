/*
 * Hosts the receipt example fragment, passing it the autowired isReception flag and subType
 * string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvarix.php.yahu.ui.base.BaseActivity;
import com.welvarix.php.yahu.ui.base.BaseFragment;

@Route(path = "/receipt/example")
public class ReceiptExampleActivity extends BaseActivity {

    @Autowired(name = "subType")
    public String subType;

    @Autowired(name = "isReception")
    public boolean reception = true;

    @Override
    public BaseFragment createDefaultFragment() {
        return (BaseFragment) buildPostcard("/receipt/example;Fragment")
                .withBoolean("isReception", reception)
                .withString("subType", subType)
                .navigation();
    }
}
