/*
 * Serializable record of one game entry on another platform, combining how it opens with balance
 * and transfer status. gameNameOne, openType, openUrl2, nativeId, balance and type have getters
 * but no setters, so only reflection or deserialization can fill them. isTurnoverLimit is the one
 * derived value, and it is read from errorMsg.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

import android.text.TextUtils;

import java.io.Serializable;

public class OtherPlatBean implements Serializable {
    /**
     * Keep this fixed serialization version unchanged across compatible edits so that stored
     * instances still load.
     */
    private static final long serialVersionUID = 4112623572559951277L;

    private String platCode; // 平台 code
    private String gameCode; // 游戏 code
    private String transferCode; // 平台 code
    private String gameName; // 游戏名称
    private String gameNameOne; // 游戏名称
    private String openType; // 打开方式
    private String icon; // 图标
    private String openUrl2; // 游戏打开地址2
    private String openUrl; // 游戏打开地址
    private String nativeId; // id
    /**
     * balance is text, so it must be parsed before any arithmetic.
     */
    private String balance; // 余额
    private String type; // 类型(额度或者预约)
    /**
     * Because status is a String, "true" and "false" must be compared as text, not read as a
     * boolean.
     */
    private String status; // status：true：可转入，false:不可转入
    private String errorMsg; // 错误信息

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

    public String getStatus() {
        return status;
    }

    public String getTransferCode() {
        return transferCode;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns true only when errorMsg is non-null, non-empty and contains the turnover marker
     * text; null or "" yields false. TextUtils.isEmpty handles null first, so contains is never
     * called on null.
     */
    public boolean isTurnoverLimit() {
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }
}
