/*
 * Describes one platform with a code, display value, balance, order and error, usable as a
 * CommonSpinner item and serializable. The spinner shows value through getItem and toString.
 * balance and error are strings. loadedBal is a flag set alongside them. All fields change only
 * through setters, with no checks.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import com.welvarix.php.yahu.ui.widget.CommonSpinner;

import java.io.Serializable;

public class UniversalPlatform implements CommonSpinner.CommonSpinnerItem, Serializable {
    private String code;
    private String value;
    private String balance;
    /**
     * Plain data; nothing in this class sorts or compares by it.
     */
    private int order;
    private String error;
    private boolean loadedBal;
    /**
     * Keep this value fixed so stored serialized instances stay readable.
     */
    private static final long serialVersionUID = 2263700578853983541L;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    public boolean isLoadedBal() {
        return loadedBal;
    }

    public void setLoadedBal(boolean loadedBal) {
        this.loadedBal = loadedBal;
    }

    public String getBalance() {
        return balance;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }


    public void setBalance(String balance) {
        this.balance = balance;
    }

    @Override
    public String getItem() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
