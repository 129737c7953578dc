/*
 * Looks up the country for the current login IP with one form POST carrying the NullData instance
 * in requestData. It returns the unwrapped CountryByIpResponse through CommonResponseTransformer.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.usercenter.CountryByIpResponse;
import com.welvarix.php.yahu.data.source.interfaces.IpLocationDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class IpLocationRepository extends BaseRepository implements IpLocationDataSource {

    @Override
    public Flowable<CountryByIpResponse> fetchCountryByIp() {
        // No result is cached, so each call and each subscription sends a new request.
        return getApiService(IpLocationService.class).getCountryByIp(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    public interface IpLocationService {
        @FormUrlEncoded
        @POST("at/v1/getCountryByLoginIp")
        Flowable<ResponseInfo<CountryByIpResponse>> getCountryByIp(@Field("requestData") NullData request);
    }
}
