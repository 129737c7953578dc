package com.welvarix.php.yahu.data.source.utils.net.error;

public interface ServerStatusCode {

    /**
     * Returns false for null, because equals is called on the literals.
     */
    static boolean isForceLogoutCode(String code) {
        return "444444".equals(code) || "20005".equals(code);
    }

    /**
     * The codes the server answers with while it is under maintenance (as the sport SDK maps them).
     */
    static boolean isMaintain(String code) {
        return "444444".equals(code) || "20006".equals(code);
    }
}
