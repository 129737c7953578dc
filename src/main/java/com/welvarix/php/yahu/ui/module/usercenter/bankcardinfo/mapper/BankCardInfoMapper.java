/*
 * Turns bank-card network responses into list models for the bank card page. buildBankListTypes
 * creates one BankListTypeModel per group and merges the response lists. It hands them to
 * distributeBanks, which converts each Bank into a SubBank and appends it to the first group whose
 * name rule matches, writing through the live lists from getSubBanks. buildSupportedBankList
 * separately flattens the supported-bank response into header and bank rows. The methods are
 * static and keep no state of their own; they only read EzpayConfigHelper's enabled switch.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.mapper;

import android.graphics.Color;
import android.text.TextUtils;

import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.Bank;
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankListResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankSupportListResponse;
import com.welvarix.php.yahu.data.source.utils.EzpayConfigHelper;
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.model.BankListTypeModel;
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.model.SupportedBankModel;

import java.util.ArrayList;
import java.util.List;

/**
 * BankCardInfo 数据映射工具
 * 负责将网络响应模型转换为 UI 展示模型，以及进行分类处理
 */
public class BankCardInfoMapper {

    /**
     * 处理并分类银行卡列表
     * 将原始列表分发到各个具体的分类列表中
     */
    public static void distributeBanks(List<Bank> originalBankList,
                                       List<BankListTypeModel.SubBank> zfbList,
                                       List<BankListTypeModel.SubBank> usdtList,
                                       List<BankListTypeModel.SubBank> bankList,
                                       List<BankListTypeModel.SubBank> ebpayList,
                                       List<BankListTypeModel.SubBank> topayList,
                                       List<BankListTypeModel.SubBank> ubitList,
                                       List<BankListTypeModel.SubBank> okpayList,
                                       List<BankListTypeModel.SubBank> kdpayList,
                                       List<BankListTypeModel.SubBank> ezpayList,
                                       List<BankListTypeModel.SubBank> szrmbList) {
        // The bank and USDT lists are added to directly, while every other group list may be null,
        // in which case a matching entry is built but not added; for EBPay, KDPay, TOPay, UBIT and
        // OKPay the kind flag is still set on that discarded object. Each Bank yields a fresh
        // SubBank, so a Bank passed twice is added twice.
        for (Bank bank : originalBankList) {
            BankListTypeModel.SubBank subBank = new BankListTypeModel.SubBank();
            subBank.setId(bank.getId());
            subBank.setIcon(bank.getIcon());
            subBank.setBankName(bank.getBankname());
            subBank.setBankImgBg(bank.getBgImg());
            subBank.setBankNumber(bank.getBankno());
            subBank.setBankOwner(bank.getFamilyName());
            subBank.setBindDate(bank.getAddtime());

            // Copied only when non-empty, so an empty string from the response leaves the field
            // null.
            if (!TextUtils.isEmpty(bank.getAlipayQrCode())) {
                subBank.setAlipayQrCode(bank.getAlipayQrCode());
            }

            // Accepted with or without a leading '#': "1A2B3C" is parsed as "#1A2B3C". An empty
            // value, or one that Color.parseColor rejects by throwing, falls back to the opaque
            // default 0xff475277.
            String colorHex = bank.getColor();
            try {
                if (!TextUtils.isEmpty(colorHex)) {
                    if (colorHex.startsWith("#")) {
                        subBank.setColor(Color.parseColor(colorHex));
                    } else {
                        subBank.setColor(Color.parseColor("#" + colorHex));
                    }
                } else {
                    subBank.setColor(0xff475277);
                }
            } catch (Exception e) {
                subBank.setColor(0xff475277);
            }

            // 按名称依次匹配：支付宝 > 数字人民币 > 银行 > EZPay > EBPay > KDPay > TOPay > UBIT > OKPay，其余归为 USDT
            if (TextUtils.equals("支付宝", bank.getBankname())) {
                // Alipay needs an exact name match, unlike the substring rules below, so a longer
                // name that merely contains 支付宝 falls through to the later rules.
                if (zfbList != null) {
                    subBank.setAlipay(true);
                    zfbList.add(subBank);
                }
            } else if (!TextUtils.isEmpty(bank.getBankname()) && bank.getBankname().contains("数字人民币")) {
                // Tested before the 银行 rule, so a name containing both 数字人民币 and 银行 lands here and
                // not in the bank group.
                if (szrmbList != null) {
                    subBank.setSZRMB(true);
                    szrmbList.add(subBank);
                }
            } else if (!TextUtils.isEmpty(bank.getBankname()) && bank.getBankname().contains("银行")) {
                subBank.setBank(true);
                bankList.add(subBank);
            } else if (EzpayConfigHelper.isEnabled() && !TextUtils.isEmpty(bank.getBankname()) && EzpayConfigHelper.isEzpayBank(bank.getBankname())) {
                if (ezpayList != null) {
                    subBank.setEZPay(true);
                    ezpayList.add(subBank);
                }
            } else if (!TextUtils.isEmpty(bank.getBankname()) && bank.getBankname().toUpperCase().contains("EBPAY")) {
                // These wallet rules upper-case the name first, so "ebpay" and "EbPay" both match.
                subBank.setEBPay(true);
                 if (ebpayList != null) ebpayList.add(subBank);
            } else if (!TextUtils.isEmpty(bank.getBankname()) && bank.getBankname().toUpperCase().contains("KDPAY")) {
                subBank.setKDPay(true);
                 if (kdpayList != null) kdpayList.add(subBank);
            } else if (!TextUtils.isEmpty(bank.getBankname()) && bank.getBankname().toUpperCase().contains("TOPAY")) {
                subBank.setTOPay(true);
                 if (topayList != null) topayList.add(subBank);
            } else if (!TextUtils.isEmpty(bank.getBankname()) && bank.getBankname().toUpperCase().contains("UBIT")) {
                subBank.setUBIT(true);
                 if (ubitList != null) ubitList.add(subBank);
            } else if (!TextUtils.isEmpty(bank.getBankname()) && bank.getBankname().toUpperCase().contains("OKPAY")) {
                subBank.setOKPay(true);
                 if (okpayList != null) okpayList.add(subBank);
            } else {
                // Catches every name that matched no rule, including a null or empty name, which
                // fails all the guarded tests above.
                subBank.setUSDT(true);
                usdtList.add(subBank);
            }
        }
    }

