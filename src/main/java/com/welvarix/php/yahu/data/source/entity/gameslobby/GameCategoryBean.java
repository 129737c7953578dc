/*
 * Serializable dictionary-style entry with a code, a display value, a language and a sort key.
 * GameLineBean, GameTagBean and GameTypeBean share these six fields and add productCode. Its int
 * fields default to 0 when never set, so a missing itemSort cannot be told apart from an explicit
 * 0.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

import java.io.Serializable;

public class GameCategoryBean implements Serializable {

    private String dictCode;
    private int id;
    private String itemCode;
    private int itemSort;
    private String itemValue;
    private String language;

    public String getDictCode() {
        return dictCode;
    }

    public int getId() {
        return id;
    }

    public String getItemCode() {
        return itemCode;
    }

    public int getItemSort() {
        return itemSort;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getLanguage() {
        return language;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemSort(int itemSort) {
        this.itemSort = itemSort;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
