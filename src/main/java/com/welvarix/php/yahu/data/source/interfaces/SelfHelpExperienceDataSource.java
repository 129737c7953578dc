/*
 * Declares the experience flow as separate lazy Flowable calls: reading tips and rules, sending
 * and validating SMS for a phone number, listing claimable platforms, claiming on one platform,
 * and fetching device and claim codes. The interface enforces no call order. Any staging, such as
 * the two validation phases selected by isFirst, is left to callers and the server.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceClaimPlatformResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceGetPhoneAndCodeResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceGetResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceSmsValidateCodeResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceSmsWayResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

import java.util.List;

public interface SelfHelpExperienceDataSource {
    /**
     *  获取android ,ios 官方微信
     */
    Flowable<String> getExperienceTip();

    /**
     *  向后台发送推送信息
     */
    Flowable<NullData> sendExperienceSms(String phone);

    /**
     * 验证客户体验金手机短信回复，isFirst 区分第一阶段与第二阶段
     */
    Flowable<ExperienceSmsValidateCodeResponse>  validateExperienceSmsCode(boolean isFirst, String phone);

    /**
     * 获取领取体验金平台列表名字
     */
    Flowable<List<ExperienceClaimPlatformResponse>> getExperienceClaimPlatforms();

    /**
     * 最终确认是开元平台再次请求确认
     */
    Flowable<NullData> claimExperience(String platformName, boolean finalConfirm);

    /**
     * 检查是否有弹出框
     */
    Flowable<Object> checkExperienceState();

    /**
     * 客户点击确定按钮后 获取体验金post  在最后流程不在弹出框的请求
     */
    Flowable<NullData> submitExperienceClaim();

    /**
     * 获取领取体验平台列表
     */
    Flowable<ExperienceGetResponse> getExperience(String platformName);

    /**
     * 获取短信回复（可编辑短信内容）
     */
    Flowable<ExperienceSmsWayResponse> getExperienceSmsWay(String phone);

    /**
     *  系统规则
     */
    Flowable<String> getExperienceRule();

    /**
     * 获取兑换设备码及领取码
     */
    Flowable<ExperienceGetPhoneAndCodeResponse> getExperiencePhoneAndCode();
}
