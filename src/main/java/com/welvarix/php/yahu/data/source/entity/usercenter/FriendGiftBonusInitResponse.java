/*
 * Read-only holder for a friend-gift bonus summary. Every field is private and has only a getter,
 * and nothing in the class assigns any of them. An instance made with the default constructor
 * therefore reports 0 for the int and float fields and null for the rest until something outside
 * fills them by reflection. Several amounts come both as numeric and as string fields, and the
 * platform entries come as a list of UniversalPlatform objects.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import java.util.List;

public class FriendGiftBonusInitResponse {
    private int activeUsers;
    private String address;

    private String id;
    /**
     * money is a float and moneyStr is a separate String; nothing here derives one from the other,
     * so the two can disagree.
     */
    private float money;
    private String moneyStr;

    private int num;
    private String picture;
    private List<UniversalPlatform> platformList;
    private String recommendTotal;
    private String reward;
    private String royaltyRate;
    private String sumMoney;
    private String url;
    private String yesterdayMoney;

    public int getActiveUsers() {
        return this.activeUsers;
    }

    public String getAddress() {
        return this.address;
    }

    public String getId() {
        return this.id;
    }

    public float getMoney() {
        return this.money;
    }

    public String getMoneyStr() {
        return this.moneyStr;
    }

    public int getNum() {
        return this.num;
    }

    public String getPicture() {
        return this.picture;
    }

    public List<UniversalPlatform> getPlatformList() {
        return this.platformList;
    }

    public String getRecommendTotal() {
        return this.recommendTotal;
    }

    public String getReward() {
        return this.reward;
    }

    public String getRoyaltyRate() {
        return this.royaltyRate;
    }

    public String getSumMoney() {
        return this.sumMoney;
    }

    public String getUrl() {
        return this.url;
    }

    public String getYesterdayMoney() {
        return this.yesterdayMoney;
    }
}
