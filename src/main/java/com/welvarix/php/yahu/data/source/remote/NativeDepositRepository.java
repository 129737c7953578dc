/*
 * Loads deposit options, payment channels and discounts through the Service Retrofit interface.
 * Each method fills a deposit request entity, posts it as requestData and unwraps the reply with
 * CommonResponseTransformer; the repository holds no state. fetchDepositDiscounts and
 * fetchDepositDiscountsByChannel share the getYbC2cmethods3 endpoint and differ only in whether an
 * amount is set. fetchDepositChannels and fetchDepositChannel both build a
 * DepositSharedQueryRequest but ask for a list and a single channel.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.deposit.DepositCommonRequest;
import com.welvarix.php.yahu.data.source.entity.deposit.DepositDiscountListResponse;
import com.welvarix.php.yahu.data.source.entity.deposit.DepositRequest;
import com.welvarix.php.yahu.data.source.entity.deposit.DepositSharedQueryRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.PayWayStatusResponse;
import com.welvarix.php.yahu.data.source.interfaces.NativeDepositDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel;
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model.DepositChannelModel;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class NativeDepositRepository extends BaseRepository implements NativeDepositDataSource {

    @Override
    public Flowable<List<DepositListModel>> fetchDepositList() {
        DepositRequest request = new DepositRequest();
        // The user type is fixed to "5" for every list request; callers cannot vary it.
        request.setUserType("5");
        return getApiService(Service.class).showDepositList(request)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<PayWayStatusResponse> fetchPayWayStatus(String payWay) {
        // payWay is given both to the constructor and to setPayWay, so the request carries it in
        // either case.
        DepositCommonRequest request = new DepositCommonRequest(payWay);
        request.setPayWay(payWay);
        return getApiService(Service.class).getPayWayStatusRequest(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Sends the channel code with the amount; the amount stays a String and is passed on without
     * parsing or validation.
     */
    @Override
    public Flowable<DepositDiscountListResponse> fetchDepositDiscounts(String paywayCode, String amount) {
        DepositCommonRequest request = new DepositCommonRequest();
        request.setPayWay(paywayCode);
        request.setAmount(amount);
        return getApiService(Service.class).getYbC2cMethodsRequest(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Posts the empty body to checkUserWhiteList2; the NullData it emits carries no data, so
     * callers act on whether they get onNext or onError.
     */
    @Override
    public Flowable<NullData> confirmDeposit() {
        return getApiService(Service.class).checkUserWhiteListRequest(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Same endpoint as fetchDepositDiscounts but with no amount set, so the request's amount stays
     * at its default.
     */
    @Override
    public Flowable<DepositDiscountListResponse> fetchDepositDiscountsByChannel(String channelCode) {
        DepositCommonRequest request = new DepositCommonRequest();
        request.setPayWay(channelCode);
        return getApiService(Service.class).getYbC2cMethodsRequest(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Requests the channel list for paywayCode from switchChannel.
     */
    @Override
    public Flowable<List<DepositChannelModel>> fetchDepositChannels(String paywayCode, String depositType, String amount) {
        DepositSharedQueryRequest request = new DepositSharedQueryRequest();
        request.setPayWay(paywayCode);
        return getApiService(Service.class).switchChannelRequest(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Same request shape as fetchDepositChannels, but getChannel returns a single channel model.
     */
    @Override
    public Flowable<DepositChannelModel> fetchDepositChannel(String paywayCode, String depositType) {
        DepositSharedQueryRequest request = new DepositSharedQueryRequest();
        request.setPayWay(paywayCode);
        return getApiService(Service.class).getChannelRequest(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Under Retrofit's rules, paths starting with "/" resolve from the host root while those
     * without one are appended to the base URL's path, which matters if the base URL has a path
     * segment.
     */
    public interface Service {

        /**
         * 获取存款列表
         */
        @FormUrlEncoded
        @POST("common/pay/showList")
        Flowable<ResponseInfo<List<DepositListModel>>> showDepositList(@Field("requestData") DepositRequest request);

        /**
         * 获取存款支付方式状态
         */
        @FormUrlEncoded
        @POST("/common/pay/getPayWayStatus")
        Flowable<ResponseInfo<PayWayStatusResponse>> getPayWayStatusRequest(@Field("requestData") DepositCommonRequest request);

        /**
         * 获取存款优惠列表
         */
        @FormUrlEncoded
        @POST("/common/pay/getYbC2cmethods3")
        Flowable<ResponseInfo<DepositDiscountListResponse>> getYbC2cMethodsRequest(@Field("requestData") DepositCommonRequest request);

        /**
         * 验证用户权限
         */
        @FormUrlEncoded
        @POST("/common/pay/checkUserWhiteList2")
        Flowable<ResponseInfo<NullData>> checkUserWhiteListRequest(@Field("requestData") NullData request);

        /**
         * 获取存款通道列表
         */
        @FormUrlEncoded
        @POST("common/pay/switchChannel")
        Flowable<ResponseInfo<List<DepositChannelModel>>> switchChannelRequest(@Field("requestData") DepositSharedQueryRequest request);

        /**
         * 获取存款通道
         */
        @FormUrlEncoded
        @POST("common/pay/getChannel")
        Flowable<ResponseInfo<DepositChannelModel>> getChannelRequest(@Field("requestData") DepositSharedQueryRequest request);
    }
}
