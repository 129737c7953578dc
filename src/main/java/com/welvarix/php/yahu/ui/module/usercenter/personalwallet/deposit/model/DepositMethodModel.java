/*
 * Describes one deposit method under a category: name, type fields, sort order, remark, a list of
 * links and a gift bonus read from JSON through Gson. It also holds UI state for selection and for
 * the channels chosen for it. The discount text shown for the method is derived: whenever
 * getDiscount is read, a non-empty gift bonus replaces it with a bonus percentage.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName DepositMethodModel
 * @Description 充值方式选项子项数据模型
 */
public class DepositMethodModel implements Serializable {
    private static final long serialVersionUID = 3416423901647556626L;
    /**
     * Filled from the JSON key name; otherwise set only by the constructor.
     */
    @SerializedName("name")
    private final String title;

    private int id;
    private String type;
    private String giftBonus;// 充值方式的礼金
    private int parentId;
    private String subType;
    private int itemSort;
    private String remark;
    private String flag;
    private boolean isSelect;
    /**
     * Filled from the JSON key linkList.
     */
    @SerializedName("linkList")
    private List<DepositLinkModel> linkModels;
    private String discount;// 活动优惠

    private String columnTag;
    private DepositChannelModel cachedChannel;// 已选渠道
    private List<DepositChannelModel> cachedChannels;// 已选渠道集合

    public DepositMethodModel(String title, String discount) {
        this.title = title;
        // giftBonus has no initializer and is still null here, so the passed discount is always
        // stored. The bonus text only appears later, through getDiscount.
        this.discount = TextUtils.isEmpty(giftBonus) ? discount : "赠" + giftBonus + "%";
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public DepositChannelModel getCachedChannel() {
        return cachedChannel;
    }

    public void setCachedChannel(DepositChannelModel cachedChannel) {
        this.cachedChannel = cachedChannel;
    }

    public List<DepositLinkModel> getLinkModels() {
        return linkModels;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getParentId() {
        return parentId;
    }

    public String getSubType() {
        return subType;
    }

    public int getItemSort() {
        return itemSort;
    }

    public String getRemark() {
        return remark;
    }

    public String getFlag() {
        return flag;
    }

    public String getGiftBonus() {
        return giftBonus;
    }

    public List<DepositChannelModel> getCachedChannels() {
        return cachedChannels;
    }

    public void setCachedChannels(List<DepositChannelModel> cachedChannels) {
        this.cachedChannels = cachedChannels;
    }

    public String getDiscount() {
        // A non-empty giftBonus overwrites the stored discount on every read: giftBonus "5" yields
        // "赠5%", discarding any value from setDiscount. With an empty or null bonus, the stored
        // value is returned unchanged.
        if (!TextUtils.isEmpty(giftBonus)) {
            discount = "赠" + giftBonus + "%";
        }
        return discount;
    }

    /**
     * Takes effect only while giftBonus is empty or null; otherwise the next getDiscount call
     * replaces it.
     */
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getColumnTag() {
        return columnTag;
    }

    public void setColumnTag(String columnTag) {
        this.columnTag = columnTag;
    }

    @Override
    public String toString() {
        // Prints the raw discount field, which shows the bonus text only after getDiscount has
        // run.
        return "DepositMethodModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", giftBonus='" + giftBonus + '\'' +
                ", parentId=" + parentId +
                ", subType='" + subType + '\'' +
                ", itemSort=" + itemSort +
                ", remark='" + remark + '\'' +
                ", flag='" + flag + '\'' +
                ", linkModels=" + linkModels +
                ", columnTag='" + columnTag + '\'' +
                ", isSelect=" + isSelect +
                ", discount='" + discount + '\'' +
                ", cachedChannel=" + cachedChannel +
                ", cachedChannels=" + cachedChannels +
                '}';
    }
}
