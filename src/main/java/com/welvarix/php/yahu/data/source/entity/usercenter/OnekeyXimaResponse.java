/*
 * Holds xima figures: overall bet totals, rates and amounts as floats, the last xima amount and
 * time, a flag, and two maps named live and tigger. Each map is keyed by String and holds one
 * XimaPlatform entry per key. XimaPlatform carries that entry's amounts, rate, time strings and
 * status text. Accessors store and return values without checks, and the map getters return the
 * stored maps themselves, so edits made by a caller are shared with this object.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import java.util.Map;

public class OnekeyXimaResponse {
    /**
     * The rates and amounts are floats, which keep about seven significant digits; 0.1f, for
     * instance, is held as roughly 0.100000001, so sums of many amounts can drift from their
     * decimal values.
     */
    private float ecRate;
    private float lastXimaAmount;
    private String lastXimaTime;
    /**
     * live and tigger are separate maps with the same value type; either one is null if never set,
     * and looking up a missing key returns null.
     */
    private Map<String, XimaPlatform> live;

    private float liveRate;

    /**
     * qtTotalBet and qtTotalBetLive sit beside totalBet and totalBetLive; none of these totals is
     * computed from the maps, they are only stored.
     */
    private float qtTotalBet;
    private float qtTotalBetLive;
    private Map<String, XimaPlatform> tigger;
    private float totalBet;
    private float totalBetLive;
    private float totalXimaAmount;
    /**
     * The lower-case x in totalximaAmountLive differs from totalXimaAmount, and the accessors
     * follow each field's own spelling, so these are two distinct properties.
     */
    private float totalximaAmountLive;
    /**
     * As a primitive boolean, ximaFlag defaults to false, and its getter uses the is-prefix form,
     * isXimaFlag.
     */
    private boolean ximaFlag;


    public float getEcRate() {
        return this.ecRate;
    }

    public float getLastXimaAmount() {
        return this.lastXimaAmount;
    }

    public String getLastXimaTime() {
        return this.lastXimaTime;
    }

    public Map<String, XimaPlatform> getLive() {
        return this.live;
    }

    public float getLiveRate() {
        return this.liveRate;
    }

    public float getQtTotalBet() {
        return this.qtTotalBet;
    }

    public float getQtTotalBetLive() {
        return this.qtTotalBetLive;
    }

    public Map<String, XimaPlatform> getTigger() {
        return this.tigger;
    }

    public float getTotalBet() {
        return this.totalBet;
    }

    public float getTotalBetLive() {
        return this.totalBetLive;
    }

    public float getTotalXimaAmount() {
        return this.totalXimaAmount;
    }

    public float getTotalximaAmountLive() {
        return this.totalximaAmountLive;
    }

    public boolean isXimaFlag() {
        return this.ximaFlag;
    }

    public void setEcRate(float ecRate) {
        this.ecRate = ecRate;
    }

    public void setLastXimaAmount(float lastXimaAmount) {
        this.lastXimaAmount = lastXimaAmount;
    }

    public void setLastXimaTime(String lastXimaTime) {
        this.lastXimaTime = lastXimaTime;
    }

    public void setLive(Map<String, XimaPlatform> live) {
        this.live = live;
    }

    public void setLiveRate(float liveRate) {
        this.liveRate = liveRate;
    }

    public void setQtTotalBet(float qtTotalBet) {
        this.qtTotalBet = qtTotalBet;
    }

    public void setQtTotalBetLive(float qtTotalBetLive) {
        this.qtTotalBetLive = qtTotalBetLive;
    }

    public void setTigger(Map<String, XimaPlatform> tigger) {
        this.tigger = tigger;
    }

    public void setTotalBet(float totalBet) {
        this.totalBet = totalBet;
    }

    public void setTotalBetLive(float totalBetLive) {
        this.totalBetLive = totalBetLive;
    }

    public void setTotalXimaAmount(float totalXimaAmount) {
        this.totalXimaAmount = totalXimaAmount;
    }

    public void setTotalximaAmountLive(float totalximaAmountLive) {
        this.totalximaAmountLive = totalximaAmountLive;
    }

    public void setXimaFlag(boolean ximaFlag) {
        this.ximaFlag = ximaFlag;
    }

    /**
     * Static nested entry type, so entries can be created without an outer response.
     */
    public static class XimaPlatform {
        private String endTimeStr;

        /**
         * jsonResult is kept as a raw String; nothing here parses it.
         */
        private String jsonResult;
        private String message;
        /**
         * The field and its accessors share the spelling platfrom, so the bean property name is
         * platfrom, and any code that matches on the name needs that same spelling.
         */
        private String platfrom;

        private String pno;

        private float qtSlot;

        /**
         * rate, the amounts and totalCount are floats, so totalCount loses exactness above
         * 16777216; 16777217, for example, rounds to 16777216.
         */
        private float rate;
        private String startTimeStr;
        /**
         * statisticsTimeRange, startTimeStr and endTimeStr are independent Strings; nothing checks
         * that the range agrees with the start and end values.
         */
        private String statisticsTimeRange;
        private float totalCount;
        private float totalValidAmount;

        private float totalXimaAmount;

        private float validAmount;
        private float ximaAmount;

        /**
         * ximaStatus and ximaType are free-form Strings; no set of allowed values is enforced
         * here.
         */
        private String ximaStatus;
        private String ximaType;


        public String getEndTimeStr() {
            return this.endTimeStr;
        }

        public String getJsonResult() {
            return this.jsonResult;
        }

        public String getMessage() {
            return this.message;
        }

        public String getPlatfrom() {
            return this.platfrom;
        }

        public String getPno() {
            return this.pno;
        }

        public float getQtSlot() {
            return this.qtSlot;
        }

        public float getRate() {
            return this.rate;
        }

        public String getStartTimeStr() {
            return this.startTimeStr;
        }

        public String getStatisticsTimeRange() {
            return this.statisticsTimeRange;
        }

        public float getTotalCount() {
            return this.totalCount;
        }

        public float getTotalValidAmount() {
            return this.totalValidAmount;
        }

        public float getTotalXimaAmount() {
            return this.totalXimaAmount;
        }

        public float getValidAmount() {
            return this.validAmount;
        }

        public float getXimaAmount() {
            return this.ximaAmount;
        }

        public String getXimaStatus() {
            return this.ximaStatus;
        }

        public String getXimaType() {
            return this.ximaType;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        public void setJsonResult(String jsonResult) {
            this.jsonResult = jsonResult;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPlatfrom(String platfrom) {
            this.platfrom = platfrom;
        }

        public void setPno(String pno) {
            this.pno = pno;
        }

        public void setQtSlot(float qtSlot) {
            this.qtSlot = qtSlot;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public void setStatisticsTimeRange(String statisticsTimeRange) {
            this.statisticsTimeRange = statisticsTimeRange;
        }

        public void setTotalCount(float totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalValidAmount(float totalValidAmount) {
            this.totalValidAmount = totalValidAmount;
        }

        public void setTotalXimaAmount(float totalXimaAmount) {
            this.totalXimaAmount = totalXimaAmount;
        }

        public void setValidAmount(float validAmount) {
            this.validAmount = validAmount;
        }

        public void setXimaAmount(float ximaAmount) {
            this.ximaAmount = ximaAmount;
        }

        public void setXimaStatus(String ximaStatus) {
            this.ximaStatus = ximaStatus;
        }

        public void setXimaType(String ximaType) {
            this.ximaType = ximaType;
        }
    }
}
