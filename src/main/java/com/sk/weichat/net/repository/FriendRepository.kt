/*
 * Exposes the friend, blacklist, follow, transaction-record and label (friendGroup) endpoints as
 * static calls that return Flowable<Result<T>>. Each public method gets the Retrofit Service proxy
 * from RetrofitManager and calls the matching method. It then hands the Flowable<BaseResult<T>> to
 * ResponseComposer.compose. Most requests are GETs that carry either a map built by the caller or
 * a single toUserId. The friend list is the exception: a form-encoded POST whose access token and
 * product name are filled in here from UserStorage and ProductUtils, not by the caller. The object
 * keeps no state of its own.
 */
package com.sk.weichat.net.repository

import com.mt.chat.internal.ResponseComposer
import com.sk.weichat.bean.AddAttentionResult
import com.sk.weichat.bean.AttentionUser
import com.sk.weichat.bean.Label
import com.sk.weichat.bean.TransferRecord
import com.sk.weichat.net.Result
import com.sk.weichat.net.RetrofitManager
import com.sk.weichat.net.entity.BaseResult
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.util.ProductUtils

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

object FriendRepository {
    private const val ADD_FRIENDS = "friends/add"
    private const val FRIENDS_DELETE = "friends/delete"
    private const val FRIENDS_REMARK = "friends/remark"
    private const val FRIENDS_BLACK_LIST = "friends/blacklist"
    private const val FRIENDS_BLACKLIST_ADD = "friends/blacklist/add"
    private const val FRIENDS_BLACKLIST_DELETE = "friends/blacklist/delete"
    private const val FRIENDS_UPDATE = "friends/update"
    /**
     * Used by updateFriendStatus, whose public name does not repeat this path.
     */
    private const val FRIENDS_NOPULL_MSG = "friends/update/OfflineNoPushMsg"
    private const val FRIEND_BATCH_ADD = "friends/attention/batchAdd"

    private const val FRIENDS_ATTENTION_ADD = "friends/attention/add"
    private const val FRIENDS_ATTENTION_DELETE = "friends/attention/delete"
    private const val FRIENDS_ATTENTION_LIST = "friends/attention/list"

    //交易记录
    private const val FRIENDS_TRANSACTION_RECORD = "friend/consumeRecordList"

    private const val FRIEND_LABEL_LIST = "friendGroup/list"
    private const val FRIEND_LABEL_ADD = "friendGroup/add"
    private const val FRIEND_LABEL_DELETE = "friendGroup/delete"
    private const val FRIEND_LABEL_UPDATE = "friendGroup/update"

    private const val FRIEND_UPDATE_UNDER_LABEL = "friendGroup/updateGroupUserList"
    private const val FRIEND_UPDATE_FRIEND_LABEL = "friendGroup/updateFriend"

    interface Service {

        /**
         * Shares its payload type, AddAttentionResult, with addAttention, although the two hit
         * different paths: friends/add and friends/attention/add.
         */
        @GET(ADD_FRIENDS)
        fun agreeTobeFriend(@QueryMap params: Map<String, String>): Flowable<BaseResult<AddAttentionResult>>

        @GET(FRIENDS_DELETE)
        fun deleteFriend(@Query("toUserId") toUserId: String): Flowable<BaseResult<Any>>

        @GET(FRIENDS_REMARK)
        fun remarkFriend(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**
         * Declares no parameters of its own, so nothing from the caller reaches friends/blacklist.
         */
        @GET(FRIENDS_BLACK_LIST)
        fun getBlackList(): Flowable<BaseResult<MutableList<AttentionUser>>>

        @GET(FRIENDS_BLACKLIST_ADD)
        fun addBlackList(@Query("toUserId") toUserId: String): Flowable<BaseResult<Any>>

        /**
         * Unlike addBlackList, which declares Any, this expects an AttentionUser payload back from
         * friends/blacklist/delete.
         */
        @GET(FRIENDS_BLACKLIST_DELETE)
        fun removeBlock(@Query("toUserId") toUserId: String): Flowable<BaseResult<AttentionUser>>

        @GET(FRIENDS_UPDATE)
        fun updateFriend(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(FRIENDS_NOPULL_MSG)
        fun updateFriendStatus(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(FRIEND_BATCH_ADD)
        fun batchAdd(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(FRIENDS_ATTENTION_ADD)
        fun addAttention(@QueryMap params: Map<String, String>): Flowable<BaseResult<AddAttentionResult>>

        @GET(FRIENDS_ATTENTION_DELETE)
        fun deleteFriendAttention(@Query("toUserId") toUserId: String): Flowable<BaseResult<Any>>

        @FormUrlEncoded
        @POST(FRIENDS_ATTENTION_LIST)
        fun getFriendsList(@Field("accessToken") accessToken: String, @Field("productName") productName: String?): Flowable<BaseResult<MutableList<AttentionUser>>>

        /**
         * The payload type is the nested TransferRecord.DataBean, and the path is
         * friend/consumeRecordList, under friend rather than friends.
         */
        @GET(FRIENDS_TRANSACTION_RECORD)
        fun getTransactionRecord(@QueryMap params: Map<String, String>): Flowable<BaseResult<TransferRecord.DataBean>>


        //label
        @GET(FRIEND_LABEL_LIST)
        fun getLabelList(@QueryMap params: Map<String, String>): Flowable<BaseResult<MutableList<Label>>>

        @GET(FRIEND_LABEL_ADD)
        fun addFriendLabel(@QueryMap params: Map<String, String>): Flowable<BaseResult<Label>>

        @GET(FRIEND_LABEL_DELETE)
        fun deleteFriendLabel(@QueryMap params: Map<String, String>): Flowable<BaseResult<Label>>

        @GET(FRIEND_LABEL_UPDATE)
        fun updateFriendLabel(@QueryMap params: Map<String, String>): Flowable<BaseResult<Label>>

        /**
         * Sends the caller's map to friendGroup/updateGroupUserList; it is reached through the
         * public updateLabelUserIdList.
         */
        @GET(FRIEND_UPDATE_UNDER_LABEL)
        fun updateLabelUserIdList(@QueryMap params: Map<String, String>): Flowable<BaseResult<Label>>


        /**
         * Sends the caller's map to friendGroup/updateFriend; it is reached through the public
         * updateLabelGroupIdList, not through a public method of the same name.
         */
        @GET(FRIEND_UPDATE_FRIEND_LABEL)
        fun updateLabelName(@QueryMap params: Map<String, String>): Flowable<BaseResult<Label>>

    }

    @JvmStatic
    fun agreeTobeFriend(params: Map<String, String>): Flowable<Result<AddAttentionResult>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).agreeTobeFriend(params), "compose(...)")
    }

