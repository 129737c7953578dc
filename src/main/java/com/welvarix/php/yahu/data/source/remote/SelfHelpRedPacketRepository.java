/*
 * Submits a red-packet code with its type. It builds a RedPacketRequest and posts it through the
 * nested Service to submitDepositHBYHJ, unwrapping the reply with CommonResponseTransformer.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.RedPacketRequest;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Extends BaseRepository only, with no data-source interface, so callers use this class directly.
 */
public class SelfHelpRedPacketRepository extends BaseRepository {


    /**
     * 首存优惠，提交优惠
     */
    public Flowable<NullData> submitRedPacket(String type ,String redCode) {
        // Code and type are set exactly as given, with no null or empty check before sending.
        RedPacketRequest redPacketRequest = new RedPacketRequest();
        redPacketRequest.setCode(redCode);
        redPacketRequest.setType(type);
        return getApiService(Service.class)
                .submitDepositRedPacket(redPacketRequest)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 注册首存的服务
     */
    public interface Service {

        /**
         * The reply carries NullData, so the submit result is only success or error.
         */
        @FormUrlEncoded
        @POST("at/v1/self/submitDepositHBYHJ")
        Flowable<ResponseInfo<NullData>> submitDepositRedPacket(@Field("requestData") RedPacketRequest redPacketRequest);
    }
}
