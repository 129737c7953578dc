/*
 * Activity registered with ARouter at /redPacket/rules; its router path adds a ;Fragment suffix to
 * that route.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 充值红包规则
 *
 */
@Route(path = "/redPacket/rules")
public class RedPacketRulesActivity extends Hilt_RedPacketRulesActivity {

    @Override
    public String getRouterPath() {
        return "/redPacket/rules;Fragment";
    }
}
