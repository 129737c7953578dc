/*
 * Picks the fragment this activity shows from the routed mode value. It builds a route to one of
 * three fragment paths and passes along only the extras that path reads.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvarix.php.yahu.ui.base.BaseFragment;

import kotlin.Pair;

@Route(path = "/player/add/bankCard")
public class AddBankMainActivity extends Hilt_AddBankMainActivity {

    // 2钱包 3绑支付宝
    @Autowired
    public int mode;

    @Autowired(name = "withdrawalType")
    public int withdrawalType;

    @Autowired(name = "alipayPair")
    public Pair<String, String> alipayPair;

    @Override
    public BaseFragment createDefaultFragment() {
        // Mode 6 falls through to the case 2 branch, so both modes open the wallet fragment with
        // the routed withdrawal type.
        switch (mode) {
            case 2://钱包
            case 6:
                return (BaseFragment) buildPostcard("/player/addWallet;Fragment")
                        .withInt("withdrawalType", withdrawalType)
                        .navigation();
            default:
                // These six modes share the e-wallet fragment, which receives the raw mode so it
                // can tell them apart.
                if (mode == 4 || mode == 9 || mode == 10 || mode == 8 || mode == 5 || mode == 7)
                    return (BaseFragment) buildPostcard("/player/addEBPay;Fragment")
                            .withInt("mode", mode)
                            .navigation();
                // Any other mode, such as 0 (the field's initial value), opens the bank card
                // fragment. isBindAliPay is true only for mode 3.
                return (BaseFragment) buildPostcard("/player/add/bankCard;Fragment")
                        .withBoolean("isBindAliPay", mode == 3)
                        .withSerializable("alipayPair", alipayPair)
                        .navigation();
        }
    }
}
