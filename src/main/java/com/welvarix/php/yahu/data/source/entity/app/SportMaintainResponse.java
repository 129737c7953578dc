package com.welvarix.php.yahu.data.source.entity.app;

/**
 * Maintenance state of a sport platform: a status code and the notice to show.
 */
public class SportMaintainResponse {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
