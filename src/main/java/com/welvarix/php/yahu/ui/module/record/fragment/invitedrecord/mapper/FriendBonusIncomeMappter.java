/*
 * Splits friend bonus income records by whether the reward text is present. Each filter builds a
 * new list in input order and leaves the input list untouched.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.mapper;

import android.text.TextUtils;

import com.welvarix.php.yahu.data.source.entity.usercenter.FriendBonusIncomeRecordResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 红利收益Mappter
 */
public class FriendBonusIncomeMappter {

    public static List<FriendBonusIncomeRecordResponse.PageContentsBean> filterWithoutReward(List<FriendBonusIncomeRecordResponse.PageContentsBean> data) {
        // Null or empty input yields null rather than an empty list, while non-empty input with no
        // match yields an empty list.
        if (data == null || data.isEmpty()) {
            return null;
        }

        List<FriendBonusIncomeRecordResponse.PageContentsBean> result = new ArrayList<>();
        for (FriendBonusIncomeRecordResponse.PageContentsBean item : data) {
            // TextUtils.isEmpty treats null and "" as empty. For rewards "", null and "5", the
            // first two are kept here and "5" is kept by filterWithReward.
            if (TextUtils.isEmpty(item.getReward())) {
                result.add(item);
            }
        }
        return result;
    }

    public static List<FriendBonusIncomeRecordResponse.PageContentsBean> filterWithReward(List<FriendBonusIncomeRecordResponse.PageContentsBean> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        List<FriendBonusIncomeRecordResponse.PageContentsBean> result = new ArrayList<>();
        for (FriendBonusIncomeRecordResponse.PageContentsBean item : data) {
            if (!TextUtils.isEmpty(item.getReward())) {
                result.add(item);
            }
        }
        return result;
    }
}
