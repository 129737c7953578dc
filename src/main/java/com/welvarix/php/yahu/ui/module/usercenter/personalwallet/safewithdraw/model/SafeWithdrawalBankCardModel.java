/*
 * Describes one entry in the safe-withdrawal card list: display data for a card plus an item type
 * that a multi-type adapter reads through getItemType to pick a row layout. The six-argument
 * constructor fills only the display fields and leaves itemType at 0. A card therefore counts as
 * CARD until setItemType is called with ADD_CARD.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SafeWithdrawalBankCardModel implements MultiItemEntity {
    /**
     * View type values kept in itemType; CARD is also the default, because an int field starts at
     * 0.
     */
    public static final int CARD = 0;
    public static final int ADD_CARD = 1;

    private String icon;
    private String name;
    private String number;
    private int bgColor;
    private String bgImg;
    private String addDate;
    private int itemType;


    public SafeWithdrawalBankCardModel() {
    }

    public SafeWithdrawalBankCardModel(String icon, String name, String number, int bgColor, String bgImg, String addDate) {
        this.icon = icon;
        this.name = name;
        this.number = number;
        this.bgColor = bgColor;
        this.bgImg = bgImg;
        this.addDate = addDate;
    }

    public String getAddDate() {
        return addDate;
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * The match is case-insensitive and can fall anywhere in the name. For example, "my upay
     * wallet" becomes "MY UPAY WALLET", which contains "UPAY", so the result is true.
     */
    public boolean isUpay() {
        return name.toUpperCase().contains("UPAY");

    }

    public boolean isUsdt() {
        return name.toUpperCase().contains("USDT");
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
