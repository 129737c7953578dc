/*
 * Holds the name and three icon strings (selected, unselected and home) for one media-sports
 * entry. It is Serializable, so HomePlatformEntity can write these entries into its icon map.
 */
package com.welvarix.php.yahu.data.source.entity.homepage;

import java.io.Serializable;

/**
 * 用于媒体体育
 */
public class  IconData implements Serializable {
    private String name;
    private String selectedIcon;
    private String unselectedIcon;
    /**
     * The underscore name is kept, so any name-based JSON mapping uses the key "home_icon".
     */
    private String home_icon;

    public String getHome_icon() {
        return home_icon;
    }

    public String getName() {
        return name;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public String getUnselectedIcon() {
        return unselectedIcon;
    }

    public void setHome_icon(String home_icon) {
        this.home_icon = home_icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setUnselectedIcon(String unselectedIcon) {
        this.unselectedIcon = unselectedIcon;
    }
}
