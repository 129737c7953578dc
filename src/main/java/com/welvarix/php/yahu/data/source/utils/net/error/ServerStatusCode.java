package com.welvarix.php.yahu.data.source.utils.net.error;

public interface ServerStatusCode {

    /**
     * Returns false for null, because equals is called on the literals.
     */
    static boolean isForceLogoutCode(String code) {
        return "444444".equals(code) || "20005".equals(code);
    }
}
