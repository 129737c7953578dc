/*
 * Saves SMS customization settings with a single form-encoded POST and shows a short toast for the
 * outcome, so callers need not report the result themselves.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.commonlibrary.utils.ToastUtils;
import com.welvarix.php.yahu.data.source.entity.usercenter.SmsCustomizationRequest;
import com.welvarix.php.yahu.data.source.interfaces.SmsServiceDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;
import com.welvarix.yahu.R;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class SmsServiceRepository extends BaseRepository implements SmsServiceDataSource {

    /**
     * 修改短信定制设置，并提示修改结果
     */
    @Override
    public Flowable<NullData> sendSmsCode(String acctId, String validateType, String duringTime, String sendContent, String sendType) {
        // acctId, validateType, duringTime and sendContent are the values placed in the request.
        SmsCustomizationRequest request = new SmsCustomizationRequest(acctId, validateType, duringTime, sendContent);
        // doOnNext and doOnError only add toasts; an error still reaches the subscriber, which
        // must handle it.
        return getApiService(SmsService.class).setSmsCustomizationCall(request)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(nullData ->
                        ToastUtils.showShort(R.string.successfully_modified))
                .doOnError(throwable -> {
                    // Runs for any error reaching this point in the chain, after the transformer.
                    ToastUtils.showShort(R.string.failure_modified);                });
    }


    public interface SmsService {
        @FormUrlEncoded
        @POST("at/v1/smsCustomization")
        Flowable<ResponseInfo<NullData>> setSmsCustomizationCall(@Field("requestData") SmsCustomizationRequest request);
    }
}
