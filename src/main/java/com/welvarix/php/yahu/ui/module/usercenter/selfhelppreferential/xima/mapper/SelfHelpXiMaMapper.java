/*
 * Turns a map of per-platform amounts, keyed by platform name, into a list with one display row
 * per entry, in the map's iteration order. A null or empty map gives an empty list.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.mapper;

import android.content.Context;

import com.welvarix.php.yahu.data.source.entity.usercenter.OnekeyXimaResponse;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.model.XiMaSingleViewModel;
import com.welvarix.yahu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelfHelpXiMaMapper {

    public static List<XiMaSingleViewModel> toViewModels(Map<String, OnekeyXimaResponse.XimaPlatform> ximaPlatformMap, Context context) {
        List<XiMaSingleViewModel> viewModels = new ArrayList<>();
        if (ximaPlatformMap == null || ximaPlatformMap.isEmpty()) {
            return viewModels;
        }
        String rmb = context.getString(R.string.rmb_symbol);
        // Each key is uppercased for the row label, so "ag" becomes "AG".
        for (Map.Entry<String, OnekeyXimaResponse.XimaPlatform> entry : ximaPlatformMap.entrySet()) {
            String platform = entry.getKey();
            OnekeyXimaResponse.XimaPlatform ximaPlatform = entry.getValue();
            float ximaAmount = ximaPlatform.getXimaAmount();
            float validAmount = ximaPlatform.getValidAmount();
            float totalValidAmount = ximaPlatform.getTotalValidAmount();
            // The constructor takes platform, return amount, bet and day total in that order. So
            // the xima amount lands in unsettledReturnAmount, the valid amount in unsettledBet and
            // the total valid amount in totalBettingOnTheDay.
            XiMaSingleViewModel viewModel = new XiMaSingleViewModel(
                    platform.toUpperCase(),
                    ximaAmount,
                    validAmount,
                    totalValidAmount
            );
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
