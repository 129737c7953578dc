/*
 * Fetches deposit red-packet info and claims a red packet through Retrofit, with each call
 * returning an RxJava Flowable. Both methods get DepositRedPacketService from the base repository.
 * Each passes the raw ResponseInfo stream through CommonResponseTransformer, so callers receive
 * the inner payload instead of the wrapper.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.dailymission.DepositRedPacketInitInfo;
import com.welvarix.php.yahu.data.source.entity.dailymission.ReceiveRedPacketRequest;
import com.welvarix.php.yahu.data.source.interfaces.DepositRedPacketDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class DepositRedPacketRepository extends BaseRepository implements DepositRedPacketDataSource {

    @Override
    public Flowable<DepositRedPacketInitInfo> fetchDepositRedPacketInit() {
        // NullData.getInstance() fills the requestData form field. The transformer turns
        // Flowable<ResponseInfo<DepositRedPacketInitInfo>> into
        // Flowable<DepositRedPacketInitInfo>.
        return getApiService(DepositRedPacketService.class).queryRedPacketInfo(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<String> claimDepositRedPacket(int type) {
        // The int type is wrapped in a ReceiveRedPacketRequest, and the String emitted is the
        // payload of the receive response.
        return getApiService(DepositRedPacketService.class).receiveRedPacket(new ReceiveRedPacketRequest(type)).compose(new CommonResponseTransformer<>());
    }

    /**
     * Each endpoint is a form POST whose only field, requestData, carries the request object.
     */
    public interface DepositRedPacketService {
        @FormUrlEncoded
        @POST("at/v1/self/queryHBSelectNew")
        Flowable<ResponseInfo<DepositRedPacketInitInfo>> queryRedPacketInfo(@Field("requestData") NullData request);

        @FormUrlEncoded
        @POST("at/v1/self/doHBnew")
        Flowable<ResponseInfo<String>> receiveRedPacket(@Field("requestData") ReceiveRedPacketRequest request);
    }
}
