/*
 * Serializable holder of string values for one external platform entry: codes, names, icon
 * addresses, balance, status, launch addresses and an error message. Values are read through
 * getters, but only some fields have setters. isTurnoverLimit derives a flag from the error
 * message.
 */
package com.norvonor.sport.data;

import android.text.TextUtils;

import java.io.Serializable;

public class OtherPlatBean implements Serializable {

    /**
     * A fixed id stops Java serialization from deriving it from the class shape, so adding or
     * removing fields does not by itself make stored streams unreadable.
     */
    private static final long serialVersionUID = 4112623572559951277L;
    private String gameCode;
    private String gameName;
    private String platCode;
    private String icon; //未选中时图标
    private String selectedIcon; //选中时图标
    private String balance;
    private String errorMsg;
    private String openUrl;
    private String status;
    private String openType;
    private String type;
    /**
     * gameNameOne, nativeId, openUrl2, openType and type have getters but no setters, so they only
     * get values through deserialization or reflection.
     */
    private String gameNameOne;
    private String nativeId;
    private String openUrl2;
    private String transferCode;

    public String getBalance() {
        return balance;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameNameOne() {
        return gameNameOne;
    }

    public String getIcon() {
        return icon;
    }

    public String getNativeId() {
        return nativeId;
    }

    public String getOpenType() {
        return openType;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getOpenUrl2() {
        return openUrl2;
    }

    public String getPlatCode() {
        return platCode;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public String getStatus() {
        return status;
    }

    public String getTransferCode() {
        return transferCode;
    }

    public String getType() {
        return type;
    }

    public boolean isTurnoverLimit() {
        // TextUtils.isEmpty covers both null and empty, so contains never runs on null: a null
        // message gives false, and any message holding the substring gives true.
        return !TextUtils.isEmpty(errorMsg) && errorMsg.contains("流水");
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public void setPlatCode(String platCode) {
        this.platCode = platCode;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }
}
