/*
 * Wraps three validate-code endpoints: checking a code the user entered, fetching a new code, and
 * asking which verification type applies. The last two return plain strings. Each call posts
 * through the nested VerificationService, with CommonResponseTransformer unwrapping the
 * ResponseInfo.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.usercenter.VerifyValidateCodeRequest;
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 接口——安全验证
 */
public class VerificationRepository extends BaseRepository implements VerificationDataSource {

    /**
     * 验证验证码
     */
    @Override
    public Flowable<NullData> sendVerificationCode(String validateCode) {
        // This VerifyValidateCodeRequest is the usercenter class with a single-code constructor,
        // not the self-service security center class of the same name.
        VerifyValidateCodeRequest request = new VerifyValidateCodeRequest(validateCode);
        return getApiService(VerificationService.class).verifyValidateCodeCall(request).compose(new CommonResponseTransformer<>());
    }

    /**
     * 获取新的验证码
     */
    @Override
    public Flowable<String> getVerificationCode() {
        // Fetches a fresh code from getNewValidateCodeOne; the NullData placeholder is the only
        // input.
        return getApiService(VerificationService.class).getNewValidateCodeCall(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    /**
     * 查询验证类型
     */
    @Override
    public Flowable<String> getVerificationToken() {
        // Returns the verification type string from queryVerificationType.
        return getApiService(VerificationService.class).getVerificationTypeCall(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }


    /**
     * All three endpoints send their request in the requestData form field; the two reads send the
     * NullData placeholder.
     */
    public interface VerificationService {
        @FormUrlEncoded
        @POST("at/v1/getNewValidateCodeOne")
        Flowable<ResponseInfo<String>> getNewValidateCodeCall(@Field("requestData") NullData request);

        @FormUrlEncoded
        @POST("at/v1/verifyValidateCode")
        Flowable<ResponseInfo<NullData>> verifyValidateCodeCall(@Field("requestData") VerifyValidateCodeRequest request);

        @FormUrlEncoded
        @POST("at/v1/queryVerificationType")
        Flowable<ResponseInfo<String>> getVerificationTypeCall(@Field("requestData") NullData request);
    }
}
