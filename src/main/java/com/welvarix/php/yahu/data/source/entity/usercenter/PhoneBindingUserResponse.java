/*
 * Read-only holder for phoneLoginFlag, which is 0 until filled, and a userList of strings, which
 * is null until filled; there are no setters.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import java.util.List;

public class PhoneBindingUserResponse {
    private int phoneLoginFlag;
    private List<String> userList;

    public int getPhoneLoginFlag() {
        return this.phoneLoginFlag;
    }

    public List<String> getUserList() {
        return this.userList;
    }
}
