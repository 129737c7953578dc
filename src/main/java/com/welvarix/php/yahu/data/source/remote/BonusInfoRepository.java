/*
 * Connects the bonus data-source calls to four Retrofit endpoints. Each is a form POST carrying
 * one requestData field, and CommonResponseTransformer unwraps the result from ResponseInfo. Three
 * methods go straight to the network. The transfer-out platform list is cached in the shared
 * GlobalCache, so after one successful fetch, later calls emit the cached entity without making a
 * request.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.common.UrlPageResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.BonusInfoRecordsRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.BonusInfoRecordsResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.BonusTransferOutPlatResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.PreferentialUnionAccountTransferRequest;
import com.welvarix.php.yahu.data.source.interfaces.BonusInfoDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class BonusInfoRepository extends BaseRepository implements BonusInfoDataSource {

    /**
     * Each method posts a single form field named requestData. Endpoints that take no parameters
     * receive the NullData placeholder.
     */
    public interface Service {
        @FormUrlEncoded
        @POST("at/v1/everyday/getSignRuleNew")
        Flowable<ResponseInfo<UrlPageResponse>> requestSignRule(@Field("requestData") NullData data);

        @FormUrlEncoded
        @POST("at/v1/everyday/transferForPreferential")
        Flowable<ResponseInfo<NullData>> requestTransfer(@Field("requestData") PreferentialUnionAccountTransferRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/record/getPreferentialRecords")
        Flowable<ResponseInfo<BonusInfoRecordsResponse>> requestBonusRecords(@Field("requestData") BonusInfoRecordsRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/everyday/queryPlatformList")
        Flowable<ResponseInfo<BonusTransferOutPlatResponse>> requestTransferOutPlats(@Field("requestData") NullData data);
    }

    @Override
    public Flowable<UrlPageResponse> fetchBonusPage(String lang) {
        return getApiService(Service.class).requestSignRule(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> submitBonusInfo(String remit, String platform, String groupId) {
        PreferentialUnionAccountTransferRequest requestData = new PreferentialUnionAccountTransferRequest();
        requestData.setRemit(remit);
        requestData.setPlatform(platform);
        return getApiService(Service.class).requestTransfer(requestData).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<BonusInfoRecordsResponse> fetchBonusInfoRecords(int currentTime, int pageSize, String groupId) {
        // currentTime and pageSize are passed straight into BonusInfoRecordsRequest together with
        // groupId. Nothing is cached, so each subscription queries again.
        return getApiService(Service.class).requestBonusRecords(new BonusInfoRecordsRequest(currentTime, pageSize, groupId))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<BonusTransferOutPlatResponse> fetchBonusTransferOutPlat(String groupId) {
        // The cache is checked when this method is called, not when the Flowable is subscribed, so
        // a value cached between those two moments is not seen.
        BonusTransferOutPlatResponse bonusTransferOutPlat = GlobalCache.getInstance().getBonusTransferOutPlat();
        // On a miss, doOnNext stores the network result before it reaches the subscriber. An error
        // never reaches doOnNext, which leaves the cache empty, so the next call tries the network
        // again.
        return bonusTransferOutPlat != null ? Flowable.just(bonusTransferOutPlat) :
                getApiService(Service.class).requestTransferOutPlats(NullData.getInstance())
                .compose(new CommonResponseTransformer<>())
                .doOnNext(it -> GlobalCache.getInstance().setBonusTransferOutPlat(it));
    }

}
