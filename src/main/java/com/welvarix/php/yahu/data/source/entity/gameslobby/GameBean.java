/*
 * Serializable record of one game's catalogue data, with one getter and one setter for each of its
 * 23 fields. Flags such as collectFlag, popularFlag and trdFlag are held as Strings, so a check on
 * them is a text comparison and an unset flag is null rather than false. Numeric fields are
 * primitives, so an unset popularityIndex, recommendIndex, gameSort or id reads as 0.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized before the change no longer load.
 */
public class GameBean implements Serializable {
    
    /**
     * No constant or parser here defines which strings mean yes or no for this or the other flag
     * fields, so compare against the exact values the data's producer uses.
     */
    private String collectFlag; // 是否收藏 
    private String gameStatus; // 游戏状态 
    private String gameCategory; // 游戏类型/分类 
    private String gameType; // 游戏类型
    private String transferCode; // 平台代码 
    private String gameTerminal; // 终端类型 
    private String gameCName; // 中文名称 
    private String gameEName; // 英文名称 
    private String gameCode; // 游戏代码 
    private String imageUrl; // 图片地址 
    private String recommendFlag; // 是否推荐 
    private String gameLine;// 归属产品 
    private String openMode; // 打开方式 
    private String gameTag; // 游戏标记
    private String gameId; // 游戏ID 
    private String trdFlag; // 是否开放 
    private String popularFlag; // 是否热玩 
    private String jackpotFlag; // 是否奖池 
    private String gameLanguage; // 游戏语言 
    /**
     * popularityIndex is a long here but an int in SlotGameBean, so copying it across needs a
     * narrowing cast, and values above 2147483647 wrap.
     */
    private long popularityIndex; // 人气指数 
    private int recommendIndex; // 推荐指数 
    /**
     * gameSort and recommendIndex are only stored; nothing in this class orders games by them.
     */
    private int gameSort; // 排序 
    /**
     * id is an int that reads 0 when never set; turning it into SlotGameBean's String id needs
     * String.valueOf.
     */
    private int id; // id(自动生成)

    public String getCollectFlag() {
        return collectFlag;
    }

    public String getGameCName() {
        return gameCName;
    }

    public String getGameCategory() {
        return gameCategory;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getGameEName() {
        return gameEName;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameLanguage() {
        return gameLanguage;
    }

    public String getGameLine() {
        return gameLine;
    }

    public int getGameSort() {
        return gameSort;
    }

    public String getGameStatus() {
        return gameStatus;
    }

    public String getGameTag() {
        return gameTag;
    }

    public String getGameTerminal() {
        return gameTerminal;
    }

    public String getGameType() {
        return gameType;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJackpotFlag() {
        return jackpotFlag;
    }

    public String getOpenMode() {
        return openMode;
    }

    public String getPopularFlag() {
        return popularFlag;
    }

    public long getPopularityIndex() {
        return popularityIndex;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public int getRecommendIndex() {
        return recommendIndex;
    }

    public String getTransferCode() {
        return transferCode;
    }

    public String getTrdFlag() {
        return trdFlag;
    }

    public void setCollectFlag(String collectFlag) {
        this.collectFlag = collectFlag;
    }

    public void setGameCName(String gameCName) {
        this.gameCName = gameCName;
    }

    public void setGameCategory(String gameCategory) {
        this.gameCategory = gameCategory;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameEName(String gameEName) {
        this.gameEName = gameEName;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameLanguage(String gameLanguage) {
        this.gameLanguage = gameLanguage;
    }

    public void setGameLine(String gameLine) {
        this.gameLine = gameLine;
    }

    public void setGameSort(int gameSort) {
        this.gameSort = gameSort;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setGameTag(String gameTag) {
        this.gameTag = gameTag;
    }

    public void setGameTerminal(String gameTerminal) {
        this.gameTerminal = gameTerminal;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJackpotFlag(String jackpotFlag) {
        this.jackpotFlag = jackpotFlag;
    }

    public void setOpenMode(String openMode) {
        this.openMode = openMode;
    }

    public void setPopularFlag(String popularFlag) {
        this.popularFlag = popularFlag;
    }

    public void setPopularityIndex(long popularityIndex) {
        this.popularityIndex = popularityIndex;
    }

    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public void setRecommendIndex(int recommendIndex) {
        this.recommendIndex = recommendIndex;
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }

    public void setTrdFlag(String trdFlag) {
        this.trdFlag = trdFlag;
    }
}
