/*
 * Turns each HBConfigBean into a RedPacketModel that keeps its id and title and passes false as
 * the last argument. The subtitle is built from four localized strings, which are read once before
 * the loop. An empty list gives an empty result, and a null list throws NullPointerException
 * during iteration.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.mapper;

import android.content.Context;

import com.welvarix.php.yahu.data.source.entity.dailymission.DepositRedPacketInitInfo;
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.model.RedPacketModel;
import com.welvarix.yahu.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiveRedPacketMapper {
    public static List<RedPacketModel> toRedPacketModels(ArrayList<DepositRedPacketInitInfo.HBConfigBean> data, Context context) {
        List<RedPacketModel> items = new ArrayList<>();
        String deposit = context.getString(R.string.deposit);
        String comma = context.getString(R.string.comma);
        String receive = context.getString(R.string.receive);
        String noOfTimes = context.getString(R.string.number_of_times);
        for (DepositRedPacketInitInfo.HBConfigBean item : data) {
            items.add(new RedPacketModel(
                    item.getId(),
                    item.getTitle(),
                    deposit + item.getLimitStartMoney() + comma + receive + item.getTimes() + noOfTimes,
                    false));
        }
        return items;
    }
}
