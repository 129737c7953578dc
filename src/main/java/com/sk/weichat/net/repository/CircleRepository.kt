/*
 * Gives callers post, comment and praise operations. Each public method obtains the nested Service
 * from RetrofitManager, calls one endpoint with the caller's map, and passes the BaseResult stream
 * through CommonResponseTransformer to produce a Result. Two operations send their map as a
 * form-encoded POST body: adding a post and adding a comment. Every other endpoint sends the map
 * as GET query parameters. handlePraise is the only method that picks between two endpoints at
 * runtime.
 */
package com.sk.weichat.net.repository

import com.sk.weichat.bean.circle.Comment
import com.sk.weichat.bean.circle.Praise
import com.sk.weichat.bean.circle.PublicMessage
import com.sk.weichat.net.CommonResponseTransformer
import com.sk.weichat.net.Result
import com.sk.weichat.net.RetrofitManager
import com.sk.weichat.net.entity.BaseResult
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 朋友圈仓库类
 */
object CircleRepository {

    /**
     * All paths are relative to the base URL. FILTER_USER_CIRCLE is the only one outside the
     * b/circle/msg prefix.
     */
    private const val CIRCLE_MSG_HOT = "b/circle/msg/hot" // 获取热门话题圈子列表
    private const val CIRCLE_MSG_LATEST = "b/circle/msg/latest" // 获取最新话题圈子列表(动态列表)
    private const val CIRCLE_MSG_DELETE = "b/circle/msg/delete" // 删除动态
    private const val FILTER_USER_CIRCLE= "user/filterUserCircle" // 过滤用户动态
    private const val MSG_ADD_URL = "b/circle/msg/add" // 添加一个朋友圈（动态）
    private const val MSG_COLLECT_DELETE = "b/circle/msg/deleteCollect" // 删除收藏的动态
    private const val MSG_COMMENT_ADD = "b/circle/msg/comment/add" // 添加评论
    private const val MSG_COMMENT_DELETE = "b/circle/msg/comment/delete" // 删除评论
    private const val MSG_COMMENT_LIST = "b/circle/msg/comment/list" // 评论列表
    private const val MSG_GETS = "b/circle/msg/gets" // 依次取得指定动态IDs列表的实体集合
    private const val MSG_GET = "b/circle/msg/get" // 获取单条动态消息
    private const val MSG_LIST = "b/circle/msg/list" // 获取动态列表
    private const val MSG_PRAISE_DELETE = "b/circle/msg/praise/delete" // 删除赞
    private const val MSG_PRAISE_ADD = "b/circle/msg/praise/add" // 添加赞
    private const val MSG_PRAISE_LIST = "b/circle/msg/praise/list" // 获取赞列表
    private const val MSG_USER_LIST = "b/circle/msg/user" // 获取指定用户的动态列表


