/*
 * Builds the deposit red-packet rule rows by pairing two string-array resources item by item.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.mapper;

import android.content.Context;

import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.model.RedPacketRulesModel;
import com.welvarix.yahu.R;

import java.util.ArrayList;
import java.util.List;

public class RedPacketRulesMapper {
    public static List<RedPacketRulesModel> buildRules(Context context) {
        List<RedPacketRulesModel> rules = new ArrayList<>();
        String[] totalDeposit = context.getResources().getStringArray(R.array.red_packet_rules_total_deposit_quota);
        String[] grabbedTimes = context.getResources().getStringArray(R.array.red_packet_rules_grabbed_red_packet_times);
        // Arrays of unequal length give an empty list rather than mismatched rows. For example, 5
        // deposit quotas and 4 grab counts give no rules, while 5 and 5 give five rows.
        if (totalDeposit.length == grabbedTimes.length) {
            for (int index = 0; index < totalDeposit.length; ++index) {
                rules.add(new RedPacketRulesModel(totalDeposit[index], grabbedTimes[index]));
            }
        }

        return rules;
    }
}
