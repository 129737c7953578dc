/*
 * Holds the parameters for a sport event query, either built empty and filled by setters or made
 * through the champion constructor, and renders itself as JSON in toString through GsonUtils. Two
 * getters add behaviour: getCompetitionIds never hands back null, and getDelayTime picks a delay
 * from marketId. It implements Serializable, so it can go through Java serialization.
 */
package com.welvarix.php.yahu.data.source.entity.sport.im;

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard;
import com.welvarix.sport.sdk.core.network.utils.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SportEventRequest implements BaseProguard, Serializable {
    /**
     * 只包含当前页面的比赛ID
     */
    private List<Integer> competitionIds;
    /**
     * 包含所有比赛ID
     */
    private List<Integer> allCompetitionIds;

    /**
     * 球类ID
     */
    private int[] sportIds;
    /**
     * 盘口级别
     */
    private int marketLineLevel;

    /**
     * 冠军玩法的开始时间
     */
    private String dateFrom;
    /**
     * 冠军玩法的结束时间
     */
    private String dateTo;

    /**
     * 排序类型
     */
    private int sortType;
    /**
     * 赔率类型
     */
    private int oddsType;
    /**
     * 是否有权限查看api盘口
     */
    private boolean isProfessional;
    /**
     * 玩法类型
     */
    private int marketId;

    /**
     * 是否查询冠军
     */
    private boolean isChampionRequest = false;

    /**
     * 时间差
     */
    private String delta;

    /**
     * 当前页码
     */
    private int pageNumber;

    /**
     * 是否是组合玩法
     */
    private boolean isCombo;

    /**
     * Leaves every field at its default, apart from isChampionRequest false and isExpandAll true
     * from their initialisers.
     */
    public SportEventRequest() {
    }

    /**
     * 发起 冠军 请求
     *
     * @param marketLineLevel 盘口级别
     * @param dateFrom        开始时间
     * @param dateTo          结束时间
     * @param competitionIds  只传入 当前需要查询的 联赛ID
     */
    public SportEventRequest(int marketLineLevel, String dateFrom, String dateTo, List<Integer> competitionIds) {
        // Sets only these four fields; isChampionRequest stays false unless
        // setChampionRequest(true) is called, and sportIds and allCompetitionIds stay null.
        this.marketLineLevel = marketLineLevel;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.competitionIds = competitionIds;
    }


    public List<Integer> getAllCompetitionIds() {
        return allCompetitionIds;
    }

    /**
     * Returns the same isCombo field as isCombo(); both names exist side by side.
     */
    public boolean getCombo() {
        return isCombo;
    }

    public List<Integer> getCompetitionIds() {
        // When null, a new empty list is returned on each call and not stored, so adding to it
        // does not change this request; set a list first if it must be filled in place.
        return competitionIds == null ? new ArrayList<>() : competitionIds;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public long getDelayTime() {
        // marketId 3 gives 5; any other value, including the default 0, gives 10, e.g. marketId 1
        // returns 10L.
        return marketId != 3 ? 10L : 5L;
    }

    public String getDelta() {
        return delta;
    }

    public int getMarketId() {
        return marketId;
    }

    public int getMarketLineLevel() {
        return marketLineLevel;
    }

    public int getOddsType() {
        return oddsType;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getSortType() {
        return sortType;
    }

    public int[] getSportIds() {
        return sportIds;
    }

    public boolean isChampionRequest() {
        return isChampionRequest;
    }

    public boolean isCombo() {
        return isCombo;
    }

    /**
     * Starts true, so isExpandAll() returns true until setExpandAll(false) is called.
     */
    private boolean isExpandAll = true;//是否全部展开

    public boolean isExpandAll() {
        return isExpandAll;
    }

    public boolean isProfessional() {
        return isProfessional;
    }

    public void setAllCompetitionIds(List<Integer> allCompetitionIds) {
        this.allCompetitionIds = allCompetitionIds;
    }

    public void setChampionRequest(boolean championRequest) {
        isChampionRequest = championRequest;
    }

    public void setCombo(boolean combo) {
        isCombo = combo;
    }

    public void setCompetitionIds(List<Integer> competitionIds) {
        this.competitionIds = competitionIds;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    public void setExpandAll(boolean expandAll) {
        isExpandAll = expandAll;
    }

    public void setMarketId(int marketId) {
        this.marketId = marketId;
    }

    public void setMarketLineLevel(int marketLineLevel) {
        this.marketLineLevel = marketLineLevel;
    }

    public void setOddsType(int oddsType) {
        this.oddsType = oddsType;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setProfessional(boolean professional) {
        isProfessional = professional;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setSportIds(int[] sportIds) {
        this.sportIds = sportIds;
    }

    /**
     * Serialises the whole object to JSON, so the result shows field values such as competitionIds
     * and dateFrom rather than an identity hash.
     */
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
