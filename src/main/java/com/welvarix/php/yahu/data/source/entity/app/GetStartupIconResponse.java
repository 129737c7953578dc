package com.welvarix.php.yahu.data.source.entity.app;

/**
 * The startup icon's image URL; empty when there is none.
 */
public class GetStartupIconResponse {
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }
}
