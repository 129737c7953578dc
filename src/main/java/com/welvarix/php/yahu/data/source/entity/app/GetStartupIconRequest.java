package com.welvarix.php.yahu.data.source.entity.app;

/**
 * Asks for the startup (splash) icon that fits the given key, the screen size.
 */
public class GetStartupIconRequest {
    private final String iconKey;

    public GetStartupIconRequest(String iconKey) {
        this.iconKey = iconKey;
    }
}