    /**
     * 构建银行列表类型模型
     *
     * @param response 银行列表响应
     * @param mDiscontinuePayment 为 true 时只构建银行卡与钱包两组
     * @param mSupportedPayment 为 "ALL" 时额外显示银行卡与支付宝分组
     * @return 构建好的模型列表
     */
    public static List<BankListTypeModel> buildBankListTypes(BankListResponse response, boolean mDiscontinuePayment, String mSupportedPayment) {
        List<BankListTypeModel> bankListTypeList = new ArrayList<>();

        // The numbers passed as mode are stored by the model and returned by getMode; the bank and
        // Alipay groups exist in both branches.
        BankListTypeModel bankListTypeModel = new BankListTypeModel(1, BankListTypeModel.TYPE_BANK);
        List<BankListTypeModel.SubBank> bankList = bankListTypeModel.getSubBanks();
        BankListTypeModel bankListTypeModelZFB = new BankListTypeModel(3, BankListTypeModel.TYPE_BANK);
        List<BankListTypeModel.SubBank> bankListTypeModelZFBList = bankListTypeModelZFB.getSubBanks();


        // Collects the USDT fallback entries. It is built with mode TYPE_WALLET and item type
        // TYPE_ZFB, so its getItemType returns 1 while the TYPE_BANK groups return 0, letting a
        // multi-type adapter give it its own row layout.
        BankListTypeModel bankListTypeModelUSDT = new BankListTypeModel(BankListTypeModel.TYPE_WALLET, BankListTypeModel.TYPE_ZFB);
        List<BankListTypeModel.SubBank> bankListTypeModelUSDTList = bankListTypeModelUSDT.getSubBanks();

        bankListTypeModelUSDT.setAddUsdtVisible(true);

        // Reduced mode returns only the bank and wallet groups. Entries classified as Alipay go
        // into a group that is not returned. Those matching EZPay, digital RMB or the named
        // wallets are dropped because null is passed for those lists.
        if (mDiscontinuePayment) {
            List<Bank> originalBankList = response.getBankList();
            List<Bank> originalUSDTList = response.getUsdtList();
            List<Bank> originalUPAYList = response.getUpayList();

            // 已有USDT地址且钱包总数达到5个时，不显示添加USDT地址的按钮
            if (!originalUSDTList.isEmpty() && originalUSDTList.size() + originalUPAYList.size() >= 5) {
                // Example: 2 USDT plus 3 UPay entries make 5, so the button is hidden; 0 USDT with
                // 6 UPay keeps it visible because the USDT list must be non-empty.
                bankListTypeModelUSDT.setAddUsdtVisible(false);
            }
            bankListTypeModelUSDT.setAddUPayVisible(false);

            // USDT and UPay entries are classified by name like bank cards, so a USDT-list entry
            // whose name contains 银行 ends up in the bank group.
            List<Bank> allList = new ArrayList<>();
            allList.addAll(originalBankList);
            allList.addAll(originalUSDTList);
            allList.addAll(originalUPAYList);

            if (!allList.isEmpty()) {
                distributeBanks(allList, bankListTypeModelZFBList, bankListTypeModelUSDTList, bankList,
                        null, null, null, null, null, null, null);
            }

            bankListTypeList.add(bankListTypeModel);
            bankListTypeList.add(bankListTypeModelUSDT);
        } else {
            BankListTypeModel bankListTypeModelEBPay = new BankListTypeModel(4, BankListTypeModel.TYPE_BANK);
            List<BankListTypeModel.SubBank> bankListTypeModelEBList = bankListTypeModelEBPay.getSubBanks();
            BankListTypeModel bankListTypeModelEZPay = new BankListTypeModel(9, BankListTypeModel.TYPE_BANK);
            List<BankListTypeModel.SubBank> bankListTypeModelEZList = bankListTypeModelEZPay.getSubBanks();
            BankListTypeModel bankListTypeModelSZRMB = new BankListTypeModel(10, BankListTypeModel.TYPE_BANK);
            List<BankListTypeModel.SubBank> bankListTypeModelSZList = bankListTypeModelSZRMB.getSubBanks();
            BankListTypeModel bankListTypeModelTOPay = new BankListTypeModel(5, BankListTypeModel.TYPE_BANK);
            List<BankListTypeModel.SubBank> bankListTypeModelTPList = bankListTypeModelTOPay.getSubBanks();
            BankListTypeModel bankListTypeModelUBit = new BankListTypeModel(6, BankListTypeModel.TYPE_BANK);
            List<BankListTypeModel.SubBank> bankListTypeModelUBList = bankListTypeModelUBit.getSubBanks();
            BankListTypeModel bankListTypeModelOKPay = new BankListTypeModel(7, BankListTypeModel.TYPE_BANK);
            List<BankListTypeModel.SubBank> bankListTypeModelOKList = bankListTypeModelOKPay.getSubBanks();
            BankListTypeModel bankListTypeModelKDPay = new BankListTypeModel(8, BankListTypeModel.TYPE_BANK);
            List<BankListTypeModel.SubBank> bankListTypeModelKDList = bankListTypeModelKDPay.getSubBanks();

            // The bank, Alipay, USDT and UPay lists are used as returned; the optional lists below
            // become empty lists when the response has none.
            List<Bank> originalBankList = response.getBankList();
            List<Bank> originalZFBList = response.getZfbList();
            List<Bank> originalUSDTList = response.getUsdtList();
            List<Bank> originalUPAYList = response.getUpayList();
            List<Bank> originalEBPayList = response.getEbpayList() == null ? new ArrayList<>() : response.getEbpayList();
            List<Bank> originalTPList = response.getTopayList() == null ? new ArrayList<>() : response.getTopayList();
            List<Bank> originalUBitList = response.getUbitList() == null ? new ArrayList<>() : response.getUbitList();
            List<Bank> originalOKPayList = response.getOkpayList() == null ? new ArrayList<>() : response.getOkpayList();
            List<Bank> originalKDPayList = response.getKdpayList() == null ? new ArrayList<>() : response.getKdpayList();
            List<Bank> originalEZPayList = response.getEzpayList() == null ? new ArrayList<>() : response.getEzpayList();
            List<Bank> originalSZRMBList = response.getSzrmbList() == null ? new ArrayList<>() : response.getSzrmbList();

            if (!originalUSDTList.isEmpty() && originalUSDTList.size() + originalUPAYList.size() >= 5) {
                bankListTypeModelUSDT.setAddUsdtVisible(false);
            }
            bankListTypeModelUSDT.setAddUPayVisible(false);

            // The EZPay and digital-RMB lists stay out of this merge, and their groups get null in
            // the call below. Those two groups are therefore filled only from their own response
            // lists, and an entry named like either one in the merged lists is not added anywhere.
            List<Bank> commonBankList = new ArrayList<>();
            commonBankList.addAll(originalBankList);
            commonBankList.addAll(originalZFBList);
            commonBankList.addAll(originalUSDTList);
            commonBankList.addAll(originalUPAYList);
            commonBankList.addAll(originalEBPayList);
            commonBankList.addAll(originalKDPayList);
            commonBankList.addAll(originalTPList);
            commonBankList.addAll(originalUBitList);
            commonBankList.addAll(originalOKPayList);

            if (!commonBankList.isEmpty()) {
                distributeBanks(commonBankList, bankListTypeModelZFBList, bankListTypeModelUSDTList, bankList,
                        bankListTypeModelEBList, bankListTypeModelTPList,
                        bankListTypeModelUBList, bankListTypeModelOKList, bankListTypeModelKDList, null, null);
            }

            // Each of these calls passes only its own group list, so only entries whose names
            // match that group's rule are added. EZPay uses the same switch that decides below
            // whether its group is returned.
            if (EzpayConfigHelper.isEnabled() && !originalEZPayList.isEmpty()) {
                distributeBanks(originalEZPayList, null, null, null,
                        null, null, null, null, null, bankListTypeModelEZList, null);
            }
            if (!originalSZRMBList.isEmpty()) {
                distributeBanks(originalSZRMBList, null, null, null,
                        null, null, null, null, null, null, bankListTypeModelSZList);
            }

            // Case-insensitive and null-tolerant: "all" or "All" puts the bank and Alipay groups
            // first, while null or any other value leaves them out.
            if ("ALL".equalsIgnoreCase(mSupportedPayment)) {
                bankListTypeList.add(bankListTypeModel);
                bankListTypeList.add(bankListTypeModelZFB);
            }

            // The groups from here on are added even when empty; only EZPay depends on the switch.
            bankListTypeList.add(bankListTypeModelUSDT);
            bankListTypeList.add(bankListTypeModelUBit);
            bankListTypeList.add(bankListTypeModelEBPay);
            bankListTypeList.add(bankListTypeModelTOPay);
            bankListTypeList.add(bankListTypeModelOKPay);
            bankListTypeList.add(bankListTypeModelKDPay);

            if (EzpayConfigHelper.isEnabled()) {
                bankListTypeList.add(bankListTypeModelEZPay);
            }
            bankListTypeList.add(bankListTypeModelSZRMB);
        }
        return bankListTypeList;
    }

