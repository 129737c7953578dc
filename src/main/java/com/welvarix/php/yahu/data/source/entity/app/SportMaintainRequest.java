package com.welvarix.php.yahu.data.source.entity.app;

/**
 * Asks for the maintenance state of one sport platform.
 */
public class SportMaintainRequest {
    private final String sport;

    public SportMaintainRequest(String sport) {
        this.sport = sport;
    }
}
