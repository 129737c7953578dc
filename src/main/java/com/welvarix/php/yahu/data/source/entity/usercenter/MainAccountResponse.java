/*
 * Holds balance, loginname and plat strings, with getters, setters and a JSON form through
 * toString.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import com.google.gson.Gson;

public class MainAccountResponse {
    private String balance;
    private String loginname;
    private String plat;


    /**
     * Delegates to Object.equals, so two responses are equal only when they are the same instance,
     * which stays consistent with the inherited hashCode.
     */
    @Override
    public boolean equals(Object object) {
        return super.equals(object);
    }

    public String getBalance() {
        return this.balance;
    }

    public String getLoginname() {
        return this.loginname;
    }

    public String getPlat() {
        return this.plat;
    }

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
     * Gson drops null fields by default, so a response with only plat set to "p" prints
     * {"plat":"p"}.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
