/*
 * Pairs a country string with a dial code string, both mutable; Serializable, matching
 * CountryByIpResponse which holds it.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import java.io.Serializable;

public class DialCodeInfo implements Serializable {

    private String country;
    private String dialCode;

    public String getCountry() {
        return country;
    }

    public String getDialCode() {
        return dialCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

}
