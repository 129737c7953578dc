/*
 * Serves the friend-invitation bonus screens. It reads the rules and the bonus summary, pages
 * through income, expense and invited-friend records, and submits a bonus transfer. Each method
 * builds one payload (the NullData instance, a BonusInfoRecordsRequest, or a
 * PreferentialUnionAccountTransferRequest), posts it as the requestData form field, and unwraps
 * the ResponseInfo with CommonResponseTransformer. Nothing is cached, so each call and each
 * subscription reaches the network.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.usercenter.BonusInfoRecordsRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendBonusExpendRecordResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendBonusIncomeRecordResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendGiftBonusInitResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRecordResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRuleResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.PreferentialUnionAccountTransferRequest;
import com.welvarix.php.yahu.data.source.interfaces.FriendGiftBonusDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class FriendGiftBonusRepository extends BaseRepository implements FriendGiftBonusDataSource {

    @Override
    public Flowable<FriendInvitedRuleResponse> fetchFriendInvitedRule(boolean getNoticeOnly) {
        // This posts the NullData instance to getFriendRule and emits the unwrapped
        // FriendInvitedRuleResponse.
        return getApiService(FriendGiftBonusService.class).getFriendRule(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<FriendGiftBonusInitResponse> fetchFriendGiftBonusInit() {
        // The bonus summary comes from queryFriendBonusNew, with the NullData instance as its
        // payload.
        return getApiService(FriendGiftBonusService.class).queryFriendBonus(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<FriendBonusIncomeRecordResponse> fetchFriendBonusIncomeRecords(int pageIndex, int recordId) {
        // pageIndex and recordId go into the two-argument BonusInfoRecordsRequest. The
        // invited-records call below also passes useContent.
        return getApiService(FriendGiftBonusService.class).getFriendRecordIn(new BonusInfoRecordsRequest(pageIndex, recordId)).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<FriendInvitedRecordResponse> fetchFriendInvitedRecords(int pageIndex, int recordId, boolean useContent) {
        // This uses the three-argument BonusInfoRecordsRequest, so useContent is sent along with
        // the paging values.
        return getApiService(FriendGiftBonusService.class).getFriendRecord(new BonusInfoRecordsRequest(pageIndex, recordId, useContent)).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> submitFriendBonusRequest(String money, String password) {
        // The request is built with setters rather than a constructor, then posted to
        // transferFriendBonus. The stream emits the unwrapped NullData on success.
        PreferentialUnionAccountTransferRequest request = new PreferentialUnionAccountTransferRequest();
        request.setPlatform(money);
        request.setRemit(password);
        return getApiService(FriendGiftBonusService.class).transferFriendBonus(request).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<FriendBonusExpendRecordResponse> fetchFriendBonusExpendRecords(int pageIndex, int recordId) {
        // Expense records are paged the same way as income records, but come from
        // getFriendRecordOut.
        return getApiService(FriendGiftBonusService.class).getFriendRecordOut(new BonusInfoRecordsRequest(pageIndex, recordId)).compose(new CommonResponseTransformer<>());
    }

    /**
     * Every endpoint here is a form POST carrying its request object in the requestData field.
     */
    public interface FriendGiftBonusService {
        @FormUrlEncoded
        @POST("at/v1/everyday/queryFriendBonusNew")
        Flowable<ResponseInfo<FriendGiftBonusInitResponse>> queryFriendBonus(@Field("requestData") NullData request);

        @FormUrlEncoded
        @POST("at/v1/record/getFriendRecordIn")
        Flowable<ResponseInfo<FriendBonusIncomeRecordResponse>> getFriendRecordIn(@Field("requestData") BonusInfoRecordsRequest request);

        @FormUrlEncoded
        @POST("at/v1/record/getFriendRecord")
        Flowable<ResponseInfo<FriendInvitedRecordResponse>> getFriendRecord(@Field("requestData") BonusInfoRecordsRequest request);

        @FormUrlEncoded
        @POST("at/v1/everyday/transferFriendBonus")
        Flowable<ResponseInfo<NullData>> transferFriendBonus(@Field("requestData") PreferentialUnionAccountTransferRequest request);

        @FormUrlEncoded
        @POST("at/v1/record/getFriendRecordOut")
        Flowable<ResponseInfo<FriendBonusExpendRecordResponse>> getFriendRecordOut(@Field("requestData") BonusInfoRecordsRequest request);

        @FormUrlEncoded
        @POST("at/v1/everyday/getFriendRule")
        Flowable<ResponseInfo<FriendInvitedRuleResponse>> getFriendRule(@Field("requestData") NullData request);
    }

}
