package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * Asks customer service to call back the given mobile number.
 */
public class CallbackServiceRequest {
    private final String respMobile;

    public CallbackServiceRequest(String respMobile) {
        this.respMobile = respMobile;
    }
}
