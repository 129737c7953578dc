/*
 * Request body for favourite events: market line levels, sort type, odds type and a professional
 * flag come through the constructor, while sport ids are set separately.
 */
package com.welvarix.php.yahu.data.source.entity.sport.im;

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard;

public class GetFavouriteEventRequest implements BaseProguard {

    private int[] sportIds;
    private int sortType;
    private int oddsType;
    private boolean isProfessional;
    private int[] marketlineLevels;

    /**
     * sportIds is not an argument, so it stays null until setSportIds runs; the marketlineLevels
     * array is stored as passed, so later writes to the caller's array show up here.
     */
    public GetFavouriteEventRequest(int[] marketlineLevels, int sortType, int oddsType, boolean isProfessional) {
        this.marketlineLevels = marketlineLevels;
        this.sortType = sortType;
        this.oddsType = oddsType;
        this.isProfessional = isProfessional;
    }

    public int[] getMarketlineLevels() {
        return marketlineLevels;
    }

    public int getOddsType() {
        return oddsType;
    }

    public int getSortType() {
        return sortType;
    }

    /**
     * Returns null if setSportIds was never called.
     */
    public int[] getSportIds() {
        return sportIds;
    }

    public boolean isProfessional() {
        return isProfessional;
    }

    public void setMarketlineLevels(int[] marketlineLevels) {
        this.marketlineLevels = marketlineLevels;
    }

    public void setOddsType(int oddsType) {
        this.oddsType = oddsType;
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
}
