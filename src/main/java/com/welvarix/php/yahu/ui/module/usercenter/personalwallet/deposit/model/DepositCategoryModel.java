/*
 * Describes one deposit category as read from JSON through Gson: its name, selected and unselected
 * icon URLs, sort order, type fields and the list of deposit methods below it. It also carries a
 * UI selection flag.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName DepositCategoryModel
 * @Description 存款模块实体类 (渠道分类/充值方式)
 */
public class DepositCategoryModel implements Serializable {
    /**
     * A fixed version id, so Java-serialized copies stay readable when the class changes.
     */
    private static final long serialVersionUID = -566891243787663406L;
    /**
     * Public, and also returned by getMethodModels. It is null when the JSON has no
     * secondLevelList.
     */
    @SerializedName("secondLevelList")
    public List<DepositMethodModel> secondLevelList;
    /**
     * Package-private, unlike the other fields, so classes in this package can read it directly.
     */
    boolean isSelect;
    private String flag;
    private String hfUrl;
    private String type;
    private String typeMark;
    @SerializedName("unselectedImageUrl")
    private String noSelectIcon;
    @SerializedName("selectedImageUrl")
    private String selectIcon;
    private int id;
    /**
     * The JSON key name fills title; setTitle can replace it later.
     */
    @SerializedName("name")
    private String title;
    private int itemSort;

    public List<DepositMethodModel> getMethodModels() {
        return secondLevelList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getFlag() {
        return flag;
    }

    public String getHfUrl() {
        return hfUrl;
    }

    public String getType() {
        return type;
    }

    public String getTypeMark() {
        return typeMark;
    }

    public String getNoSelectIcon() {
        return noSelectIcon;
    }

    public String getSelectIcon() {
        return selectIcon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getItemSort() {
        return itemSort;
    }
}
