/*
 * Declares three argument-less lookups for the xima feature. Each is a lazy Flowable that emits
 * its own response entity.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.usercenter.FanShuiResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.MsgResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.OnekeyXimaResponse;

import io.reactivex.Flowable;

public interface SelfHelpXiMaDataSource {

    /**
     * 获取一键洗码提示信息
     */
    Flowable<OnekeyXimaResponse> getOnekeyXima();

    /**
     * 获取洗码一键上分的信息
     */
    Flowable<MsgResponse> getXimaMessage();

    /**
     * 获取反水规则
     */
    Flowable<FanShuiResponse> getFanShui();
}