    /**
     * 构建支持的银行列表，常见银行与其他银行前各插入一个标题项
     *
     * @param response 银行支持列表响应
     * @return 转换后的列表
     */
    public static List<SupportedBankModel> buildSupportedBankList(BankSupportListResponse response) {
        // Builds one flat list: a header, the common banks, a second header, then the other banks.
        List<SupportedBankModel> supportedBankList = new ArrayList<>();

        SupportedBankModel listBeanSP = new SupportedBankModel("常见银行");
        supportedBankList.add(listBeanSP);

        List<BankSupportListResponse.ListBean> commonBanks = response.commonList;
        for (BankSupportListResponse.ListBean listBean : commonBanks) {
            // An empty title makes a plain bank row. A common bank counts as bound only when
            // status is exactly "OK"; null, empty or any other value, such as "ok", leaves it
            // unbound.
            SupportedBankModel bankItem = new SupportedBankModel("");
            bankItem.setBankName(listBean.bankname);
            bankItem.setBankIcon(listBean.icon);
            bankItem.setBind(!TextUtils.isEmpty(listBean.status) && listBean.status.equals("OK"));
            supportedBankList.add(bankItem);
        }

        SupportedBankModel otherBankItem = new SupportedBankModel("其他银行");
        supportedBankList.add(otherBankItem);

        List<BankSupportListResponse.ListBean> otherBanks = response.otherList;
        for (BankSupportListResponse.ListBean listBean : otherBanks) {
            // Rows for other banks never get a bind flag, so isBind stays false for them.
            SupportedBankModel bankItem = new SupportedBankModel("");
            bankItem.setBankName(listBean.bankname);
            bankItem.setBankIcon(listBean.icon);
            supportedBankList.add(bankItem);
        }

        return supportedBankList;
    }
}
