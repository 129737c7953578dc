/*
 * Holds one platform entry with icon, code, display value, collect flag and sort position. Only
 * isCollect has a setter, so it is the one field that can change after the object is built. sort
 * is an int and reads 0 when not set.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

public class SlotPlatInfoBean{

    private String icon;
    private String isCollect;
    private String platCode;
    private String platValue;
    private int sort;

    public String getIcon() {
        return icon;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getPlatCode() {
        return platCode;
    }

    public String getPlatValue() {
        return platValue;
    }

    public int getSort() {
        return sort;
    }

    /**
     * This is the only mutator; the parameter name drops the "is" prefix, but it writes the
     * isCollect field.
     */
    public void setCollect(String collect) {
        isCollect = collect;
    }
}
