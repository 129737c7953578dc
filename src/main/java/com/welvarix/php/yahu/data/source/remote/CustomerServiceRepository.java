/*
 * Fetches IMServiceResponse and OnlineCustomerResponse through two form POSTs that take no
 * parameters, unwrapping each ResponseInfo envelope. Only the IM result is written to GlobalCache.
 * This class never reads that cache, so every call still goes to the network.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.usercenter.IMServiceResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.OnlineCustomerResponse;
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class CustomerServiceRepository extends BaseRepository implements CustomerServiceDataSource {

    /**
     * Neither endpoint takes input, so requestData carries the NullData placeholder.
     */
    public interface CustomerService {
        @FormUrlEncoded
        @POST("at/v1/queryQrcodeRecord")
        Flowable<ResponseInfo<IMServiceResponse>> requestIMService(@Field("requestData") NullData data);

        @FormUrlEncoded
        @POST("at/v1/getUKeFuMenu")
        Flowable<ResponseInfo<OnlineCustomerResponse>> requestOnlineCustomers(@Field("requestData") NullData data);

    }

    @Override
    public Flowable<IMServiceResponse> fetchImService() {
        return getApiService(CustomerService.class).requestIMService(NullData.getInstance())
                .compose(new CommonResponseTransformer<>())
                .doOnNext(it -> GlobalCache.getInstance().setImService(it));
    }

    @Override
    public Flowable<OnlineCustomerResponse> fetchOnlineCustomer() {
        return getApiService(CustomerService.class).requestOnlineCustomers(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }
}
