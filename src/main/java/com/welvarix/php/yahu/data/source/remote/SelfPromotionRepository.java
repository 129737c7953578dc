/*
 * Covers VIP features: the VIP center sheet, VIP upgrade checks, the VIP and bet detail, and
 * per-platform bet figures. The sheet is a plain JSON file fetched by full URL through
 * getDbService, so it skips ResponseInfo unwrapping. The other calls post requestData through
 * getApiService and CommonResponseTransformer. The VIP and bet detail is shared through
 * GlobalCache: each network fetch stores its result there, and a later call with isFromCache true
 * can return it without a request.
 */
package com.welvarix.php.yahu.data.source.remote;

import android.util.Log;

import com.welvarix.php.yahu.data.source.entity.usercenter.VipCenterSheetResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.UserPlatBetModel;
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.UserPlatBetsRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.VipAndBetDetailResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.VipGradeRequest;
import com.welvarix.php.yahu.data.source.interfaces.SelfPromotionDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.net.ApiUtils;
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class SelfPromotionRepository extends BaseRepository implements SelfPromotionDataSource {


    @Override
    public Flowable<VipCenterSheetResponse> getVipCenterSheet() {
        String baseUrl = ApiUtils.getLastValidFtp();
        String fullUrl = baseUrl + "Android/tips/vip_center.json";
        Log.d("SelfPromotionRepository", "queryVipSheetConfig 请求地址: " + fullUrl);
        // Uses getDbService (Gson) and returns the parsed file directly. The response is not wrapped
        // in ResponseInfo, so no CommonResponseTransformer applies.
        return getDbService(Service.class)
                .fetchVipCenterSheet(fullUrl);
    }

    /**
     * 检查VIP升级
     */
    @Override
    public Flowable<NullData> receiveVipReward(int level) {
        // level is boxed into an Integer for VipGradeRequest; the reply is NullData, so only
        // success or error comes back.
        return getApiService(Service.class).
                checkUpgradeVip(new VipGradeRequest(Integer.valueOf(level))).
                compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<VipAndBetDetailResponse> getVipAndBetDetail(boolean isFromCache) {
        // When isFromCache is false, the cache is skipped and the server is always asked.
        if (isFromCache) {
            VipAndBetDetailResponse cache = GlobalCache.getInstance().getVipAndBetDetail();
            if (cache != null) {
                // A cache hit emits the stored object once and completes, with no network request.
                return Flowable.just(cache);
            }
        }

        // A null cache entry also falls through to here. doOnNext writes each unwrapped detail
        // into GlobalCache, so later cached reads see the latest value; if the transformer emits
        // an error, the cache is left unchanged.
        return getApiService(Service.class).
                queryUserVipGrade(NullData.getInstance()).
                compose(new CommonResponseTransformer<VipAndBetDetailResponse>()).
                doOnNext(detail -> GlobalCache.getInstance().updateVipAndBetDetail(detail));
    }

    @Override
    public Flowable<List<UserPlatBetModel>> getUserPlatBets() {
        // Sends a default UserPlatBetsRequest; the payload is a list of UserPlatBetModel.
        return getApiService(Service.class).
                queryUserPlatformBet(new UserPlatBetsRequest()).
                compose(new CommonResponseTransformer<>());
    }

    public interface Service {

        @FormUrlEncoded
        @POST("at/v1/self/checkUpgradeV2")
        Flowable<ResponseInfo<NullData>> checkUpgradeVip(@Field("requestData") VipGradeRequest request);

        @FormUrlEncoded
        @POST("at/v1/getUserVipgrade")
        Flowable<ResponseInfo<VipAndBetDetailResponse>> queryUserVipGrade(@Field("requestData") NullData request);

        @GET
        Flowable<VipCenterSheetResponse> fetchVipCenterSheet(@Url String fullUrl);

        /**
         * Its list payload is unwrapped by getUserPlatBets through CommonResponseTransformer.
         */
        @FormUrlEncoded
        @POST("at/v1/queryUserPlatformBet")
        Flowable<ResponseInfo<List<UserPlatBetModel>>> queryUserPlatformBet(@Field("requestData") UserPlatBetsRequest request);
    }
}
