/*
 * Exposes the group (room) HTTP endpoints to the rest of the app as RxJava Flowable streams. Each
 * public function takes a map of parameters built by the caller and fetches the Retrofit proxy for
 * the nested Service interface from RetrofitManager. It then invokes the matching endpoint and
 * pipes the raw Flowable<BaseResult<T>> through ResponseComposer.composeResponse(), so callers
 * receive Flowable<Result<T>>. The repository holds no state and neither checks nor adds
 * parameters, so the caller decides which keys are sent. Retrofit's RxJava adapter returns cold
 * streams: no request goes out until the returned Flowable is subscribed, and subscribing twice
 * sends the request twice.
 */
package com.sk.weichat.net.repository

import com.mt.chat.internal.ResponseComposer
import com.sk.weichat.bean.NoticeId
import com.sk.weichat.bean.RoomMessage
import com.sk.weichat.bean.assistant.GroupAssistantDetail
import com.sk.weichat.bean.assistant.KeyWord
import com.sk.weichat.bean.message.MucRoom
import com.sk.weichat.bean.message.MucRoomMember
import com.sk.weichat.net.Result
import com.sk.weichat.net.RetrofitManager
import com.sk.weichat.net.entity.BaseResult
import com.sk.weichat.ui.mucfile.bean.MucFileBean

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

object GroupRepository {

    private const val TAG = "GroupRepository"

    /**
     * These paths are const vals because annotation arguments in Service must be compile-time
     * constants. They have no leading slash, so Retrofit resolves them relative to the client's
     * base URL and keeps any path segment that base URL carries.
     */
    private const val ROOM_ADD = "room/add"
    private const val ROOM_COPY = "room/copyRoom"
    private const val ROOM_JOIN = "room/join"
    private const val ROOM_GET_MINE_INFO = "room/getRoom"
    private const val ROOM_GET = "room/get"
    private const val ROOM_UPDATE = "room/update"
    private const val ROOM_TRANSFER = "room/transfer"
    private const val ROOM_DELETE = "room/delete"
    /**
     * ROOM_LOCATION_QUERY, ROOM_LOCATION_JOIN and ROOM_LOCATION_EXIT back querySignalGroup,
     * joinSignalGroup and exitSignalGroup respectively.
     */
    private const val ROOM_LOCATION_QUERY = "room/location/query"
    private const val ROOM_LOCATION_JOIN = "room/location/join"
    private const val ROOM_LOCATION_EXIT = "room/location/exit"
    /**
     * queryAllGroupFile requests this path. ROOM_QUERY_SINGLE_FILE below holds the same string, so
     * both names refer to one endpoint.
     */
    private const val ROOM_QUERY_ALL_FILE = "room/share/find"
    private const val ROOM_LIST = "room/list"

    /**
     * Unlike most paths here, this one is called with POST and form fields (see
     * getRoomListOfSomeone), so its parameters travel in the request body rather than in the URL.
     */
    private const val ROOM_LIST_HIS = "room/list/his"

    private const val ROOM_QUERY_GROUP_HELPER = "room/queryGroupHelper"
    private const val ROOM_ADD_GROUP_HELPER = "room/addGroupHelper"
    private const val ROOM_DELETE_GROUP_HELPER = "room/deleteGroupHelper"
    private const val ROOM_UPDATE_AUTO_RESPONSE = "room/updateAutoResponse"
    private const val ROOM_ADD_AUTO_RESPONSE = "room/addAutoResponse"
    private const val ROOM_DELETE_AUTO_RESPONSE = "room/deleteAutoResponse"

    private const val ROOM_DISTURB = "room/member/setOfflineNoPushMsg "
    private const val ROOM_MEMBER_UPDATE = "room/member/update"
    /**
     * getMemberList uses this paged path, while searchMemberList uses ROOM_MEMBER_SEARCH. Neither
     * function adds paging values, so they must arrive in the caller's map.
     */
    private const val ROOM_MEMBER_LIST = "room/member/getMemberListByPage"
    private const val ROOM_MEMBER_DELETE = "room/member/delete"
    private const val ROOM_MEMBER_SEARCH = "room/member/list"

