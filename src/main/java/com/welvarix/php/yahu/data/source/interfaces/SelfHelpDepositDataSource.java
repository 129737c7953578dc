/*
 * Declares the deposit-bonus contract: one read of current offers and channels, and one submission
 * that returns NullData. Both are lazy RxJava Flowables that act only on subscription.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.DepositResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

public interface SelfHelpDepositDataSource {

    /**
     * 获取当前存款优惠与充值渠道
     */
    Flowable<DepositResponse> getDeposit();

    /**
     * 提交存款优惠申请
     */
    Flowable<NullData> submitDeposit(int preferentialId, String value, String pmenuId, String remark);
}