    /**
     * 添加一个朋友圈（动态）
     */
    @JvmStatic
    fun circleMsgAdd(params: Map<String, String>): Flowable<Result<String>> {
        // Unlike the query-based calls, the map travels as form fields in a POST body, so long
        // values stay out of the URL. The Result carries the String payload of the BaseResult.
        return RetrofitManager.obtainService(Service::class.java)
            .circleMsgAdd(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Deletes through a GET whose query holds the map. The payload is typed Any, so only success
     * or failure is meaningful to subscribers.
     */
    @JvmStatic
    fun circleMsgDelete(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .circleMsgDelete(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 获取动态列表
     */
    @JvmStatic
    fun circleMsgList(params: Map<String, String>): Flowable<Result<List<PublicMessage>>> {
        // Whatever keys the caller puts in the map, such as paging or filters, are sent as query
        // parameters unchanged. This method adds none of its own.
        return RetrofitManager.obtainService(Service::class.java)
            .circleMsgList(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 获取单条动态消息详情
     */
    @JvmStatic
    fun circleMsgGet(params: Map<String, String>): Flowable<Result<PublicMessage>> {
        // Same as circleMsgList except that the payload is a single PublicMessage rather than a
        // list.
        return RetrofitManager.obtainService(Service::class.java)
            .circleMsgGet(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 依次取得指定动态IDs列表的实体集合
     */
    @JvmStatic
    fun circleMsgGets(params: Map<String, String>): Flowable<Result<List<PublicMessage>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .circleMsgGets(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 获取指定用户的动态列表
     */
    @JvmStatic
    fun circleMsgUserList(params: Map<String, String>): Flowable<Result<List<PublicMessage>>> {
        // Uses the user-specific path with the same map-as-query pattern. The Result holds a list
        // of PublicMessage.
        return RetrofitManager.obtainService(Service::class.java)
            .circleMsgUserList(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 添加一条评论
     */
    @JvmStatic
    fun commentAdd(params: Map<String, String>): Flowable<Result<String>> {
        // Posts form fields the same way circleMsgAdd does. The payload is typed String.
        return RetrofitManager.obtainService(Service::class.java)
            .commentAdd(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 获取评论列表
     */
    @JvmStatic
    fun commentList(params: Map<String, String>): Flowable<Result<List<Comment>>> {
        // Sends the map as query parameters and returns the comments in the order the server lists
        // them.
        return RetrofitManager.obtainService(Service::class.java)
            .commentList(params)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun deleteCollect(params: Map<String, String>): Flowable<Result<Any>> {
        // Removes a collected entry through a GET with the map as query. The Any payload carries
        // nothing to parse.
        return RetrofitManager.obtainService(Service::class.java)
            .deleteCollect(params)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun deleteComment(params: Map<String, String>): Flowable<Result<Any>> {
        // Same shape as deleteCollect, against the comment-delete path.
        return RetrofitManager.obtainService(Service::class.java)
            .deleteComment(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 过滤用户动态
     */
    @JvmStatic
    fun filterUserCircle(params: Map<String, String>): Flowable<Result<Any>> {
        // Lives under the user path rather than b/circle/msg. Otherwise it follows the same
        // GET-with-query pattern.
        return RetrofitManager.obtainService(Service::class.java)
            .filterUserCircle(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 添加 or 删除点赞
     */
    @JvmStatic
    fun handlePraise(isAddPraise: Boolean, params: Map<String, String>): Flowable<Result<String>> {
        // The flag chooses the endpoint while the map is passed through unchanged. For example,
        // handlePraise(false, m) sends a GET to b/circle/msg/praise/delete with m as its query.
        // Because both endpoints are typed BaseResult<String>, one transformer and one return type
        // serve both branches.
        return when (isAddPraise) {
            true -> RetrofitManager.obtainService(Service::class.java)
                .addPraise(params)
                .compose(CommonResponseTransformer())

            false -> RetrofitManager.obtainService(Service::class.java)
                .deletePraise(params)
                .compose(CommonResponseTransformer())


        }
    }


    /**
     * 获取点赞列表
     */
    @JvmStatic
    fun praiseList(params: Map<String, String>): Flowable<Result<List<Praise>>> {
        // Sends the map as query parameters. The Result holds a list of Praise.
        return RetrofitManager.obtainService(Service::class.java)
            .praiseList(params)
            .compose(CommonResponseTransformer())
    }


    /**
     * 动态管理类Api
     */
    interface Service {

        /**
         * addPraise and deletePraise share the BaseResult<String> type, which lets handlePraise
         * return either of them from a single when expression.
         */
        @GET(MSG_PRAISE_ADD)
        fun addPraise(@QueryMap params: Map<String, String>): Flowable<BaseResult<String>>

        @FormUrlEncoded
        @POST(MSG_ADD_URL)
        fun circleMsgAdd(@FieldMap params: Map<String, String>): Flowable<BaseResult<String>>

        @GET(CIRCLE_MSG_DELETE)
        fun circleMsgDelete(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(MSG_GET)
        fun circleMsgGet(@QueryMap params: Map<String, String>): Flowable<BaseResult<PublicMessage>>

        @GET(MSG_GETS)
        fun circleMsgGets(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<PublicMessage>>>

        @GET(MSG_LIST)
        fun circleMsgList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<PublicMessage>>>

        @GET(MSG_USER_LIST)
        fun circleMsgUserList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<PublicMessage>>>

        /**
         * This is the second form-encoded POST. Its fields are sent to the comment-add path.
         */
        @FormUrlEncoded
        @POST(MSG_COMMENT_ADD)
        fun commentAdd(@FieldMap params: Map<String, String>): Flowable<BaseResult<String>>

        @GET(MSG_COMMENT_LIST)
        fun commentList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<Comment>>>

        @GET(MSG_COLLECT_DELETE)
        fun deleteCollect(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(MSG_COMMENT_DELETE)
        fun deleteComment(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(MSG_PRAISE_DELETE)
        fun deletePraise(@QueryMap params: Map<String, String>): Flowable<BaseResult<String>>

        @GET(FILTER_USER_CIRCLE)
        fun filterUserCircle(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(MSG_PRAISE_LIST)
        fun praiseList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<Praise>>>

    }

}
