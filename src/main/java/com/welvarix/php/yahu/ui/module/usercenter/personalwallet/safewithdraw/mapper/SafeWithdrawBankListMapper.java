/*
 * Turns the user's bound withdrawal accounts into the ordered row list for withdrawal selection,
 * and formats account labels. buildBankModelList sorts each Bank into a group by name, converting
 * each one with toWithdrawalModel. It then emits the groups in a fixed order. A group below its
 * cap is followed by an extra new WithdrawalBankModel(false, type). A group at its cap instead has
 * its last model flagged with setLastLimitModel.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.mapper;

import android.text.TextUtils;

import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.Bank;
import com.welvarix.php.yahu.data.source.utils.EzpayConfigHelper;
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.model.WithdrawalBankModel;
import com.welvarix.php.yahu.utils.EncryptUtils;

import java.util.ArrayList;
import java.util.List;

public class SafeWithdrawBankListMapper {

    /**
     * Format masked account: "name(masked account)"
     */
    public static String formatMaskedAccount(String name, String accountNumber) {
        // A "@" selects email masking; anything else uses phone masking. A null accountNumber
        // throws here.
        String masked = accountNumber.contains("@")
                ? EncryptUtils.maskEmailLocalPart(accountNumber)
                : EncryptUtils.maskPhoneNumber(accountNumber);
        return String.format("%s(%s)", name, masked);
    }

    /**
     * Format tail number: "xxx(尾号xxxx)"
     */
    public static String formatTailNumber(String name, String accountNumber) {
        // accountNumber needs at least four characters or substring throws. For example, ("Bank
        // A", "6222021234") gives "Bank A(尾号1234)".
        String tail = accountNumber.substring(accountNumber.length() - 4);
        return String.format("%s(尾号%s)", name, tail);
    }

    public static WithdrawalBankModel toWithdrawalModel(Bank bank, int viewType) {
        // Real accounts are built with true, while buildBankModelList builds its extra entries
        // with false.
        WithdrawalBankModel model = new WithdrawalBankModel(true, viewType);
        model.setId(bank.getId());
        model.setName(bank.getBankname());
        model.setNumber(bank.getBankno());
        model.setIcon(bank.getIcon());
        model.setFlag(bank.getFlag());
        // The QR code is copied only when it is non-empty; otherwise the model keeps its own
        // default.
        if (!TextUtils.isEmpty(bank.getAlipayQrCode())) {
            model.setAlipayQrCode(bank.getAlipayQrCode());
        }
        return model;
    }

    public static List<WithdrawalBankModel> buildBankModelList(List<Bank> bankList, String addBankUrl) {
        List<WithdrawalBankModel> resultList = new ArrayList<>();
        List<WithdrawalBankModel> cryptoBankList = new ArrayList<>();
        List<WithdrawalBankModel> ubitBankList = new ArrayList<>();
        List<WithdrawalBankModel> indianBanks = new ArrayList<>();
        List<WithdrawalBankModel> ebpayBanks = new ArrayList<>();
        List<WithdrawalBankModel> ezpayBanks = new ArrayList<>();
        List<WithdrawalBankModel> topayBanks = new ArrayList<>();
        List<WithdrawalBankModel> okPayBanks = new ArrayList<>();
        List<WithdrawalBankModel> kdpayBanks = new ArrayList<>();
        WithdrawalBankModel alipayModel = null;
        WithdrawalBankModel digitalRMBModel = null;

        // Null or empty input returns an empty list. Any non-empty input always ends with a
        // type-14 row.
        if (bankList == null || bankList.isEmpty()) {
            return resultList;
        }

        // The first matching branch wins, and the uppercase tests ignore case. A name containing
        // both USDT and UBIT therefore goes to the crypto group, type 3. Empty names fall through
        // to type 1.
        for (Bank bank : bankList) {
            String bankName = bank.getBankname();
            if (!TextUtils.isEmpty(bankName) && TextUtils.equals("支付宝", bankName)) {
                // Only one alipay model and one digital-RMB model are kept; a later match
                // overwrites an earlier one.
                alipayModel = toWithdrawalModel(bank, 2);
            } else if (!TextUtils.isEmpty(bankName) && bankName.contains("数字人民币")) {
                digitalRMBModel = toWithdrawalModel(bank, 14);
            } else if (!TextUtils.isEmpty(bankName) && (bankName.toUpperCase().contains("USDT") || bankName.toUpperCase().contains("UPAY") || bankName.toUpperCase().contains("CGPAY"))) {
                cryptoBankList.add(toWithdrawalModel(bank, 3));
            } else if (EzpayConfigHelper.isEnabled() && EzpayConfigHelper.isEzpayBank(bankName)) {
                ezpayBanks.add(toWithdrawalModel(bank, 16));
            } else if (!TextUtils.isEmpty(bankName) && bankName.toUpperCase().contains("EBPAY")) {
                ebpayBanks.add(toWithdrawalModel(bank, 6));
            } else if (!TextUtils.isEmpty(bankName) && bankName.toUpperCase().contains("TOPAY")) {
                topayBanks.add(toWithdrawalModel(bank, 7));
            } else if (!TextUtils.isEmpty(bankName) && bankName.toUpperCase().contains("OKPAY")) {
                okPayBanks.add(toWithdrawalModel(bank, 12));
            } else if (!TextUtils.isEmpty(bankName) && bankName.toUpperCase().contains("KDPAY")) {
                kdpayBanks.add(toWithdrawalModel(bank, 13));
            } else if (!TextUtils.isEmpty(bankName) && bankName.toUpperCase().contains("UBIT")) {
                ubitBankList.add(toWithdrawalModel(bank, 11));
            } else {
                indianBanks.add(toWithdrawalModel(bank, 1));
            }
        }

        // The type-1 group and the alipay row appear only when addBankUrl equals "ALL" ignoring
        // case. A null addBankUrl skips them.
        if ("ALL".equalsIgnoreCase(addBankUrl)) {
            resultList.addAll(indianBanks);
            // The cap is three. The else branch runs only after at least three models were just
            // added, so the last element belongs to this group.
            if (indianBanks.size() < 3) {
                resultList.add(new WithdrawalBankModel(false, 1));
            } else {
                resultList.get(resultList.size() - 1).setLastLimitModel(true);
            }
            if (alipayModel == null) {
                resultList.add(new WithdrawalBankModel(false, 2));
            } else {
                resultList.add(alipayModel);
            }
        }
        resultList.addAll(cryptoBankList);
        // Crypto accounts have a cap of five.
        if (cryptoBankList.size() < 5) {
            resultList.add(new WithdrawalBankModel(false, 3));
        } else {
            resultList.get(resultList.size() - 1).setLastLimitModel(true);
        }
        resultList.addAll(ubitBankList);
        if (ubitBankList.size() < 3) {
            resultList.add(new WithdrawalBankModel(false, 11));
        } else {
            resultList.get(resultList.size() - 1).setLastLimitModel(true);
        }

        resultList.addAll(ebpayBanks);
        if (ebpayBanks.size() < 3) {
            resultList.add(new WithdrawalBankModel(false, 6));
        } else {
            resultList.get(resultList.size() - 1).setLastLimitModel(true);
        }
        resultList.addAll(topayBanks);
        if (topayBanks.size() < 3) {
            resultList.add(new WithdrawalBankModel(false, 7));
        } else {
            resultList.get(resultList.size() - 1).setLastLimitModel(true);
        }
        resultList.addAll(okPayBanks);
        if (okPayBanks.size() < 3) {
            resultList.add(new WithdrawalBankModel(false, 12));
        } else {
            resultList.get(resultList.size() - 1).setLastLimitModel(true);
        }
        resultList.addAll(kdpayBanks);
        if (kdpayBanks.size() < 3) {
            resultList.add(new WithdrawalBankModel(false, 13));
        } else {
            resultList.get(resultList.size() - 1).setLastLimitModel(true);
        }

        // The Ezpay group is emitted only while Ezpay is enabled, which matches the classification
        // test.
        if (EzpayConfigHelper.isEnabled()) {
            resultList.addAll(ezpayBanks);
            if (ezpayBanks.size() < 3) {
                resultList.add(new WithdrawalBankModel(false, 16));
            } else {
                resultList.get(resultList.size() - 1).setLastLimitModel(true);
            }
        }

        // Example: "ALL" with two type-1 banks, nothing else and Ezpay disabled gives the types 1,
        // 1, then extra entries 1, 2, 3, 11, 6, 7, 12, 13, 14.
        if (digitalRMBModel == null) {
            resultList.add(new WithdrawalBankModel(false, 14));
        } else {
            resultList.add(digitalRMBModel);
        }
        return resultList;
    }
}
