package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BirthdayMoneyResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftGetResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

/**
 * 【自助优惠】数据总接口
 */
public interface FreeGiftMoneyDataSource {

    //VIP礼金-查询列表
    Flowable<VipGiftResponse> fetchVipGift();

    //VIP礼金-领取
    Flowable<NullData> receiveVipGift(String id);

    //生日礼金-查询列表
    Flowable<BirthdayMoneyResponse> fetchBirthdayMoney();

    //生日礼金-领取
    Flowable<NullData> receiveBirthdayMoney();

    //礼金-按代码领取
    Flowable<NullData> receiveGiftWithCode(String fixcode);


    // VIP礼金领取
    Flowable<VipGiftGetResponse> fetchVipGiftGet();

}