    /**
     * Takes a single id instead of a map and forwards it as the toUserId query parameter.
     */
    @JvmStatic
    fun deleteFriend(userId: String): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).deleteFriend(userId), "compose(...)")
    }

    @JvmStatic
    fun remarkFriend(params: Map<String, String>): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).remarkFriend(params), "compose(...)")
    }

    /**
     * No arguments reach the request, so every call fetches the same blacklist view for whatever
     * session the shared client carries.
     */
    @JvmStatic
    fun getBlackList(): Flowable<Result<MutableList<AttentionUser>>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).getBlackList(), "compose(...)")
    }

    @JvmStatic
    fun addBlackList(userId: String): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).addBlackList(userId), "compose(...)")
    }

    /**
     * Sends the id to friends/blacklist/delete and passes through the AttentionUser payload
     * declared by Service.removeBlock.
     */
    @JvmStatic
    fun removeBlock(userId: String): Flowable<Result<AttentionUser>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).removeBlock(userId), "compose(...)")
    }

    @JvmStatic
    fun updateFriend(params: Map<String, String>): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).updateFriend(params), "compose(...)")
    }

    @JvmStatic
    fun updateFriendStatus(params: Map<String, String>): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).updateFriendStatus(params), "compose(...)")
    }

    @JvmStatic
    fun batchAdd(params: Map<String, String>): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).batchAdd(params), "compose(...)")
    }

    @JvmStatic
    fun addAttention(params: Map<String, String>): Flowable<Result<AddAttentionResult>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).addAttention(params), "compose(...)")
    }

    @JvmStatic
    fun deleteFriendAttention(userId: String): Flowable<Result<Any>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).deleteFriendAttention(userId), "compose(...)")
    }

    /**
     * Reads UserStorage.storage.accessToken and ProductUtils.get() when this method runs, not when
     * the Flowable is subscribed. A Flowable kept for later, or resubscribed by a retry, therefore
     * posts the token as it stood when it was built. Call this method again after the token
     * changes.
     */
    @JvmStatic
    fun getFriendList(): Flowable<Result<MutableList<AttentionUser>>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).getFriendsList(UserStorage.storage.accessToken, ProductUtils.get()),
                "compose(...)")
    }

    @JvmStatic
    fun getTransactionRecord(params: Map<String, String>): Flowable<Result<TransferRecord.DataBean>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).getTransactionRecord(params), "compose(...)")
    }

    /**
     * The public name differs from the Service method getLabelList; the call reads
     * friendGroup/list and yields a list of Label.
     */
    @JvmStatic
    fun getFriendLabelList(params: Map<String, String>): Flowable<Result<MutableList<Label>>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).getLabelList(params), "compose(...)")
    }

    @JvmStatic
    fun addFriendLabel(params: Map<String, String>): Flowable<Result<Label>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).addFriendLabel(params), "compose(...)")
    }

    @JvmStatic
    fun deleteFriendLabel(params: Map<String, String>): Flowable<Result<Label>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).deleteFriendLabel(params), "compose(...)")
    }

    @JvmStatic
    fun updateFriendLabel(params: Map<String, String>): Flowable<Result<Label>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).updateFriendLabel(params), "compose(...)")
    }


    /**
     * Goes through Service.updateLabelUserIdList, so the map is sent to
     * friendGroup/updateGroupUserList.
     */
    @JvmStatic
    fun updateLabelUserIdList(params: Map<String, String>): Flowable<Result<Label>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).updateLabelUserIdList(params), "compose(...)")
    }

    /**
     * Goes through Service.updateLabelName, so the caller's map is sent to
     * friendGroup/updateFriend. updateLabelUserIdList is the call that uses
     * friendGroup/updateGroupUserList.
     */
    @JvmStatic
    fun updateLabelGroupIdList(params: Map<String, String>): Flowable<Result<Label>> {
        return ResponseComposer.compose(RetrofitManager.obtainService(Service::class.java).updateLabelName(params), "compose(...)")
    }
}
