package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * The notice shown once a call-back was booked.
 */
public class CallbackServiceResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
