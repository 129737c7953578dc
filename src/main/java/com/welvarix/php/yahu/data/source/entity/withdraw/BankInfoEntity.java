/*
 * Holds a bank's address and number as a mutable bean with plain getters and setters. toString
 * prints both fields, number first, quoting each value, and shows an unset field as the text null.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw;

public class BankInfoEntity {

    private String bankaddress;
    private String bankno;

    public String getBankaddress() {
        return bankaddress;
    }

    public String getBankno() {
        return bankno;
    }

    public void setBankaddress(String bankaddress) {
        this.bankaddress = bankaddress;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
    }

    @Override
    public String toString() {
        return "BankInfoEntity{" +
                "bankno='" + bankno + '\'' +
                ", bankaddress='" + bankaddress + '\'' +
                '}';
    }
}
