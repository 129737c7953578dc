/*
 * Declares a fetch of the deposit red packet's initial info and a claim by user grade id, which
 * emits a plain string.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.dailymission.DepositRedPacketInitInfo;

import io.reactivex.Flowable;

public interface DepositRedPacketDataSource {

    Flowable<DepositRedPacketInitInfo> fetchDepositRedPacketInit();

    //领取红包
    Flowable<String> claimDepositRedPacket(int userGradeId);

}
