/*
 * Serializable dictionary entry with GameCategoryBean's six fields plus productCode, each with a
 * getter and a setter. id and itemSort are ints and read 0 when never set, while the String fields
 * read null. GameTagBean and GameTypeBean have the identical field list, but they are separate
 * types, so an instance of one cannot be passed where another is expected.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

import java.io.Serializable;

public class GameLineBean implements Serializable {

    private String dictCode;
    private int id;
    private String itemCode;
    private int itemSort;
    private String itemValue;
    private String language;
    /**
     * productCode is only stored; no method here filters or groups entries by it.
     */
    private String productCode;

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

    public String getProductCode() {
        return productCode;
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

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
