/*
 * Serializable record of one slot game, with a getter and a setter for each of its 25 fields.
 * Values are stored and returned exactly as given, with no checks, defaults or derived fields, so
 * Strings read null and ints read 0 until set. No serialVersionUID is declared, so any field
 * change alters the derived one and breaks loading of earlier serialized instances.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

import java.io.Serializable;

/**
 * Mirrors most GameBean fields. It holds id as a String and popularityIndex as an int, and adds
 * playMode and gameStyle, so converting between the two needs per-field handling.
 */
public class SlotGameBean implements Serializable {

    /**
     * collectFlag and the other flag fields are Strings, so a check on them is a text comparison
     * and an unset flag is null, not false.
     */
    private String collectFlag; //是否是收藏
    private String gameCName; //游戏中文名称
    private String gameCategory; //玩法分类
    private String gameCode; //游戏代码
    private String gameEName; //游戏英文名称
    /**
     * gameId is kept apart from id; nothing in this class links the two.
     */
    private String gameId; //供应商唯一id
    /**
     * gameLanguage is typed Object, so its runtime type is whatever was last assigned. GameBean
     * holds the same field as a String, so check it with instanceof before casting.
     */
    private Object gameLanguage; //游戏语言
    private String gameLine; //所属产品
    /**
     * gameSort and recommendIndex are only stored; this class defines no ordering by them.
     */
    private int gameSort; //游戏排序
    private String gameStatus; //游戏状态
    /**
     * gameStyle is also an Object with no fixed type here; treat any value read from it as unknown
     * until it has been checked.
     */
    private Object gameStyle; //游戏样式
    private String gameTag; //游戏标签
    private String gameTerminal; //终端类型
    private String gameType; //游戏类别
    /**
     * Comparing this String id with GameBean's int id needs Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String id; //id（自动生成）
    private String imageUrl; //图片地址
    private String jackpotFlag; //是否是奖池游戏
    private String openMode; //打开方式
    /**
     * playMode has no counterpart in GameBean, but it is a String like ChessGameOpenUrlRequest's
     * playMode, so a value read here can be passed straight to that request's setter.
     */
    private String playMode;// 游戏模式
    private String popularFlag; //是否热玩
    /**
     * Because this is an int, a GameBean long cast into it wraps past 2147483647; for example,
     * 2147483648L becomes -2147483648.
     */
    private int popularityIndex; //游戏人气指数
    private String recommendFlag; //是否推荐
    private int recommendIndex; //推荐指数
    private String transferCode; //平台代码
    private String trdFlag; //是否开启


    public String getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(String collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getGameCName() {
        return gameCName;
    }

    public void setGameCName(String gameCName) {
        this.gameCName = gameCName;
    }

    public String getGameCategory() {
        return gameCategory;
    }

    public void setGameCategory(String gameCategory) {
        this.gameCategory = gameCategory;
    }

    public String getGameCode() {
        return gameCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public String getGameEName() {
        return gameEName;
    }

    public void setGameEName(String gameEName) {
        this.gameEName = gameEName;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public Object getGameLanguage() {
        return gameLanguage;
    }

    /**
     * Accepts any Object, including a String or null, and stores it unchanged.
     */
    public void setGameLanguage(Object gameLanguage) {
        this.gameLanguage = gameLanguage;
    }

    public String getGameLine() {
        return gameLine;
    }

    public void setGameLine(String gameLine) {
        this.gameLine = gameLine;
    }

    public int getGameSort() {
        return gameSort;
    }

    public void setGameSort(int gameSort) {
        this.gameSort = gameSort;
    }

    public String getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public Object getGameStyle() {
        return gameStyle;
    }

    public void setGameStyle(Object gameStyle) {
        this.gameStyle = gameStyle;
    }

    public String getGameTag() {
        return gameTag;
    }

    public void setGameTag(String gameTag) {
        this.gameTag = gameTag;
    }

    public String getGameTerminal() {
        return gameTerminal;
    }

    public void setGameTerminal(String gameTerminal) {
        this.gameTerminal = gameTerminal;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJackpotFlag() {
        return jackpotFlag;
    }

    public void setJackpotFlag(String jackpotFlag) {
        this.jackpotFlag = jackpotFlag;
    }

    public String getOpenMode() {
        return openMode;
    }

    public void setOpenMode(String openMode) {
        this.openMode = openMode;
    }

    public String getPlayMode() {
        return playMode;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public String getPopularFlag() {
        return popularFlag;
    }

    public void setPopularFlag(String popularFlag) {
        this.popularFlag = popularFlag;
    }

    public int getPopularityIndex() {
        return popularityIndex;
    }

    public void setPopularityIndex(int popularityIndex) {
        this.popularityIndex = popularityIndex;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public int getRecommendIndex() {
        return recommendIndex;
    }

    public void setRecommendIndex(int recommendIndex) {
        this.recommendIndex = recommendIndex;
    }

    public String getTransferCode() {
        return transferCode;
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }

    public String getTrdFlag() {
        return trdFlag;
    }

    public void setTrdFlag(String trdFlag) {
        this.trdFlag = trdFlag;
    }

}
