/*
 * Submits a deposit coupon through one form POST and unwraps the ResponseInfo envelope into
 * NullData.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.DepositCouponsSubmitRequest;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Not tied to any data-source interface, so callers use this concrete class directly.
 */
public class DepositCouponsRepository extends BaseRepository {
    public interface Service {
        @FormUrlEncoded
        @POST("at/v1/self/submitDepositYHJ")
        Flowable<ResponseInfo<NullData>> requestDepositCoupons(@Field("requestData") DepositCouponsSubmitRequest data);

    }

    public Flowable<NullData> submitDepositCoupons(String couponSn, String preferentialId, String depositMoney) {
        // The request constructor takes preferentialId before couponSn, the reverse of this
        // method's parameter order. All three are Strings, so a swap here would still compile.
        return getApiService(Service.class).requestDepositCoupons(new DepositCouponsSubmitRequest(preferentialId, couponSn, depositMoney))
                .compose(new CommonResponseTransformer<>());
    }
}
