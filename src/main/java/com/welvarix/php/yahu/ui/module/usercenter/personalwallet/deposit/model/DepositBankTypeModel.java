/*
 * Carries one bank option for the deposit screen: an icon and display name fixed at construction,
 * further bank details read from JSON through Gson, and a selection flag for the UI.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @ClassName DepositBankTypeModel
 * @Description 银行类型数据模型
 */
public class DepositBankTypeModel implements Serializable {

    private final String icon;
    /**
     * Filled from the JSON key bankZHName.
     */
    @SerializedName("bankZHName")
    private final String name;
    private int id;
    private String bankCode;
    private String bankENName;
    private String payType;
    /**
     * Read from the JSON key useable and kept as a string, not a boolean.
     */
    @SerializedName("useable")
    private String usable;// 是否可用
    private String description;
    private int itemSort;
    private String recommend;

    /**
     * UI selection state. Apart from id, it is the only field the shown code can change after
     * construction.
     */
    private boolean isSelect;

    public DepositBankTypeModel(String icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankENName() {
        return bankENName;
    }

    public String getPayType() {
        return payType;
    }

    public String getUsable() {
        return usable;
    }

    public String getDescription() {
        return description;
    }

    public int getItemSort() {
        return itemSort;
    }

    public String getRecommend() {
        return recommend;
    }
}
