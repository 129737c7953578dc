/*
 * Row data for the validate-account list: the account name plus a selection flag, which starts
 * false; the adapter reads both to draw each row.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate;

public class ValidateAccountModel {

    String accountName;
    boolean isSelect;

    public ValidateAccountModel(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
