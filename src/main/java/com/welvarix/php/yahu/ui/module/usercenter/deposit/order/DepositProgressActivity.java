/*
 * Shows the deposit progress screen by building one of three fragments, chosen by the autowired
 * mole value, and forwarding the other autowired extras to it as postcard arguments. The fields
 * are filled from intent extras by DepositProgressActivity$$ARouter$$Autowired, and
 * createDefaultFragment reads whatever values they hold when it runs.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse;
import com.welvarix.php.yahu.ui.base.BaseFragment;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel;

/**
 * 提交订单界面
 */
@Route(path = "/deposit/progress")
public class DepositProgressActivity extends Hilt_DepositProgressActivity {

    @Autowired(name = "data")
    public SecondLevel secondLevelData;

    /**
     * Null unless the "amount" extra is sent; passed unchanged to the two non-USDT fragments.
     */
    @Autowired(name = "amount")
    public String amount;

    @Autowired(name = "origin")
    public boolean origin;

    @Autowired(name = "order")
    public CurrencyPayUrlResponse payOrder;

    /**
     * Selects the fragment route: 4 or 5, 2, or anything else.
     */
    @Autowired(name = "mole")
    public int moleType;

    @Override
    public BaseFragment createDefaultFragment() {
        if (payOrder == null || payOrder.getType() == null
                || !payOrder.getType().equals("json")) {
            if (payOrder != null) {
                payOrder.getData();
            }
        }
        // mole 4 or 5 opens the USDT order fragment, which gets order, data and mole but not
        // amount or origin.
        if (moleType == 4 || moleType == 5) {
            return (BaseFragment) buildPostcard("/deposit/usdt/order;Fragment")
                    .withSerializable("order", payOrder)
                    .withSerializable("data", secondLevelData)
                    .withInt("mole", moleType)
                    .navigation();
        } else if (moleType == 2) {
            // mole 2 opens the C2C third-party order fragment with data, amount, origin and order.
            return (BaseFragment) buildPostcard("/deposit/c2c/third/order;Fragment")
                    .withSerializable("data", secondLevelData)
                    .withString("amount", amount)
                    .withBoolean("origin", origin)
                    .withSerializable("order", payOrder)
                    .navigation();
        } else {
            // Every other value, including the default 0 when no mole extra was sent, opens the
            // submit third order fragment with the same four arguments as the C2C branch.
            return (BaseFragment) buildPostcard("/deposit/submit/third/order;Fragment")
                    .withSerializable("data", secondLevelData)
                    .withString("amount", amount)
                    .withBoolean("origin", origin)
                    .withSerializable("order", payOrder)
                    .navigation();
        }
    }
}
