package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

/**
 * The server's notice after an experience SMS code was requested.
 */
public class ExperienceSmsValidateCodeResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
