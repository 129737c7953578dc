/*
 * Plain mutable holder for a game platform entry's image resource id, name, popularity text and
 * star count; fields default to 0 or null until set.
 */
package com.welvarix.php.yahu.ui.module.home.model;

public class GamePlatViewModel {
    private int imageResId;
    private String name;
    private String popularity;
    private int starAmount;

    public int getImageResId() {
        return imageResId;
    }

    public String getName() {
        return name;
    }

    public String getPopularity() {
        return popularity;
    }

    public int getStarAmount() {
        return starAmount;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setStarAmount(int starAmount) {
        this.starAmount = starAmount;
    }
}
