package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

/**
 * The phone number and the code the user sends to it to claim the experience bonus by SMS.
 */
public class ExperienceGetPhoneAndCodeResponse {
    private String phone;
    private String code;

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }
}
