/*
 * Queries and submits the self-service bailout promotion through form-encoded POSTs, unwrapping
 * each ResponseInfo reply with CommonResponseTransformer. getSharedInstance hands out one shared
 * instance, created lazily. Three methods fill a BailoutUpdateRequest whose proposal flag comes
 * from a boolean: two fetch a BailoutsResponse from the same endpoint and one submits. Two others
 * page through bailout records with a BailoutRecordRequest.
 */
package com.welvarix.php.yahu.data.source.remote;

import android.text.TextUtils;

import com.welvarix.php.yahu.data.source.entity.deposit.BailoutRecordListResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BailoutRecordRequest;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BailoutRecordResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BailoutUpdateRequest;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.PlatformsResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.selfhelp.BailoutsResponse;
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpBailoutDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class SelfHelpBailoutRepository extends BaseRepository implements SelfHelpBailoutDataSource {

    /**
     * volatile makes a fully constructed instance visible to other threads as soon as it is
     * assigned, which the unlocked first check in getSharedInstance relies on.
     */
    public static volatile SelfHelpBailoutRepository instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static SelfHelpBailoutRepository getSharedInstance() {
        if (instance == null) {
            synchronized (SelfHelpBailoutRepository.class) {
                if (instance == null) {
                    instance = new SelfHelpBailoutRepository();
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<PlatformsResponse> getPlatforms() {
        return getApiService(Service.class)
                .queryPlatforms(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<BailoutsResponse> getBailoutsWithCode(String code, boolean isNew, String platform) {
        BailoutUpdateRequest request = new BailoutUpdateRequest();
        request.setPno(code);
        // The boolean maps to proposal flag 2 when true and -1 when false; getBailouts and
        // submitBailout use the same mapping.
        request.setProposalFlag(isNew ? 2 : -1);
        request.setPlatform(platform);

        // Shares the updateLosePromoNew endpoint with getBailouts; the only difference is that
        // this call also sends the platform.
        return getApiService(Service.class)
                .updateBailoutNew(request)
                .compose(new CommonResponseTransformer<>());

    }

    @Override
    public Flowable<BailoutsResponse> getBailouts(String startDate, boolean isNewPromotion) {

        BailoutUpdateRequest request = new BailoutUpdateRequest();
        // startDate is sent in the pno field, and no platform is set.
        request.setPno(startDate);
        request.setProposalFlag(isNewPromotion ? 2 : -1);

        return getApiService(Service.class)
                .updateBailoutNew(request)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<BailoutRecordListResponse> getBailoutRecordList(int pageNumber, int pageSize, String startTime, String endTime) {
        BailoutRecordRequest requestBody = new BailoutRecordRequest();
        requestBody.setPageIndex(pageNumber);
        requestBody.setPageSize(pageSize);
        // A null or empty time is left off the request, so the server receives no start or end
        // bound for it.
        if (!TextUtils.isEmpty(startTime)) {
            requestBody.setStartTime(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            requestBody.setEndTime(endTime);
        }
        return getApiService(Service.class)
                .getBailoutRecords(requestBody)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<BailoutRecordResponse> getBailoutRecord(int pageNumber, int pageSize) {
        // Only paging is sent here, with no time range, and the reply comes from a different
        // endpoint and type than in getBailoutRecordList.
        BailoutRecordRequest requestBody = new BailoutRecordRequest();
        requestBody.setPageIndex(pageNumber);
        requestBody.setPageSize(pageSize);

        return getApiService(Service.class)
                .queryBailoutRecord(requestBody)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> submitBailout(String startDate, boolean isNewPromotion, String platform) {
        BailoutUpdateRequest requestBody = new BailoutUpdateRequest();
        requestBody.setPno(startDate);
        // Built the same way as in getBailoutsWithCode, but posted to updateLosePromoList, which
        // replies with no payload.
        requestBody.setProposalFlag(isNewPromotion ? 2 : -1);
        requestBody.setPlatform(platform);

        return getApiService(Service.class)
                .updateBailoutList(requestBody)
                .compose(new CommonResponseTransformer<>());

    }

    /**
     * All five endpoints are form-encoded POSTs that send their request object as the single field
     * requestData.
     */
    public interface Service {

        @FormUrlEncoded
        @POST("at/v1/self/updateLosePromoNew")
        Flowable<ResponseInfo<BailoutsResponse>> updateBailoutNew(@Field("requestData") BailoutUpdateRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/self/queryLPPlatform")
        Flowable<ResponseInfo<PlatformsResponse>> queryPlatforms(@Field("requestData") NullData requestData);

        @FormUrlEncoded
        @POST("at/v1/self/queryLosePromo")
        Flowable<ResponseInfo<BailoutRecordResponse>> queryBailoutRecord(@Field("requestData") BailoutRecordRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/self/updateLosePromoList")
        Flowable<ResponseInfo<NullData>> updateBailoutList(@Field("requestData") BailoutUpdateRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/self/getLostPromoRecord")
        Flowable<ResponseInfo<BailoutRecordListResponse>> getBailoutRecords(@Field("requestData") BailoutRecordRequest requestData);

    }
}
