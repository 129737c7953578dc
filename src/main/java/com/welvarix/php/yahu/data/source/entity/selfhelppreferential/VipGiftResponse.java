/*
 * Answers whether a gift can be claimed: the constructor fixes the claim flag and message, and the
 * amount and platform list are filled afterwards by setters, with each platform entry held as a
 * PlatformBean carrying a code, an order and a name.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

import java.util.List;

public class VipGiftResponse {
    /**
     * 礼金金额
     */
    private String giftMoney;

    /**
     * 是否能领取
     */
    private boolean isCanReceive;

    /**
     * 不能领取的情况下，提示文言
     */
    private String msg;

    /**
     * The only constructor, so giftMoney and platformList stay null until their setters run; the
     * not-claimable case needs nothing beyond the flag and message.
     */
    public VipGiftResponse(boolean isCanReceive, String msg) {
        this.isCanReceive = isCanReceive;
        this.msg = msg;
    }

    /**
     * 平台列表
     */
    private List<PlatformBean> platformList;

    public String getGiftMoney() {
        return giftMoney;
    }

    public String getMsg() {
        return msg;
    }

    public List<PlatformBean> getPlatformList() {
        return platformList;
    }

    public boolean isCanReceive() {
        return isCanReceive;
    }

    public void setCanReceive(boolean canReceive) {
        isCanReceive = canReceive;
    }

    public void setGiftMoney(String giftMoney) {
        this.giftMoney = giftMoney;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPlatformList(List<PlatformBean> platformList) {
        this.platformList = platformList;
    }


    /**
     * Not static, so an instance exists only inside an enclosing VipGiftResponse and is created as
     * outer.new PlatformBean(); nothing here sorts the list by order.
     */
    public class PlatformBean {

        /**
         * 平台编码
         */
        private String code;

        /**
         * 平台顺序
         */
        private int order;

        /**
         * 平台实际名称
         */
        private String value;

        public String getCode() {
            return code;
        }

        public int getOrder() {
            return order;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }



}
