/*
 * Provides home page data as a process-wide singleton. Each fetch method asks BaseRepository for a
 * HomeService proxy, calls one endpoint with its request object, and passes the result through
 * CommonResponseTransformer, which yields the payload Flowable. Basic info is the only fetch with
 * a side effect: each emitted response is turned into JSON and written to the shared key-value
 * store. The red list goes through getMockService, while every other fetch uses getApiService. The
 * repository also writes a flag recording whether the announcement popup was shown.
 */
package com.welvarix.php.yahu.data.source.repository.home;

import com.google.gson.Gson;
import com.welvarix.commonlibrary.utils.kv.KeyValue;
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.welvarix.php.yahu.data.source.entity.app.HomePopWindowsRequest;
import com.welvarix.php.yahu.data.source.entity.homepage.HomeBasicInfoResponse;
import com.welvarix.php.yahu.data.source.entity.homepage.HomeCouponAutoData;
import com.welvarix.php.yahu.data.source.entity.homepage.HomeRecommendFooterResponse;
import com.welvarix.php.yahu.data.source.entity.homepage.HomeRecommendRedList;
import com.welvarix.php.yahu.data.source.entity.homepage.SponsorImageBean;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;
import com.welvarix.php.yahu.utils.GLogger;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 首页
 * */
public class HomeRepository extends BaseRepository {
    /**
     * This is the store handle that saveBasicInfo and setPopAnnouncementShowed write to.
     */
    public final KeyValue keyValue = KeyValueUtils.getKeyValue();

    public static volatile HomeRepository instance;

    /**
     * Double-checked locking: the volatile field makes the second null check under the lock see a
     * fully built instance, so only one is created even under concurrent first calls.
     */
    public static HomeRepository getInstance() {
        if (instance == null) {
            synchronized (HomeRepository.class) {
                if (instance == null) {
                    instance = new HomeRepository();
                }
            }
        }
        return instance;
    }


    /**
     * 首页 基础数据
     * */
    public Flowable<HomeBasicInfoResponse> fetchBasicInfo() {
        // Nothing is sent until subscription. doOnNext saves each response before downstream sees
        // it, and if saving throws, RxJava turns that into an error for the subscriber.
        return getApiService(HomeService.class).getBasicInfo(NullData.getInstance())
                .compose(new CommonResponseTransformer<>())
                .doOnNext(this::onBasicInfoFetched);
    }

    /**
     * Declares Exception so it fits the Consumer signature used by the method reference in
     * fetchBasicInfo.
     */
    public final void onBasicInfoFetched(HomeBasicInfoResponse homeBasicInfoResponse) throws Exception {
        saveBasicInfo(homeBasicInfoResponse);
    }

    /**
     * 首页底部 数据
     * */
    public Flowable<HomeRecommendFooterResponse> fetchRecommendFooter() {
        return getApiService(HomeService.class).queryHomePageInitialization(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 首页 优惠券自动发放
     * */
    public Flowable<HomeCouponAutoData> fetchCouponAutoData(int id) {
        // The id is wrapped in HomePopWindowsRequest and sent as the requestData form field.
        return getApiService(HomeService.class).receiveAutomatedCoupons(new HomePopWindowsRequest(id))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 首页 赞助图片数据
     * */
    public Flowable<List<SponsorImageBean>> fetchSponsorImages() {
        return getApiService(HomeService.class).getSponsorImageList(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 首页 红单 数据
     * */
    public Flowable<HomeRecommendRedList> fetchRecommendRedList() {
        // Unlike the other fetches, this one is built from getMockService.
        return getMockService(HomeService.class).findProgrammePreferredEntity(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    public void saveBasicInfo(HomeBasicInfoResponse el) {
        // A new Gson is created on each call, and a null response is stored as the JSON text null.
        String data = new Gson().toJson(el);
        // Each save overwrites the previous value under the same key.
        keyValue.putString("home_basic_info", data);
        GLogger.logInfoTag("HomeRepository", "saveBasicInfo");
    }

    /**
     * 首页 公告弹窗
     * */
    public void setPopAnnouncementShowed(boolean isShowed){
        // Only stores the flag; no reader of this key appears here.
        keyValue.putBoolean("popAnnouncementShowed", isShowed);
    }

}
