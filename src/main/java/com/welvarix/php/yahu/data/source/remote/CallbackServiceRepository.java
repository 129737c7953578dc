/*
 * Requests a callback for a given mobile number through one form POST and unwraps the ResponseInfo
 * envelope into CallbackServiceResponse.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.usercenter.CallbackServiceRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.CallbackServiceResponse;
import com.welvarix.php.yahu.data.source.interfaces.CallbackServiceDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class CallbackServiceRepository extends BaseRepository implements CallbackServiceDataSource {

    /**
     * Retrofit contract for the mobileMakeCall endpoint. The request entity is sent as the single
     * requestData form field.
     */
    public interface CallbackService {
        @FormUrlEncoded
        @POST("at/v2/mobileMakeCall")
        Flowable<ResponseInfo<CallbackServiceResponse>> requestMakeCall(@Field("requestData") CallbackServiceRequest requestData);
    }

    @Override
    public Flowable<CallbackServiceResponse> fetchCallbackService(String respMobile) {
        // respMobile is wrapped as-is in CallbackServiceRequest. Nothing here checks it for null
        // or format, and the call runs only on subscription.
        return getApiService(CallbackService.class).requestMakeCall(new CallbackServiceRequest(respMobile))
                .compose(new CommonResponseTransformer<>());
    }
}
