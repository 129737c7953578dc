package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank;

import androidx.annotation.NonNull;

import com.welvarix.php.yahu.ui.widget.CommonSpinner;

/**
 * A bank the experience bonus may be claimed to, as the bank spinner lists it.
 */
public class BankViewModel implements CommonSpinner.CommonSpinnerItem {
    private String bankNo;
    private String bankName;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @NonNull
    @Override
    public String getItem() {
        return bankName == null ? "" : bankName;
    }
}
