/*
 * Row model for a multi-type list, where getItemType returns the fixed type passed to every
 * constructor. The three constants give the accepted type values. The two fuller constructors fill
 * separate field groups, indexNo, playerAccount, amount, type and date, or serialNo, downlineuser
 * and tempCreateTime, and leave the other group null.
 */
package com.welvarix.php.yahu.ui.module.record.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FriendRecordModel implements MultiItemEntity {
    public static final int REGISTER_SUCCESS_PLAYER = 0;   // 注册玩家类型
    public static final int BONUS_INCOME = 1;              // 佣金收入类型
    public static final int BONUS_EXPENSES = 2;            // 佣金支出类型

    /**
     * Final, so a row cannot change its view type after it is built.
     */
    private final int itemType;

    public String indexNo;
    public String playerAccount;

    public String serialNo;
    public String downlineuser;
    public String tempCreateTime;

    public String amount;
    public String type;
    public String date;


    /**
     * Sets only the type and leaves every data field null.
     */
    public FriendRecordModel(int itemType) {
        this.itemType = itemType;
    }


    public FriendRecordModel(int itemType, String indexNo, String playerAccount, String amount, String type, String date) {
        this.itemType = itemType;
        this.indexNo = indexNo;
        this.playerAccount = playerAccount;
        this.amount = amount;
        this.type = type;
        this.date = date;
    }


    public FriendRecordModel(int itemType, String serialNo, String downlineuser, String tempCreateTime) {
        this.itemType = itemType;
        this.serialNo = serialNo;
        this.downlineuser = downlineuser;
        this.tempCreateTime = tempCreateTime;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
