/*
 * Declares two parameterless reactive calls, one for the online customer service address and one
 * for instant-messaging service info.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.usercenter.IMServiceResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.OnlineCustomerResponse;

import io.reactivex.Flowable;

public interface CustomerServiceDataSource {

    //人工客服地址
    Flowable<OnlineCustomerResponse> fetchOnlineCustomer();

    //即时通讯客服
    Flowable<IMServiceResponse> fetchImService();

}
