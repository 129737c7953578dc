/*
 * Holds one platform's balance reply: the balance, login name and platform as strings, with
 * toString producing JSON through a new Gson instance.
 */
package com.welvarix.php.yahu.data.source.entity.homepage;

import com.google.gson.Gson;

public class GamePlatBalanceResponse {

    private String balance;
    private String loginname;
    private String plat;

    /**
     * This delegates to Object.equals, so two responses are equal only when they are the same
     * instance, whatever their field values. That matches the inherited hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public String getBalance() {
        return balance;
    }

    public String getLoginname() {
        return loginname;
    }

    public String getPlat() {
        return plat;
    }

    /**
     * balance is text, so summing or comparing balances requires parsing, and a null balance must
     * be handled first.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    /**
     * A default Gson leaves out null fields, so a response with only plat set prints just that one
     * key.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
