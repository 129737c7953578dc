/*
 * Describes one offer type that a spinner can list. It keeps a limit amount, platform id, type
 * code, bet multiple, id and percentage, and its label is the alias title. It only stores what its
 * setters are given and computes nothing from these values.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.model;

import com.welvarix.php.yahu.ui.widget.CommonSpinner;

/**
 * Has no explicit constructor, so numbers start at zero and strings at null until the setters run.
 */
public class TypeViewModel implements CommonSpinner.CommonSpinnerItem{

    private double limitMoney;
    private String platformId;
    private String youHuiType;
    private String aliasTitle;
    private int betMultiples;
    private int id;
    private double percent;

    @Override
    public String getItem() {
        return aliasTitle;
    }

    public double getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(double limitMoney) {
        this.limitMoney = limitMoney;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getYouHuiType() {
        return youHuiType;
    }

    public void setYouHuiType(String youHuiType) {
        this.youHuiType = youHuiType;
    }

    public String getAliasTitle() {
        return aliasTitle;
    }

    public void setAliasTitle(String aliasTitle) {
        this.aliasTitle = aliasTitle;
    }

    public int getBetMultiples() {
        return betMultiples;
    }

    public void setBetMultiples(int betMultiples) {
        this.betMultiples = betMultiples;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    @Override
    public String toString() {
        return aliasTitle;
    }
}
