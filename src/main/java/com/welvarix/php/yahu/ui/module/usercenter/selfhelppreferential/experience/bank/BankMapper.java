/*
 * Turns the user's available bank entries into BankViewModel objects that carry bank number and
 * name. It can also check whether any entry's bank name contains a fixed literal.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank;

import android.text.TextUtils;

import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo;

import java.util.LinkedList;
import java.util.List;

public class BankMapper {
    public static List<BankViewModel> toViewModels(List<UserInfo.AvailableBankListBean> dataList) {
        // A null list maps to null, not to an empty list, so callers must check. Null elements are
        // skipped, so three entries with one null give two view models.
        if (dataList == null)
            return null;
        List<BankViewModel> viewModels = new LinkedList<>();
        for (UserInfo.AvailableBankListBean data : dataList) {
            if (data == null)
                continue;
            viewModels.add(toViewModel(data));
        }
        return viewModels;
    }

    public static BankViewModel toViewModel(UserInfo.AvailableBankListBean data) {
        if (data == null)
            return null;
        BankViewModel viewModel = new BankViewModel();
        viewModel.setBankNo(data.getBankno());
        viewModel.setBankName(data.getBankname());
        return viewModel;
    }

    public static boolean hasBankName(List<UserInfo.AvailableBankListBean> availableList) {
        if (availableList != null) {
            for (UserInfo.AvailableBankListBean data : availableList) {
                // Returns true at the first non-empty name that contains the literal. A null or
                // empty list gives false.
                if (!TextUtils.isEmpty(data.getBankname()) && data.getBankname().contains("银行"))
                    return true;
            }
        }
        return false;
    }
}
