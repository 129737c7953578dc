/*
 * Reads and claims birthday money and VIP gifts through six form POSTs on FreeGiftMoneyService.
 * Each method builds its requestData payload, which is either the NullData instance or a
 * FreeGiftMoneyUniversalRequest wrapping a code string. It then composes
 * CommonResponseTransformer, so callers see only the unwrapped payload, with NullData for calls
 * that return nothing of interest. No state is kept between calls, so any order of calls is
 * accepted.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BirthdayMoneyResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.FreeGiftMoneyUniversalRequest;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftGetResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftResponse;
import com.welvarix.php.yahu.data.source.interfaces.FreeGiftMoneyDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class FreeGiftMoneyRepository extends BaseRepository implements FreeGiftMoneyDataSource {

    @Override
    public Flowable<NullData> receiveGiftWithCode(String code) {
        // The code string is wrapped in a FreeGiftMoneyUniversalRequest and posted to
        // drawBirthdayMoneyV2.
        return getApiService(FreeGiftMoneyService.class).drawBirthdayMoney(new FreeGiftMoneyUniversalRequest(code)).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<VipGiftGetResponse> fetchVipGiftGet() {
        // This posts the NullData instance to checkReceiveBirthdayMoney and emits the unwrapped
        // VipGiftGetResponse.
        return getApiService(FreeGiftMoneyService.class).checkReceiveBirthdayMoney(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<BirthdayMoneyResponse> fetchBirthdayMoney() {
        // The unwrapped BirthdayMoneyResponse is emitted once the getBirthdayMoney call succeeds.
        return getApiService(FreeGiftMoneyService.class).getBirthdayMoney(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> receiveBirthdayMoney() {
        // This posts the NullData instance to the checkReceiveVipGift endpoint and emits the
        // unwrapped NullData result.
        return getApiService(FreeGiftMoneyService.class).checkReceiveVipGift(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> receiveVipGift(String code) {
        // This uses the same request wrapper as receiveGiftWithCode, but posts to
        // receiveVipGiftV2.
        return getApiService(FreeGiftMoneyService.class).receiveVipGift(new FreeGiftMoneyUniversalRequest(code)).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<VipGiftResponse> fetchVipGift() {
        // This posts the NullData instance to checkVipGift and emits the unwrapped
        // VipGiftResponse.
        return getApiService(FreeGiftMoneyService.class).checkVipGift(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    /**
     * Each endpoint sends its request object in the single form field requestData and answers with
     * a ResponseInfo envelope.
     */
    public interface FreeGiftMoneyService {
        @FormUrlEncoded
        @POST("at/v1/drawBirthdayMoneyV2")
        Flowable<ResponseInfo<NullData>> drawBirthdayMoney(@Field("requestData") FreeGiftMoneyUniversalRequest request);

        @FormUrlEncoded
        @POST("at/v1/getBirthdayMoney")
        Flowable<ResponseInfo<BirthdayMoneyResponse>> getBirthdayMoney(@Field("requestData") NullData request);

        @FormUrlEncoded
        @POST("at/v1/self/checkReceiveVipGift")
        Flowable<ResponseInfo<NullData>> checkReceiveVipGift(@Field("requestData") NullData request);

        @FormUrlEncoded
        @POST("at/v1/self/checkVipGift")
        Flowable<ResponseInfo<VipGiftResponse>> checkVipGift(@Field("requestData") NullData request);

        @FormUrlEncoded
        @POST("at/v1/checkReceiveBirthdayMoney")
        Flowable<ResponseInfo<VipGiftGetResponse>> checkReceiveBirthdayMoney(@Field("requestData") NullData request);

        @FormUrlEncoded
        @POST("at/v1/self/receiveVipGiftV2")
        Flowable<ResponseInfo<NullData>> receiveVipGift(@Field("requestData") FreeGiftMoneyUniversalRequest request);
    }

}
