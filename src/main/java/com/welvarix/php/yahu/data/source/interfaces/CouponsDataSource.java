/*
 * Declares reactive coupon calls: a paged list filtered by type, the use detail of one coupon by
 * id, a notice string, the exchange of a code, and the platforms for a type.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponExchangeResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponUseDetailResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponsResponse;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.model.PlatformViewModel;

import io.reactivex.Flowable;

import java.util.ArrayList;

public interface CouponsDataSource {

    /**
     * type filters the list, while pageIndex and pageSize page it.
     */
    Flowable<CouponsResponse> fetchCoupons(String type, int pageIndex, int pageSize);

    Flowable<CouponUseDetailResponse> fetchCouponUseDetail(String id);


    Flowable<String> fetchCouponNotice();

    Flowable<CouponExchangeResponse> exchangeCoupon(String code);


    /**
     * Emits view-model objects from a UI package rather than a response entity, so this interface
     * depends on that package.
     */
    Flowable<ArrayList<PlatformViewModel>> fetchCouponPlatforms(String type);

}
