package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * The notice shown once a password was reset.
 */
public class FindPwdResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
