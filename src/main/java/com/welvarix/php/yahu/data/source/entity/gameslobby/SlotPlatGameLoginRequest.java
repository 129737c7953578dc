/*
 * Builds a game login request through one of two constructors: one sets platform and gameType, the
 * other sets id, gameCode and playMode. Setters then fill in the remaining fields. The fields
 * other than platform and gameType have no access modifier, so other classes in this package can
 * read them directly, and the class has no getters.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

public class SlotPlatGameLoginRequest {

     String id;
    String gameCode;


     String gameId;
     String playMode;
     String clientType;
     String callBackUrl;
    String  language;
    String  trdFlag;

    /**
     * This constructor leaves id, gameCode, playMode and the other setter-backed fields null until
     * their setters run.
     */
    public SlotPlatGameLoginRequest(String platform, String gameType) {
        this.platform = platform;
        this.gameType = gameType;
    }

    /**
     * platform and gameType are private and have no setters, so the two-argument constructor above
     * is the only way to give them values.
     */
    private String platform;
    private String gameType;

    /**
     * platform and gameType stay null on this path, because no setter can fill them in later.
     */
    public SlotPlatGameLoginRequest(String id, String gameCode, String playMode) {
        this.id = id;
        this.gameCode = gameCode;
        this.playMode = playMode;
    }

    public SlotPlatGameLoginRequest() {

    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public void setTrdFlag(String trdFlag) {
        this.trdFlag = trdFlag;
    }
}
