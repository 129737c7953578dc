/*
 * Login request whose platform code is fixed at construction and whose optional game code stays
 * null until setGameCode is called.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

public class OtherPlatLoginRequest {

    private final String platCode;// 其他游戏平台的 code
    private String gameCode; // 游戏 code

    public OtherPlatLoginRequest(String platCode) {
        this.platCode = platCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }
}
