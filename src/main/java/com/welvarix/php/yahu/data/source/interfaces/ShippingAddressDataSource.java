/*
 * Declares create, read, update and delete calls for the user's shipping addresses, each a lazy
 * Flowable. Records are identified by the int id.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.usercenter.shippingaddress.UserAddressRecordResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

public interface ShippingAddressDataSource {

    /**
     * 保存地址
     */
    Flowable<NullData> saveShippingAddress(int isDefault, String receiver, String phone, String province,
                                           String city, String district, String address, String address2, int id);

    /**
     * 删除地址
     */
    Flowable<NullData> deleteShippingAddress(int id);

    /**
     * 更新地址
     */
    Flowable<NullData> updateShippingAddress(String receiver, String phone, String province, String city,
                                             String district, String address, String address2, int id);

    /**
     * 设置默认地址
     */
    Flowable<NullData> setDefaultShippingAddress(int id);

    /**
     * 获取地址列表
     */
    Flowable<UserAddressRecordResponse> getShippingAddressRecords();


}
