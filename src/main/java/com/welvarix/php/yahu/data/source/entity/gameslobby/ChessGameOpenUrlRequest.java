/*
 * Mutable request holder for opening a chess or card game: callers fill its six String fields
 * through setters and read them back through the matching getters. No field is checked, trimmed or
 * defaulted, so any field never set stays null. It implements BaseProguard from the common package
 * as well as Serializable.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard;

import java.io.Serializable;

/**
 * 棋牌游戏登录
 */
public class ChessGameOpenUrlRequest implements BaseProguard, Serializable {
    private String callbackUrl; // 游戏服返回地址
    private String clientType; // 客户端类型
    private String gameCode; // 游戏code
    /**
     * lobby is a String rather than a boolean, so whatever text a caller stores is kept and
     * returned as is.
     */
    private String lobby; // 是否大厅
    private String platCode; // 平台代码
    private String playMode; // 游戏模式

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getClientType() {
        return clientType;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getLobby() {
        return lobby;
    }

    public String getPlatCode() {
        return platCode;
    }

    public String getPlayMode() {
        return playMode;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setLobby(String lobby) {
        this.lobby = lobby;
    }

    public void setPlatCode(String platCode) {
        this.platCode = platCode;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }
}
