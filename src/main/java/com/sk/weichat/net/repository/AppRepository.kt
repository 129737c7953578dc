/*
 * Each request method asks RetrofitManager.obtainService for the nested Service and calls one
 * endpoint. Most of them pass the BaseResult stream through CommonResponseTransformer to get a
 * Result. The endpoint paths are constants resolved against the base URL that RetrofitManager
 * configures. getServerTime is the exception: it keeps the raw BaseResult and only adds logging.
 * getImageCodeUrl makes no request and just builds a URL string.
 */
package com.sk.weichat.net.repository

import com.sk.weichat.bean.ConfigBean
import com.sk.weichat.bean.HotApp
import com.sk.weichat.bean.HotLive
import com.sk.weichat.bean.HotWord
import com.sk.weichat.bean.WebCallback
import com.sk.weichat.bean.assistant.GroupAssistant
import com.sk.weichat.bean.circle.PublicMessage
import com.sk.weichat.net.ApiUtils
import com.sk.weichat.net.CommonResponseTransformer
import com.sk.weichat.net.Result
import com.sk.weichat.net.RetrofitManager
import com.sk.weichat.net.entity.BaseResult
import com.sk.weichat.net.interceptor.appendParams
import com.sk.weichat.storeage.UserStorage
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import timber.log.Timber

/**
 * 应用接口合集
 */
object AppRepository {

    /**
     * None of these paths has a leading slash. Retrofit therefore resolves each one relative to
     * the path of the base URL instead of the host root.
     */
    private const val AUTH_CHECK = "open/codeAuthorCheck"

    private const val GET_CURRENT_TIME = "getCurrentTime"
    private const val HELPER_LIST = "open/getHelperList"
    private const val HOT_APPS_LIST = "open/openHotAppsList"
    private const val HOT_LABEL_LIST = "b/circle/msg/getLabelList" // 获取标签列表
    private const val HOT_LIVE_LIST = "open/openLiveVideoList"
    private const val HOT_SHARE_MSG_LIST = "b/circle/msg/getHotMsgList" // 获取热门分享动态列表
    private const val HOT_WORD_LIST = "open/openHotWordList" // 获取热搜
    private const val SHARE_SDK_CHECK = "open/authInterface"
    /**
     * Only getServerTime logs under this tag.
     */
    private const val TAG = "AppRepository"
    private const val TRILL_ADD_FORWARD = "b/circle/msg/forward/add"
    private const val TRILL_ADD_PLAY = "b/circle/msg/playAmount/add"
    private const val USER_GETCODE_IMAGE = "getImgCode" // 获取带验证码的图片


    /**
     * 授权登录校验
     *
     * @param appId       应用ID
     * @param state       状态参数
     * @param callbackUrl 回调的Url
     */
    @JvmStatic
    fun authLogin(appId: String?, state: String, callbackUrl: String?): Flowable<Result<WebCallback>> {
        // appId and callbackUrl may be null, and Retrofit leaves out a @Query parameter whose
        // value is null. state is non-null, so it is always sent.
        return RetrofitManager.obtainService(Service::class.java)
            .authCheck(appId = appId, state = state, callbackUrl = callbackUrl)
            .compose(CommonResponseTransformer())

    }

    /**
     * 检查是否有更新
     *
     */
    @JvmStatic
    fun checkUpdate(): Flowable<Result<ConfigBean>> {
        // This reads the literal config path rather than one of the constants above. The caller
        // gets the whole ConfigBean to inspect.
        return RetrofitManager.obtainService(Service::class.java)
            .getConfig()
            .compose(CommonResponseTransformer())
    }

