/*
 * Describes one game platform entry: app, background image, game code and name, group code and
 * name, index, transfer code and two inline flags, each with a plain getter and setter. groupCode
 * and groupName take their JSON keys from SerializedName, and the other fields use their own
 * names. The class implements BaseProguard and Serializable.
 */
package com.welvarix.php.yahu.data.source.entity.homepage;

import com.google.gson.annotations.SerializedName;
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard;

import java.io.Serializable;

public class HomeGamePlatformEntity implements BaseProguard, Serializable {

    private String app;
    private String bgImg;
    private String gameCode;
    private String gameName;
    /**
     * With this annotation the JSON key is "group_code", so a camelCase "groupCode" key in the
     * reply would be ignored; the same holds for group_name below.
     */
    @SerializedName("group_code")
    private String groupCode;
    @SerializedName("group_name")
    private String groupName;
    /**
     * index is a String, so ordering entries by it as text puts "10" before "2" unless it is
     * parsed first.
     */
    private String index;
    /**
     * The two flags are primitive booleans and read false when their keys are absent. Because the
     * field names keep the "is" prefix, their JSON keys are "isChessInline" and "isSlotInline",
     * not "chessInline" and "slotInline".
     */
    private boolean isChessInline;
    private boolean isSlotInline;
    private String transferCode;

    public String getApp() {
        return app;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIndex() {
        return index;
    }

    public String getTransferCode() {
        return transferCode;
    }

    /**
     * The getter doubles the prefix as isIsChessInline, and isIsSlotInline below does the same,
     * because each is built from a field name that already starts with "is".
     */
    public boolean isIsChessInline() {
        return isChessInline;
    }

    public boolean isIsSlotInline() {
        return isSlotInline;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setIsChessInline(boolean isChessInline) {
        this.isChessInline = isChessInline;
    }

    public void setIsSlotInline(boolean isSlotInline) {
        this.isSlotInline = isSlotInline;
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }

}
