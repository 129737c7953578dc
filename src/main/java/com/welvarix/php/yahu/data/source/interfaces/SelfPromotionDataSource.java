/*
 * Declares VIP promotion calls: read the level reward table, claim a reward for a given vipLevel,
 * read VIP and bet detail with an isAccumulate flag, and list per-platform bet data for the
 * current user. All of them return lazy RxJava Flowables.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.usercenter.VipCenterSheetResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.UserPlatBetModel;
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.VipAndBetDetailResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

import java.util.List;

public interface SelfPromotionDataSource {

    /**
     * 获取当前层级晋级礼金配置表
     */
    Flowable<VipCenterSheetResponse> getVipCenterSheet();

    /**
     * 领取VIP 礼金
     */
    Flowable<NullData> receiveVipReward(int vipLevel);

    /**
     * 获取有礼金VIP 流水
     */
    Flowable<VipAndBetDetailResponse> getVipAndBetDetail(boolean isAccumulate);

    /**
     * 获取该用户各平台当天的负盈利数据
     */
    Flowable<List<UserPlatBetModel>> getUserPlatBets();

}
