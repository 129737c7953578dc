package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.deposit.DepositDiscountListResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.PayWayStatusResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel;
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model.DepositChannelModel;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 【存款操作】数据总接口
 */
public interface NativeDepositDataSource {

    //存款-查询存款列表
    Flowable<List<DepositListModel>> fetchDepositList();

    //存款-获取可用的存款通道
    Flowable<PayWayStatusResponse> fetchPayWayStatus(String payInfo);

    //存款-获取存款优惠-从存款接口
    Flowable<DepositDiscountListResponse> fetchDepositDiscounts(String orderNo, String money);

    //存款-获取存款优惠-从通道接口
    Flowable<DepositDiscountListResponse> fetchDepositDiscountsByChannel(String payInfo);

    //存款-点击确定按钮
    Flowable<NullData> confirmDeposit();


    //存款-获取指定类型和渠道的存款通道
    Flowable<DepositChannelModel> fetchDepositChannel(String orderNo, String channel);
    //存款-获取存款通道列表
    Flowable<List<DepositChannelModel>> fetchDepositChannels(String orderNo, String money, String channel);

}
