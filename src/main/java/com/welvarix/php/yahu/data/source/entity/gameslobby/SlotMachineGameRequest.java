/*
 * Carries the filter criteria for a slot game request as eight strings with plain getters and
 * setters. Each field stays null until its setter runs, so a caller sets only the criteria it
 * needs. Nothing here checks or converts the values.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

import java.io.Serializable;

public class SlotMachineGameRequest implements Serializable{

    private String gameCName;
    private String gameCategory;
    private String gameLine;
    private String gameTag;
    private String gameTerminal;
    private String gameType;
    /**
     * popularFlag and recommendFlag are Strings, not booleans, so they hold whatever text the
     * caller sets and are never checked against a fixed set of values.
     */
    private String popularFlag;
    private String recommendFlag;

    public String getGameCName() {
        return gameCName;
    }

    public String getGameCategory() {
        return gameCategory;
    }

    public String getGameLine() {
        return gameLine;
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

    public String getPopularFlag() {
        return popularFlag;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public void setGameCName(String gameCName) {
        this.gameCName = gameCName;
    }

    public void setGameCategory(String gameCategory) {
        this.gameCategory = gameCategory;
    }

    public void setGameLine(String gameLine) {
        this.gameLine = gameLine;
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

    public void setPopularFlag(String popularFlag) {
        this.popularFlag = popularFlag;
    }

    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }


}
