/*
 * Backs SelfHelpDepositDataSource for the first-deposit offer. getDeposit fetches the offer
 * details, and submitDeposit posts the user's chosen id, platform, offer type and remit value.
 * Both go through the nested Service and CommonResponseTransformer.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.DepositResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.DepositSubmitRequest;
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpDepositDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 自助优惠m - 首存优惠
 */
public class SelfHelpDepositRepository extends BaseRepository implements SelfHelpDepositDataSource {

    /**
     * 首存优惠信息
     */
    @Override
    public Flowable<DepositResponse> getDeposit() {
        // The NullData singleton is the whole body; the ResponseInfo reply is unwrapped into
        // DepositResponse.
        return getApiService(Service.class)
                .queryDeposit(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 首存优惠赠送
     */
    @Override
    public Flowable<NullData> submitDeposit(int id,
                                            String platform,
                                            String youhuiType,
                                            String remit) {
        // Fills a fresh DepositSubmitRequest through its setters. The strings are passed on
        // unchecked, so a null or empty value is sent exactly as given.
        DepositSubmitRequest depositSubmitRequest = new DepositSubmitRequest();
        depositSubmitRequest.setId(id);
        depositSubmitRequest.setPlatform(platform);
        depositSubmitRequest.setYouhuiType(youhuiType);
        depositSubmitRequest.setRemit(remit);
        return getApiService(Service.class)
                .saveDeposit(depositSubmitRequest)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 注册首存的服务
     */
    public interface Service {

        /**
         * Takes no parameters beyond the shared requestData field, which holds NullData.
         */
        @FormUrlEncoded
        @POST("at/v1/self/queryDeposit")
        Flowable<ResponseInfo<DepositResponse>> queryDeposit(@Field("requestData") NullData token);

        /**
         * The reply carries no useful payload. Success shows only as a NullData emission that got
         * through CommonResponseTransformer.
         */
        @FormUrlEncoded
        @POST("at/v1/self/saveDeposit")
        Flowable<ResponseInfo<NullData>> saveDeposit(@Field("requestData") DepositSubmitRequest depositSubmitRequest);
    }
}
