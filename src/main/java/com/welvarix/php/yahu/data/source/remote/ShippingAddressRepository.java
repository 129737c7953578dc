/*
 * Manages the user's shipping addresses by posting request objects to five endpoints through the
 * nested ShippingAddressService, with CommonResponseTransformer unwrapping each ResponseInfo. The
 * save and update methods share InsertOrUpdateUserAddressRequest and differ by whether a type is
 * passed and by endpoint: saveShippingAddress posts to updateUserAddress, updateShippingAddress to
 * newOneUserAddress. Delete and set-default send only the id in DeleteOrDefaultUserAddressRequest.
 * Deletion alone also announces each success through a Hilt entry point.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.AppApplication;
import com.welvarix.php.yahu.data.source.entity.usercenter.shippingaddress.DeleteOrDefaultUserAddressRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.shippingaddress.InsertOrUpdateUserAddressRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.shippingaddress.UserAddressRecordResponse;
import com.welvarix.php.yahu.data.source.interfaces.ShippingAddressDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressSharedEventsEntryPoint;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 收货地址
 */
public class ShippingAddressRepository extends BaseRepository implements ShippingAddressDataSource {

    /**
     * 更新地址
     */
    @Override
    public Flowable<NullData> saveShippingAddress(
            int type, String userAddressId, String receivepeople, String receivemobile, String receiveprov, String receivecity, String receivearea, String receiveaddress, int isdefault
    ) {
        // The type argument goes first in this nine-argument constructor; the eight-argument form
        // used for creation takes no type.
        InsertOrUpdateUserAddressRequest request = new InsertOrUpdateUserAddressRequest(type, userAddressId, receivepeople, receivemobile, receiveprov, receivecity, receivearea, receiveaddress, isdefault);
        return getApiService(ShippingAddressService.class).updateAddressCall(request).compose(new CommonResponseTransformer<>());
    }

    /**
     * 删除地址
     */
    @Override
    public Flowable<NullData> deleteShippingAddress(int id) {
        // The id is an int here, while the insert and update methods take userAddressId as a
        // String.
        DeleteOrDefaultUserAddressRequest request = new DeleteOrDefaultUserAddressRequest(id);
        // The doOnNext sits after the transformer, so the delete-success event fires only for
        // items the transformer lets through, not on error. The shared events object is looked up
        // through the application's Hilt entry point on each success.
        return getApiService(ShippingAddressService.class).deleteAddressCall(request)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(nullData -> EntryPointAccessors.fromApplication(AppApplication.getInstance(), ShippingAddressSharedEventsEntryPoint.class)
                        .getSharedEvents2().emitDeleteSuccess());
    }

    /**
     * 新增地址
     */
    @Override
    public Flowable<NullData> updateShippingAddress(String userAddressId, String receivepeople, String receivemobile, String receiveprov, String receivecity, String receivearea, String receiveaddress, int isdefault) {
        // Same request class as saveShippingAddress but without a type, and posted to
        // newOneUserAddress.
        InsertOrUpdateUserAddressRequest request = new InsertOrUpdateUserAddressRequest(userAddressId, receivepeople, receivemobile, receiveprov, receivecity, receivearea, receiveaddress, isdefault);
        return getApiService(ShippingAddressService.class).createAddressCall(request).compose(new CommonResponseTransformer<>());
    }

    /**
     * 设置默认地址
     */
    @Override
    public Flowable<NullData> setDefaultShippingAddress(int id) {
        // Same request class and id as deletion; only the endpoint differs, and no event is
        // emitted.
        DeleteOrDefaultUserAddressRequest request = new DeleteOrDefaultUserAddressRequest(id);
        return getApiService(ShippingAddressService.class).setDefaultAddressCall(request).compose(new CommonResponseTransformer<>());
    }

    /**
     * 查找地址
     */
    @Override
    public Flowable<UserAddressRecordResponse> getShippingAddressRecords() {
        // Takes no parameters; NullData.getInstance() fills the requestData field that the
        // endpoint declares.
        return getApiService(ShippingAddressService.class).findAddressRecordsCall(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    /**
     * All five endpoints are form-encoded POSTs carrying the request in the requestData field.
     */
    public interface ShippingAddressService {
        @FormUrlEncoded
        @POST("at/v1/updateUserAddress")
        Flowable<ResponseInfo<NullData>> updateAddressCall(@Field("requestData") InsertOrUpdateUserAddressRequest request);

        @FormUrlEncoded
        @POST("at/v1/newOneUserAddress")
        Flowable<ResponseInfo<NullData>> createAddressCall(@Field("requestData") InsertOrUpdateUserAddressRequest request);

        @FormUrlEncoded
        @POST("at/v1/defaultAddress")
        Flowable<ResponseInfo<NullData>> setDefaultAddressCall(@Field("requestData") DeleteOrDefaultUserAddressRequest request);

        @FormUrlEncoded
        @POST("at/v1/deleteUserAddress")
        Flowable<ResponseInfo<NullData>> deleteAddressCall(@Field("requestData") DeleteOrDefaultUserAddressRequest request);

        @FormUrlEncoded
        @POST("at/v1/findUserAddressRecord")
        Flowable<ResponseInfo<UserAddressRecordResponse>> findAddressRecordsCall(@Field("requestData") NullData request);
    }
}