    /**
     * 获取群助手列表
     *
     * @param params 参数
     */
    @JvmStatic
    fun getHelperList(params: Map<String, String>): Flowable<Result<List<GroupAssistant>>> {
        // The map's entries become query parameters unchanged. An empty map sends a bare GET to
        // the path.
        return RetrofitManager.obtainService(Service::class.java)
            .getHelperList(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 获取热App列表
     */
    @JvmStatic
    fun getHotApps(params: Map<String, String>): Flowable<Result<List<HotApp>>> {
        // Same pattern as getHelperList: the caller's map becomes the query, and
        // CommonResponseTransformer turns the BaseResult into a Result.
        return RetrofitManager.obtainService(Service::class.java)
            .getHotAppsList(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 获取动态的标签列表
     */
    @JvmStatic
    fun getHotLabelList(params: Map<String, String>): Flowable<Result<List<String>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getHotLabelList(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 获取热播列表
     */
    @JvmStatic
    fun getHotLiveList(params: Map<String, String>): Flowable<Result<List<HotLive>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getHotLiveList(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 获取热搜列表
     */
    @JvmStatic
    fun getHotWordList(params: Map<String, String>): Flowable<Result<List<HotWord>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getHotWordList(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 获取带验证码的图片
     *
     * @param params 拼接到地址上的请求参数
     */
    @JvmStatic
    fun getImageCodeUrl(params: LinkedHashMap<String, String>): String {
        // No network call happens here. The string is ApiUtils.getApi() followed by getImgCode,
        // and appendParams attaches params to it. A LinkedHashMap gives those entries a fixed
        // insertion order.
        return (ApiUtils.getApi() + USER_GETCODE_IMAGE).appendParams(params)
    }

    /**
     * 获取服务器时间
     */
    @JvmStatic
    fun getServerTime(): Flowable<BaseResult<Any>> {
        // CommonResponseTransformer is not applied, so the caller receives the BaseResult and must
        // check it directly. doOnNext and doOnError only log, and the item or error still reaches
        // the subscriber. The token comes from the default argument on Service.getServerTime.
        return RetrofitManager.obtainService(Service::class.java).getServerTime()
                .doOnNext { Timber.tag(TAG).d("校准前后台时间成功") }
                .doOnError { Timber.tag(TAG).e("校准前后台时间失败") }
    }

    /**
     * 获取热门分享动态列表
     *
     * @param params
     */
    @JvmStatic
    fun getSharedMsgList(params: Map<String, String>): Flowable<Result<List<PublicMessage>>> {
        return RetrofitManager.obtainService(Service::class.java).getSharedMsgList(params)
            .compose(CommonResponseTransformer())

    }


    /**
     * 分享 SDK 授权校验
     */
    @JvmStatic
    fun shareSdkAuth(params: Map<String, String>): Flowable<Result<String>> {
        // The payload is a plain String. Its content is passed on without further parsing.
        return RetrofitManager.obtainService(Service::class.java)
            .shareSdkCheck(params)
            .compose(CommonResponseTransformer())

    }

    /**
     * 增加小视频的转发数
     */
    @JvmStatic
    fun trillAddForward(params: Map<String, String>): Flowable<Result<Any>> {
        // The payload is typed Any, so nothing specific is parsed from it. Subscribers can only
        // observe whether the Result succeeded.
        return RetrofitManager.obtainService(Service::class.java).trillAddForward(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 增加小视频的播放数
     */
    @JvmStatic
    fun trillAddPlay(params: Map<String, String>): Flowable<Result<Any>> {
        // Mirrors trillAddForward against the play-count path, with the same Any payload.
        return RetrofitManager.obtainService(Service::class.java).trillAddPlay(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 应用管理类Api
     */
    interface Service {

        /**
         * Each method returns a Flowable, so the request is made only when the stream is
         * subscribed. This depends on RetrofitManager's Retrofit having an RxJava call adapter.
         */
        @GET(AUTH_CHECK)
        fun authCheck(
            @Query("appId") appId: String?,
            @Query("state") state: String,
            @Query("callbackUrl") callbackUrl: String?
        ): Flowable<BaseResult<WebCallback>>

        @GET("config")
        fun getConfig(): Flowable<BaseResult<ConfigBean>>

        @GET(HELPER_LIST)
        fun getHelperList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<GroupAssistant>>>

        @GET(HOT_APPS_LIST)
        fun getHotAppsList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<HotApp>>>

        @GET(HOT_LABEL_LIST)
        fun getHotLabelList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<String>>>

        @GET(HOT_LIVE_LIST)
        fun getHotLiveList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<HotLive>>>

        @GET(HOT_WORD_LIST)
        fun getHotWordList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<HotWord>>>

        /**
         * A Kotlin default argument is evaluated on each call, so a caller that omits the token
         * gets the one UserStorage holds at that moment.
         */
        @GET(GET_CURRENT_TIME)
        fun getServerTime(
                @Query("access_token") accessToken: String = UserStorage.storage.accessToken
        ): Flowable<BaseResult<Any>>

        /**
         * 获取热门分享动态列表
         */
        @GET(HOT_SHARE_MSG_LIST)
        fun getSharedMsgList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<PublicMessage>>>

        @GET(SHARE_SDK_CHECK)
        fun shareSdkCheck(@QueryMap params: Map<String, String>): Flowable<BaseResult<String>>

        /**
         * Both counter endpoints are GET requests, and everything they need travels in the query
         * string.
         */
        @GET(TRILL_ADD_FORWARD)
        fun trillAddForward(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(TRILL_ADD_PLAY)
        fun trillAddPlay(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

    }

}