    /**
     * ROOM_UPDATE_MANAGER backs updateGroupManager through Service.setupGroupManager.
     * ROOM_UPDATE_ROLE backs setupGroupRole through Service.setupRole.
     */
    private const val ROOM_UPDATE_MANAGER = "room/set/admin"
    private const val ROOM_UPDATE_ROLE = "room/setInvisibleGuardian"


    private const val ROOM_UPLOAD_FILE = "room/add/share"
    private const val ROOM_QUERY_SINGLE_FILE = "room/share/find"
    private const val ROOM_DELETE_SINGLE_FILE = "room/share/delete"

    /**
     * Editing a notice is sent as a form POST (see updateGroupNotice), whereas deleting a notice
     * uses GET with query parameters.
     */
    private const val ROOM_EDIT_NOTICE = "room/updateNotice"
    private const val ROOM_DELETE_NOTICE = "room/notice/delete"

    /**
     * Emits the server's reply decoded as MucRoom and wrapped in Result. obtainService is called
     * on every invocation, so whether the proxy is reused is decided by RetrofitManager, not by
     * this object; every function below follows the same pattern.
     */
    @JvmStatic
    fun createRoom(params: Map<String, String>): Flowable<Result<MucRoom>> {
        return RetrofitManager.obtainService(Service::class.java)
            .createRoom(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * Follows the same flow as createRoom but targets room/copyRoom, and decodes the payload as
     * RoomMessage.DataBean rather than MucRoom.
     */
    @JvmStatic
    fun copyGroup(params: Map<String, String>): Flowable<Result<RoomMessage.DataBean>> {
        return RetrofitManager.obtainService(Service::class.java)
            .copyRoom(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * Result<Any> means the response body is not mapped to a specific type here, so callers get
     * only the outcome and no typed payload. The same holds for every function typed Result<Any>
     * in this file.
     */
    @JvmStatic
    fun joinGroup(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .joinRoom(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * getGroupInfo hits room/get and getMineInfoInGroup hits room/getRoom. Both yield MucRoom, so
     * they differ only in endpoint and in the keys the caller passes.
     */
    @JvmStatic
    fun getGroupInfo(params: Map<String, String>): Flowable<Result<MucRoom>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getRoomInfo(params)
            .compose(ResponseComposer.composeResponse())
    }

    @JvmStatic
    fun getMineInfoInGroup(params: Map<String, String>): Flowable<Result<MucRoom>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getMineGroupInfo(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * 更新群组信息
     */
    @JvmStatic
    fun updateGroup(params: Map<String, String>): Flowable<Result<NoticeId>> {
        // The server's reply to an update is decoded as NoticeId, not as MucRoom.
        return RetrofitManager.obtainService(Service::class.java)
            .updateGroup(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * 转让群主
     */
    @JvmStatic
    fun transferGroup(params: Map<String, String>): Flowable<Result<Any>> {
        // Retrofit URL-encodes each entry of params and appends it to the URL as a query
        // parameter.
        return RetrofitManager.obtainService(Service::class.java)
            .transferRoom(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * As with every GET endpoint here, an empty map sends the request with no query parameters at
     * all.
     */
    @JvmStatic
    fun deleteGroup(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .deleteRoom(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * joinSignalGroup and querySignalGroup emit a MucRoom, while exitSignalGroup emits an untyped
     * Result.
     */
    @JvmStatic
    fun joinSignalGroup(params: Map<String, String>): Flowable<Result<MucRoom>> {
        return RetrofitManager.obtainService(Service::class.java)
            .joinSignalGroup(params)
            .compose(ResponseComposer.composeResponse())
    }

    @JvmStatic
    fun querySignalGroup(params: Map<String, String>): Flowable<Result<MucRoom>> {
        return RetrofitManager.obtainService(Service::class.java)
            .querySignalGroup(params)
            .compose(ResponseComposer.composeResponse())
    }

    @JvmStatic
    fun exitSignalGroup(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .exitSignalGroup(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * getRoomList queries room/list by GET, while getRoomListOfSomeone below posts form fields to
     * room/list/his. Both emit a list of MucRoom.
     */
    @JvmStatic
    fun getRoomList(params: Map<String, String>): Flowable<Result<List<MucRoom>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getRoomList(params)
            .compose(ResponseComposer.composeResponse())
    }

    @JvmStatic
    fun getRoomListOfSomeone(params: Map<String, String>): Flowable<Result<List<MucRoom>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getRoomListOfSomeone(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * Emits each file entry returned by room/share/find as a MucFileBean.
     */
    @JvmStatic
    fun queryAllGroupFile(params: Map<String, String>): Flowable<Result<List<MucFileBean>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .queryAllGroupFile(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * The group-helper calls (query, add, delete) all use GET. Query emits a list of
     * GroupAssistantDetail, while add emits the single entry the server returns.
     */
    @JvmStatic
    fun queryGroupHelper(params: Map<String, String>): Flowable<Result<List<GroupAssistantDetail>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .queryGroupHelper(params)
            .compose(ResponseComposer.composeResponse())
    }

    @JvmStatic
    fun addGroupHelper(params: Map<String, String>): Flowable<Result<GroupAssistantDetail>> {
        return RetrofitManager.obtainService(Service::class.java)
            .addGroupHelper(params)
            .compose(ResponseComposer.composeResponse())
    }

    @JvmStatic
    fun deleteGroupHelper(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .deleteGroupHelper(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * All three auto-response calls, including delete, decode the reply as KeyWord.
     */
    @JvmStatic
    fun updateGroupAutoResponse(params: Map<String, String>): Flowable<Result<KeyWord>> {
        return RetrofitManager.obtainService(Service::class.java)
            .updateGroupAutoResponse(params)
            .compose(ResponseComposer.composeResponse())
    }

    @JvmStatic
    fun addGroupAutoResponse(params: Map<String, String>): Flowable<Result<KeyWord>> {
        return RetrofitManager.obtainService(Service::class.java)
            .addGroupAutoResponse(params)
            .compose(ResponseComposer.composeResponse())

    }

    @JvmStatic
    fun deleteGroupAutoResponse(params: Map<String, String>): Flowable<Result<KeyWord>> {
        return RetrofitManager.obtainService(Service::class.java)
            .deleteGroupAutoResponse(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * Only the string entries in params are sent to room/add/share, as query parameters. No file
     * content is part of this request.
     */
    @JvmStatic
    fun uploadGroupFile(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .uploadGroupFile(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * Decodes the server's reply to a deletion as MucFileBean.
     */
    @JvmStatic
    fun deleteSingleGroupFile(params: Map<String, String>): Flowable<Result<MucFileBean>> {
        return RetrofitManager.obtainService(Service::class.java)
            .deleteSingleGroupFile(params)
            .compose(ResponseComposer.composeResponse())
    }

    @JvmStatic
    fun updateGroupDisturbOrPinTop(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .updateGroupDisturbOrPinTop(params)
            .compose(ResponseComposer.composeResponse())
    }

    @JvmStatic
    fun updateGroupMember(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .updateGroupMember(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * Removes a member through room/member/delete and, like the other Result<Any> calls, exposes
     * no payload type.
     */
    @JvmStatic
    fun deleteMember(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .deleteMember(params)
            .compose(ResponseComposer.composeResponse())
    }

    @JvmStatic
    fun updateGroupManager(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .setupGroupManager(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * Emits one page of members as MucRoomMember items.
     */
    @JvmStatic
    fun getMemberList(params: Map<String, String>): Flowable<Result<List<MucRoomMember>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getMemberList(params)
            .compose(ResponseComposer.composeResponse())
    }

    @JvmStatic
    fun searchMemberList(params: Map<String, String>): Flowable<Result<List<MucRoomMember>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .searchMemberList(params)
            .compose(ResponseComposer.composeResponse())
    }

    @JvmStatic
    fun setupGroupRole(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .setupRole(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * This is one of the two form-POST calls in the file, so its entries are sent URL-encoded in
     * the request body rather than in the URL.
     */
    @JvmStatic
    fun updateGroupNotice(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .updateGroupNotice(params)
            .compose(ResponseComposer.composeResponse())
    }


    @JvmStatic
    fun deleteGroupNotice(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .deleteGroupNotice(params)
            .compose(ResponseComposer.composeResponse())
    }

    /**
     * Retrofit turns this interface into the proxy that RetrofitManager returns. Each method
     * yields Flowable<BaseResult<T>>, the response shape that the public functions convert with
     * ResponseComposer. It can use the private const paths because nested declarations see the
     * private members of the enclosing object.
     */
    interface Service {

        @GET(ROOM_ADD)
        fun createRoom(@QueryMap params: Map<String, String>): Flowable<BaseResult<MucRoom>>

        @GET(ROOM_COPY)
        fun copyRoom(@QueryMap params: Map<String, String>): Flowable<BaseResult<RoomMessage.DataBean>>

        @GET(ROOM_JOIN)
        fun joinRoom(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(ROOM_GET)
        fun getRoomInfo(@QueryMap params: Map<String, String>): Flowable<BaseResult<MucRoom>>

        @GET(ROOM_GET_MINE_INFO)
        fun getMineGroupInfo(@QueryMap params: Map<String, String>): Flowable<BaseResult<MucRoom>>

        @GET(ROOM_UPDATE)
        fun updateGroup(@QueryMap params: Map<String, String>): Flowable<BaseResult<NoticeId>>

        @GET(ROOM_TRANSFER)
        fun transferRoom(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(ROOM_DELETE)
        fun deleteRoom(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(ROOM_LOCATION_JOIN)
        fun joinSignalGroup(@QueryMap params: Map<String, String>): Flowable<BaseResult<MucRoom>>

        @GET(ROOM_LOCATION_QUERY)
        fun querySignalGroup(@QueryMap params: Map<String, String>): Flowable<BaseResult<MucRoom>>

        @GET(ROOM_LOCATION_EXIT)
        fun exitSignalGroup(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(ROOM_LIST)
        fun getRoomList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<MucRoom>>>

        @FormUrlEncoded
        @POST(ROOM_LIST_HIS)
        fun getRoomListOfSomeone(@FieldMap params: Map<String, String>): Flowable<BaseResult<List<MucRoom>>>

        @GET(ROOM_QUERY_ALL_FILE)
        fun queryAllGroupFile(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<MucFileBean>>>

        @GET(ROOM_QUERY_GROUP_HELPER)
        fun queryGroupHelper(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<GroupAssistantDetail>>>

        @GET(ROOM_ADD_GROUP_HELPER)
        fun addGroupHelper(@QueryMap params: Map<String, String>): Flowable<BaseResult<GroupAssistantDetail>>

        @GET(ROOM_DELETE_GROUP_HELPER)
        fun deleteGroupHelper(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(ROOM_UPDATE_AUTO_RESPONSE)
        fun updateGroupAutoResponse(@QueryMap params: Map<String, String>): Flowable<BaseResult<KeyWord>>

        @GET(ROOM_ADD_AUTO_RESPONSE)
        fun addGroupAutoResponse(@QueryMap params: Map<String, String>): Flowable<BaseResult<KeyWord>>

        @GET(ROOM_DELETE_AUTO_RESPONSE)
        fun deleteGroupAutoResponse(@QueryMap params: Map<String, String>): Flowable<BaseResult<KeyWord>>

        @GET(ROOM_UPLOAD_FILE)
        fun uploadGroupFile(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(ROOM_DELETE_SINGLE_FILE)
        fun deleteSingleGroupFile(@QueryMap params: Map<String, String>): Flowable<BaseResult<MucFileBean>>

        @GET(ROOM_DISTURB)
        fun updateGroupDisturbOrPinTop(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(ROOM_MEMBER_UPDATE)
        fun updateGroupMember(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(ROOM_MEMBER_DELETE)
        fun deleteMember(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(ROOM_UPDATE_MANAGER)
        fun setupGroupManager(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(ROOM_MEMBER_LIST)
        fun getMemberList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<MucRoomMember>>>

        @GET(ROOM_MEMBER_SEARCH)
        fun searchMemberList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<MucRoomMember>>>

        @GET(ROOM_UPDATE_ROLE)
        fun setupRole(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @FormUrlEncoded
        @POST(ROOM_EDIT_NOTICE)
        fun updateGroupNotice(@FieldMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(ROOM_DELETE_NOTICE)
        fun deleteGroupNotice(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>
    }
}
