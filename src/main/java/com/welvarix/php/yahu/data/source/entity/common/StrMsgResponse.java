/*
 * SerializedName maps the JSON key data onto the account field, next to message. Both fields are
 * read-only.
 */
package com.welvarix.php.yahu.data.source.entity.common;

import com.google.gson.annotations.SerializedName;

public class StrMsgResponse {
    private String message;
    @SerializedName("data")
    private String account;

    public String getMessage() {
        return message;
    }

    public String getAccount() {
        return account;
    }

}
