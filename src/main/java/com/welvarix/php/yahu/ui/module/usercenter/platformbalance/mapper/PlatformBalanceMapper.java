/*
 * Flattens wallet categories into the single list the platform balance adapter shows. Each
 * category after the first becomes a title item followed by one new item per wallet, carrying only
 * the wallet's name and platform code. Wallets under a category whose name contains "优惠" are
 * flagged as bonus platforms, so they get the bonus row layout.
 */
package com.welvarix.php.yahu.ui.module.usercenter.platformbalance.mapper;

import android.content.Context;

import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo;
import com.welvarix.php.yahu.data.source.entity.transfer.GameWalletCategory;

import java.util.ArrayList;
import java.util.List;

public class PlatformBalanceMapper {

    public static List<GamePlatBalanceInfo> mapCategories(ArrayList<GameWalletCategory> categories, Context context) {
        // Null or empty input returns null rather than an empty list, so the result needs a null
        // check.
        if (categories == null || categories.isEmpty()) {
            return null;
        }
        List<GamePlatBalanceInfo> result = new ArrayList<>();

        for (int i = 0; i < categories.size(); i++) {
            // The first category is skipped.
            if (i != 0) {
                GameWalletCategory categoryItem = categories.get(i);
                String categoryName = categoryItem.getCategory();
                GamePlatBalanceInfo platCategory = new GamePlatBalanceInfo(true, categoryName);
                result.add(platCategory);
                for (GamePlatBalanceInfo wallet : categoryItem.getWallets()) {
                    // Balance and error are not copied from the wallet, so each row is built from
                    // name and code alone.
                    GamePlatBalanceInfo platInfo = new GamePlatBalanceInfo(false, wallet.getPlat());
                    platInfo.setPlatCode(wallet.getPlatCode());
                    if (categoryName.contains("优惠")) {
                        platInfo.setBonusPlat(true);
                    }
                    result.add(platInfo);
                }
            }
        }
        return result;
    }

}
