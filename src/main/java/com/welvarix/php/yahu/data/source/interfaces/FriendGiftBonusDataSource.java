package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.usercenter.FriendBonusExpendRecordResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendBonusIncomeRecordResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendGiftBonusInitResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRecordResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRuleResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

/**
 * 【好友赠送彩金】数据总接口
 */
public interface FriendGiftBonusDataSource {

    //好友赠送彩金初始化
    Flowable<FriendGiftBonusInitResponse> fetchFriendGiftBonusInit();

    //查询邀请奖励规则
    Flowable<FriendInvitedRuleResponse> fetchFriendInvitedRule(boolean isDividendSliding);

    //查询推荐注册好友列表
    Flowable<FriendInvitedRecordResponse> fetchFriendInvitedRecords(int pageNum, int limit, boolean needRemove);

    //好友赠送彩金申请
    Flowable<NullData> submitFriendBonusRequest(String explain, String userType);

    //查询好友赠送彩金申请列表
    Flowable<FriendBonusExpendRecordResponse> fetchFriendBonusExpendRecords(int pageNum, int limit);

    //赠送彩金收入记录
    Flowable<FriendBonusIncomeRecordResponse> fetchFriendBonusIncomeRecords(int pageNum, int limit);
}
