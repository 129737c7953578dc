/*
 * One row of the supported-bank list, either a section header or a bank entry, as built by
 * BankCardInfoMapper.buildSupportedBankList.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.model;

import android.text.TextUtils;

/**
 * 支持的银行
 */
public class SupportedBankModel {
    private String title;
    private String bankName;
    private String bankIcon;
    private boolean isBind;
    private boolean isTitle;

    /**
     * A non-empty title makes a header row; an empty or null title leaves isTitle false and title
     * null, giving a bank row.
     */
    public SupportedBankModel(String title) {
        if (!TextUtils.isEmpty(title)) {
            isTitle = true;
            this.title = title;
        }
    }

    public String getBankIcon() { return bankIcon; }

    public String getBankName() { return bankName; }

    public String getTitle() { return title; }

    public boolean isBind() { return isBind; }

    public boolean isTitle() { return isTitle; }

    public void setBankIcon(String bankIcon) { this.bankIcon = bankIcon; }

    public void setBankName(String BankName) { this.bankName = BankName; }

    public void setBind(boolean bindFlag) { this.isBind = bindFlag; }
}
