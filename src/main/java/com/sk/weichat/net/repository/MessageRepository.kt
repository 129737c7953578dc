/*
 * Wraps the chat-message HTTP endpoints in the same way as the room calls. Each function obtains
 * the nested Service proxy from RetrofitManager and sends the caller's map as GET query
 * parameters. It then converts Flowable<BaseResult<T>> to Flowable<Result<T>> via
 * ResponseComposer.composeResponse(). No state is held, and nothing is sent until the returned
 * Flowable is subscribed.
 */
package com.sk.weichat.net.repository

import com.mt.chat.internal.ResponseComposer
import com.sk.weichat.bean.message.ChatLastMessage
import com.sk.weichat.bean.message.ChatRecord
import com.sk.weichat.net.Result
import com.sk.weichat.net.RetrofitManager
import com.sk.weichat.net.entity.BaseResult

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.GET
import retrofit2.http.QueryMap

object MessageRepository {
    private const val TAG = "MessageRepository"

    /**
     * All paths share the tigase/ prefix and resolve relative to the client's base URL.
     */
    private const val EMPTY_SERVER_MESSAGE = "tigase/emptyMyMsg"
    private const val DELETE_CHAT_MESSAGE = "tigase/deleteMsg"
    private const val GET_GROUP_CHAT_LIST = "tigase/shiku_muc_msgs"
    private const val GET_SINGLE_CHAT_LIST = "tigase/shiku_msgs"
    private const val GET_LAST_CHAT_LIST = "tigase/getLastChatList"

    /**
     * Routes to Service.emptyServerMessage, and the reply is untyped.
     */
    @JvmStatic
    fun emptySererMessage(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .emptyServerMessage(params)
            .compose(ResponseComposer.composeResponse())
    }

    @JvmStatic
    fun deleteChatMessage(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .deleteChatMessage(params)
            .compose(ResponseComposer.composeResponse())
    }

    @JvmStatic
    fun getSingleChatList(params: Map<String, String>): Flowable<Result<List<ChatRecord>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getSingleChatList(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * Single and group history use separate endpoints but share the ChatRecord payload type.
     */
    @JvmStatic
    fun getGroupChatList(params: Map<String, String>): Flowable<Result<List<ChatRecord>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getGroupChatList(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * Emits ChatLastMessage items from tigase/getLastChatList, a type distinct from the ChatRecord
     * lists above.
     */
    @JvmStatic
    fun getLastChatList(params: Map<String, String>): Flowable<Result<List<ChatLastMessage>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getLastChatList(params)
            .compose(ResponseComposer.composeResponse())
    }

    interface Service {
        @GET(EMPTY_SERVER_MESSAGE)
        fun emptyServerMessage(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(DELETE_CHAT_MESSAGE)
        fun deleteChatMessage(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(GET_SINGLE_CHAT_LIST)
        fun getSingleChatList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<ChatRecord>>>

        @GET(GET_GROUP_CHAT_LIST)
        fun getGroupChatList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<ChatRecord>>>

        @GET(GET_LAST_CHAT_LIST)
        fun getLastChatList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<ChatLastMessage>>>
    }
}
