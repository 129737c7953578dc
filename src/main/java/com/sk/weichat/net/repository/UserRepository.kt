/*
 * Wraps a nested Retrofit interface in one static-style function per endpoint, each returning a
 * Flowable of Result. Every wrapper asks RetrofitManager for an implementation of Service, calls
 * the matching method and composes CommonResponseTransformer, which turns the
 * Flowable<BaseResult<T>> that Service declares into the Flowable<Result<T>> that callers see. The
 * string constants hold the relative request paths that Service's annotations use. Only getUser
 * adds logic of its own: it attaches the stored access token and logs the request without it. It
 * also writes the user and area code into UserStorage when a subscriber receives a successful
 * answer for the logged-in user.
 */
package com.sk.weichat.net.repository

import android.text.TextUtils
import com.sk.weichat.bean.AutoReplyMessage
import com.sk.weichat.bean.BindInfo
import com.sk.weichat.bean.Code
import com.sk.weichat.bean.Contact
import com.sk.weichat.bean.EncryptedData
import com.sk.weichat.bean.LoginRegisterResult
import com.sk.weichat.bean.PrivacySetting
import com.sk.weichat.bean.PublicKeyServer
import com.sk.weichat.bean.PublicMenu
import com.sk.weichat.bean.SyncBean
import com.sk.weichat.bean.User
import com.sk.weichat.bean.UserRandomStr
import com.sk.weichat.bean.collection.Collection
import com.sk.weichat.bean.collection.CollectionEvery
import com.sk.weichat.bean.message.CourseBean
import com.sk.weichat.bean.message.CourseChatBean
import com.sk.weichat.bean.redpacket.Balance
import com.sk.weichat.bean.redpacket.ConsumeRecordItemNew
import com.sk.weichat.net.CommonResponseTransformer
import com.sk.weichat.net.Result
import com.sk.weichat.net.RetrofitManager
import com.sk.weichat.net.entity.BaseResult
import com.sk.weichat.net.entity.RecommendDepositAccount
import com.sk.weichat.storeage.UserStorage
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import timber.log.Timber

object UserRepository {

    /**
     * None of the paths has a leading slash, so Retrofit resolves each one against the base URL's
     * path instead of replacing that path. They must stay const val because Retrofit annotation
     * arguments have to be compile-time constants.
     */
    private const val ACCESS_AUTH_LOGIN = "user/affirmDeviceAuth"
    private const val ADD_DEPOSIT_ACCOUNT = "user/autoFriendProductDeposit"
    private const val AUTO_LOGIN = "user/login/auto/v1"
    private const val BINDING_PHONE_BY_USER_LOGIN = "user/bindingPhoneByUserLogin"
    private const val BINDING_UNLOCK = "user/bindingUnlock"
    private const val CHECK_AUTH_LOGIN = "user/deviceIsAuth"
    private const val QR_CODE_LOGIN = "user/qrCodeLogin"
    private const val VERIFY_LOGIN_PASSWORD = "user/verify/password"
    private const val GET_DEPOSIT_HTML = "getBindingHTML"
    private const val GET_PRODUCT_DEPOSIT_MSG = "user/getProductDepostMsg"
    private const val OFFICIAL_ACCOUNT_LIST = "public/search/list"
    private const val OFFICIAL_ACCOUNT_MENU = "public/menu/list"
    private const val OPEN_MEET = "user/openMeet"
    private const val RECOMMEND_DEPOSIT_ACCOUNT = "user/recommendProductDeposit"
    private const val SEND_AUTH_CODE = "basic/randcode/sendSms"
    /**
     * The only use of this constant is as the path of Service.getSmsCodeV2, so the deprecation
     * warning appears inside this file and not at callers of getSmsCodeV2.
     */
    @Deprecated("")
    private const val SEND_SMS_CODE_V2 = "basic/randcode/sendSms/v2"
    /**
     * This value is both the POST path of Service.getUserInfo and the prefix of getUser's debug
     * log line.
     */
    private const val USER_INFO = "user/get"
    private const val USER_BIND_ACCOUNT = "user/getBindInfo"
    private const val USER_GET_RANDOM_STR = "user/getRandomStr"
    private const val USER_GET_URL_ACCOUNT = "user/getByAccount"
    private const val USER_LOGOUT = "user/logout"
    private const val USER_NEARBY = "nearby/user"
    /**
     * There are three reset paths. The base and v1 paths go out with beforeLogin=true, while v2,
     * reached through changeLoginPassword, carries only the caller's map.
     */
    private const val USER_PASSWORD_RESET = "user/password/reset"
    private const val USER_PASSWORD_RESET_V1 = "user/password/reset/v1"
    private const val USER_PASSWORD_RESET_V2 = "user/password/reset/v2"
    private const val USER_PRODUCT_STATUS = "user/getUserProductStatus"
    private const val USER_QUERY = "user/query"
    private const val USER_THIRD_BIND = "user/bindWxAccount"
    /**
     * USER_UNBIND_ACCOUNT is the path behind Service.updateAccountBind, which is reached from
     * updateUserBind. UNBINDING_ACCOUNT below is a different path, used by unbindProductAccount.
     */
    private const val USER_UNBIND_ACCOUNT = "user/unbind"
    private const val UPDATE_ONLINE_STATE = "user/updateOnlineStatus"
    private const val USER_UPDATE = "user/update"
    private const val UNBINDING_ACCOUNT = "user/unbindingAccount"
    private const val CONTACT = "addressBook/getAll"
    private const val UPLOAD_CONTACT = "addressBook/upload"
    private const val USER_OFFLINE_OPERATION = "user/offlineOperation"
    private const val USER_OUT_TIME = "user/outtime"
    private const val COLLECTION_OTHER_LIST = "user/collection/list"
    private const val EMOJI_LIST = "user/emoji/list"
    private const val USER_PHOTO_LIST = "user/photo/list"
    private const val COURSE_ADD = "user/course/add"
    private const val COURSE_DELETE = "user/course/delete"
    private const val COURSE_DETAIL = "user/course/get"
    private const val COURSE_EDIT = "user/course/update"
    private const val COURSE_QUERY = "user/course/list"
    private const val AUTO_REPLY_MESSAGE_LIST = "user/getAutoReplyMessageList"
    private const val EMOJI_ADD = "user/emoji/add"
    private const val EMOJI_DELETE = "user/emoji/delete"
    private const val RECHARGE_ADD = "user/Recharge"
    private const val RECHARGE_GET = "user/getUserMoeny"
    private const val REPORT = "user/report"
    private const val CHECK_REPORT_URL = "user/checkReportUrl"
    private const val MODIFY_FRIEND_ENCRYPT_TYPE = "friends/modify/encryptType"
    private const val RESET_GROUP_CHAT_KEY = "room/resetGroupChatKey"
    private const val UPDATE_GROUP_CHAT_KEY = "room/updateGroupChatKey"
    private const val USER_CONSUMER_RECORD = "consumeRecord/queryConsumeRecordCount"
    private const val GET_ROOM_ALL_MEMBER_RSA_PUBLIC_KEY = "room/getAllMemberRsaPublicKey"
    private const val GET_ROOM_MEMBER_RSA_PUBLIC_KEY = "room/getMemberRsaPublicKey"
    private const val UPDATE_ROOM_ENCRYPT_TYPE = "room/updateEncryptType"
    /**
     * Service.getVerifiedUserIdList sends a form POST to this path and parses the answer as a list
     * of Long ids.
     */
    private const val USER_LABEL_LIST = "user/getUserLabelList"
    private const val VERIFY_ACCOUNT = "verify/account"
    private const val AUTH_GET_DH_KEY_LIST = "authkeys/getDHMsgKeyList"
    private const val AUTH_IS_SUPPORT_SECURE_CHAT = "authkeys/isSupportSecureChat"
    private const val GET_USER_PRIVACY = "user/settings"
    /**
     * verifyIfPhoneRegistered uses this path via Service.isTelephoneRegistered.
     */
    private const val VERIFY_TELEPHONE = "verify/telephone"
    // 设置隐私
    private const val SETUP_USER_PRIVACY = "user/settings/update"

    @JvmStatic
    fun accessAuthLogin(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .accessAuthLogin(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * The course add, edit, delete and query calls are all GETs. The caller's map becomes the
     * query string, so it must already contain every field the server expects.
     */
    @JvmStatic
    fun addCourse(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .addCourse(params)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun addDepositAccount(product: String = "qy"): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .addDepositAccount(product)
            .compose(CommonResponseTransformer())
    }

    /**
     * Unlike most wrappers, this one is a form POST, so the map's entries travel in the request
     * body rather than in the URL.
     */
    @JvmStatic
    fun addEmoji(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .addEmoji(params)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun autoLogin(
        loginToken: String?,
        data: String?,
        salt: String
    ): Flowable<Result<EncryptedData>> {
        return RetrofitManager.obtainService(Service::class.java)
            .autoLogin(salt, loginToken, data)
            .compose(CommonResponseTransformer())
    }

    /**
     * Service.bindPhone sends the map as query parameters to BINDING_PHONE_BY_USER_LOGIN.
     */
    @JvmStatic
    fun bindPhoneNumber(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .bindPhone(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 确认重置登录密码
     */
    @JvmStatic
    fun changeLoginPassword(params: Map<String, String>): Flowable<Result<Any>> {
        // This call goes to the v2 reset path. Unlike resetLoginPassword and resetLoginPasswordV1,
        // it does not add beforeLogin.
        return RetrofitManager.obtainService(Service::class.java)
            .resetLoginPwdV2(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Sends authKey together with the interface's default beforeLogin=true. A successful answer
     * carries a LoginRegisterResult.
     */
    @JvmStatic
    fun checkAuthLogin(authKey: String): Flowable<Result<LoginRegisterResult>> {
        return RetrofitManager.obtainService(Service::class.java)
            .checkAuthLogin(authKey)
            .compose(CommonResponseTransformer())
    }

    /**
     * The caller's map is passed straight through as query parameters to CHECK_REPORT_URL.
     */
    @JvmStatic
    fun checkReportUrl(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .checkReportUrl(params)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun deleteCourse(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .deleteCourse(params)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun deleteEmoji(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .deleteEmoji(params)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun editCourse(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .editCourse(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * The map is sent alongside beforeLogin=true. If the map also holds a "beforeLogin" key,
     * Retrofit appends both, and the parameter appears twice in the URL.
     */
    @JvmStatic
    fun getAuthCoe(params: Map<String, String>): Flowable<Result<Code>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getAuthCode(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * A successful Result holds the list parsed from the server; its element type is fixed by
     * Service's declaration.
     */
    @JvmStatic
    fun getAutoReplyMessageList(params: Map<String, String>): Flowable<Result<List<AutoReplyMessage>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getAutoReplyMessageList(params)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun getCollectionList(params: Map<String, String>): Flowable<Result<List<CollectionEvery>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getCollectionList(params)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun getConsumeRecords(params: Map<String, String>): Flowable<Result<ConsumeRecordItemNew>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getConsumerRecord(params)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun getContact(telephone: String?): Flowable<Result<List<Contact>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getContact(telephone)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun getCourseDetail(params: Map<String, String>): Flowable<Result<List<CourseChatBean>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getCourseDetail(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * The answer is parsed as a single PublicKeyServer, not as a list, even though the path name
     * suggests a list.
     */
    @JvmStatic
    fun getDHMsgKeyList(params: Map<String, String>): Flowable<Result<PublicKeyServer>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getDHMsgKeyList(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Same productName default as addDepositAccount. The Result carries the raw string body that
     * the server returns.
     */
    @JvmStatic
    fun getDepositHtml(product: String = "qy"): Flowable<Result<String>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getDepositHtml(product)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun getEmojiList(params: Map<String, String>): Flowable<Result<List<Collection>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getEmojiList(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * The request goes to OPEN_MEET, and the returned Result<String> is passed on as is.
     */
    @JvmStatic
    fun getMeetingUrl(params: Map<String, String>): Flowable<Result<String>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getMeetingUrl(params)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun getOfficialAccountList(params: Map<String, String>): Flowable<Result<List<User>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getOfficialAccountList(params)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun getOfficialAccountMenu(params: Map<String, String>): Flowable<Result<List<PublicMenu>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getOfficialAccountMenu(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Only toUserId is sent, as a single query parameter.
     */
    @JvmStatic
    fun getProductDepositMsg(toUserId: String): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getProductDepositMsg(toUserId)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun getRandomStr(params: Map<String, String>): Flowable<Result<UserRandomStr>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getRandomStr(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Service.rechargeGet reads from RECHARGE_GET and parses the answer as a Balance.
     */
    @JvmStatic
    fun getRecharge(params: Map<String, String>): Flowable<Result<Balance>> {
        return RetrofitManager.obtainService(Service::class.java)
            .rechargeGet(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * This call and getRoomMemberRsaPublicKey below both return the key material as a plain
     * String, leaving any parsing to the caller.
     */
    @JvmStatic
    fun getRoomAllMemberRsaPublicKey(params: Map<String, String>): Flowable<Result<String>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getRoomAllMemberRsaPublicKey(params)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun getRoomMemberRsaPublicKey(params: Map<String, String>): Flowable<Result<String>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getRoomMemberRsaPublicKey(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * The caller's map is forwarded as query parameters to SEND_SMS_CODE_V2.
     */
    @JvmStatic
    fun getSmsCodeV2(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getSmsCodeV2(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 获取账号信息
     * @param userId 用户id
     */
    @JvmStatic
    fun getUser(userId: String): Flowable<Result<User>> {
        // The access token is read from UserStorage when getUser is called, not when the Flowable
        // is subscribed. A Flowable kept and subscribed later therefore sends the token that was
        // current at creation.
        val params = mapOf("userId" to userId, "access_token" to UserStorage.storage.accessToken)
        // Subtracting the key builds a new map without the token, so only userId reaches the log,
        // e.g. "user/get {userId=1001}".
        Timber.tag("UserRepository").d("$USER_INFO ${params - "access_token"}")
        // This is a form POST, so userId and access_token go in the body, unlike
        // getUserInfoByAccount, which uses a query parameter.
        val observable = RetrofitManager.obtainService(Service::class.java)
            .getUserInfo(params)
            .compose(CommonResponseTransformer())
            .doOnNext { result ->
                // 每次访问用户信息接口时，都缓存当前登录用户的信息
                if (TextUtils.equals(userId, UserStorage.storage.userId) && result is Result.Success) {
                    // Execution reaches this point only for a Success whose requested userId
                    // equals the stored logged-in id. Calling getUser("2002") while logged in as
                    // "1001" caches nothing, and neither does a failed Result. Success can still
                    // carry null data, hence the check.
                    val user = result.data
                    if (user != null) {
                        // The cached copy is overwritten every time a subscriber receives a
                        // successful answer for the current user.
                        UserStorage.storage.saveCachedUser(user)

                        // 同时检测国际区号并顺便保存
                        user.areaCode?.let {
                            // When areaCode is null, setAreaCode is not called, so this step
                            // leaves the stored area code untouched.
                            UserStorage.storage.setAreaCode(it)
                        }
                    }
                }
            }
        // The Flowable is returned unsubscribed. The caching in doOnNext runs per emission for
        // each subscriber, never at the moment getUser returns.
        return observable
    }

    /**
     * This wrapper sends no parameters of its own; the Result holds the list of BindInfo.
     */
    @JvmStatic
    fun getUserBindAccount(): Flowable<Result<List<BindInfo>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getUserBindAccount()
            .compose(CommonResponseTransformer())
    }

    /**
     * Looks a user up by account through a query parameter. Unlike getUser, it never writes to
     * UserStorage, even when the account is the logged-in user's.
     */
    @JvmStatic
    fun getUserInfoByAccount(account: String): Flowable<Result<User>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getUserInfoByAccount(account)
            .compose(CommonResponseTransformer())
    }

    /**
     * The map is forwarded as the query string to USER_NEARBY.
     */
    @JvmStatic
    fun getUserNearby(params: Map<String, String>): Flowable<Result<List<User>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getUserNearby(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Settings are read with GET user/settings. setupUserPrivacy writes them back with GET to the
     * update path, carrying the changed values in the query string.
     */
    @JvmStatic
    fun getUserPrivacy(params: Map<String, String>): Flowable<Result<PrivacySetting>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getUserPrivacy(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * A form POST to USER_LABEL_LIST whose successful answer is a list of numeric ids.
     */
    @JvmStatic
    fun getVerifiedUserIdList(params: Map<String, String>): Flowable<Result<List<Long>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .getVerifiedUserIdList(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Parses its answer into UserRandomStr, the same type that getRandomStr uses.
     */
    @JvmStatic
    fun isSupportSecureChat(params: Map<String, String>): Flowable<Result<UserRandomStr>> {
        return RetrofitManager.obtainService(Service::class.java)
            .isSupportSecureChat(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Logout answers with Result<String>, whereas most other calls here return Result<Any>.
     */
    @JvmStatic
    fun logout(params: Map<String, String>): Flowable<Result<String>> {
        return RetrofitManager.obtainService(Service::class.java)
            .logout(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Sends only userId to USER_OUT_TIME through Service.notifyOfflineTime.
     */
    @JvmStatic
    fun notifyForegroundBackSwitch(userId: String): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .notifyOfflineTime(userId)
            .compose(CommonResponseTransformer())
    }

    /**
     * A successful answer is a list of CourseBean, while getCourseDetail returns CourseChatBean
     * entries.
     */
    @JvmStatic
    fun queryCourse(params: Map<String, String>): Flowable<Result<List<CourseBean>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .queryCourse(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * The map is built here from productName and toUserId. Because the defaulted product comes
     * first, Kotlin callers must write toUserId = ... by name to use the default, and Java callers
     * pass both values.
     */
    @JvmStatic
    fun recommendDepositAccount(
        product: String = "qy",
        toUserId: String
    ): Flowable<Result<RecommendDepositAccount>> {
        val params = mapOf("productName" to product, "toUserId" to toUserId)
        return RetrofitManager.obtainService(Service::class.java)
            .recommendDepositAccount(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * The map is forwarded as query parameters to REPORT.
     */
    @JvmStatic
    fun report(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .report(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Resetting the group key is a form POST, whereas updateGroupSelfChatKey sends its map as a
     * GET query string.
     */
    @JvmStatic
    fun resetGroupChatKey(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .resetGroupChatKey(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Goes to the base reset path with beforeLogin=true appended by the interface default.
     */
    @JvmStatic
    fun resetLoginPassword(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .resetLoginPwd(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Goes to the v1 reset path, also with beforeLogin=true.
     */
    @JvmStatic
    fun resetLoginPasswordV1(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .resetLoginPwdV1(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * The map is sent as query parameters to QR_CODE_LOGIN.
     */
    @JvmStatic
    fun scanLogin(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .scanLogin(params)
            .compose(CommonResponseTransformer())
    }

    // 设置隐私
    @JvmStatic
    fun setupUserPrivacy(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .setupUserPrivacy(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Sends toUserId to UNBINDING_ACCOUNT, not to USER_UNBIND_ACCOUNT, which updateUserBind uses.
     */
    @JvmStatic
    fun unbindProductAccount(toUserId: String): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .unbindAccount(toUserId)
            .compose(CommonResponseTransformer())
    }

    /**
     * Sends toUserId to BINDING_UNLOCK.
     */
    @JvmStatic
    fun unlockDepositAccount(toUserId: String): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .unlockAccount(toUserId)
            .compose(CommonResponseTransformer())
    }

    /**
     * Forwards the map to MODIFY_FRIEND_ENCRYPT_TYPE.
     */
    @JvmStatic
    fun updateFriendEncryptType(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .modifyFriendEncryptType(params)
            .compose(CommonResponseTransformer())
    }

    @JvmStatic
    fun updateGroupSelfChatKey(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .updateGroupChatKey(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Forwards the map to UPDATE_ONLINE_STATE as a GET query string.
     */
    @JvmStatic
    fun updateOnlineState(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .updateOnlineState(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Forwards the map to UPDATE_ROOM_ENCRYPT_TYPE.
     */
    @JvmStatic
    fun updateRoomEncryptType(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .updateRoomEncryptType(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * 修改用户信息
     */
    @JvmStatic
    fun updateUser(params: Map<String, String>): Flowable<Result<Any>> {
        // A GET request, so every field being changed travels in the URL. Unlike getUser, nothing
        // is written to UserStorage here.
        return RetrofitManager.obtainService(Service::class.java)
            .updateUserInfo(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Service.updateAccountBind sends the map to USER_UNBIND_ACCOUNT.
     */
    @JvmStatic
    fun updateUserBind(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .updateAccountBind(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Sends the map to USER_PRODUCT_STATUS, the same path constant whose name reads as a getter.
     */
    @JvmStatic
    fun updateUserProductStatus(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .updateUserProductStatus(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * A form POST whose successful answer is a list of Contact.
     */
    @JvmStatic
    fun uploadContact(params: Map<String, String>): Flowable<Result<List<Contact>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .uploadContact(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * A successful answer is a list of SyncBean.
     */
    @JvmStatic
    fun userOfflineOperation(params: Map<String, String>): Flowable<Result<List<SyncBean>>> {
        return RetrofitManager.obtainService(Service::class.java)
            .userOfflineOperation(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Service.thirdBind sends the map to USER_THIRD_BIND.
     */
    @JvmStatic
    fun userThirdBind(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .thirdBind(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Goes to VERIFY_TELEPHONE with beforeLogin=true added by the interface default.
     */
    @JvmStatic
    fun verifyIfPhoneRegistered(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .isTelephoneRegistered(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * The map is sent as the query string to VERIFY_LOGIN_PASSWORD.
     */
    @JvmStatic
    fun verifyLoginPassword(params: Map<String, String>): Flowable<Result<Any>> {
        return RetrofitManager.obtainService(Service::class.java)
            .verifyLoginPassword(params)
            .compose(CommonResponseTransformer())
    }

    /**
     * Each method's annotation chooses the HTTP verb and relative path. Methods returning Flowable
     * need Retrofit's RxJava call adapter. Kotlin default arguments here are filled in before
     * Retrofit sees the call, so an omitted beforeLogin is still sent, as true.
     */
    interface Service {

        @GET(ACCESS_AUTH_LOGIN)
        fun accessAuthLogin(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(COURSE_ADD)
        fun addCourse(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(ADD_DEPOSIT_ACCOUNT)
        fun addDepositAccount(@Query("productName") productName: String): Flowable<BaseResult<Any>>

        @FormUrlEncoded
        @POST(EMOJI_ADD)
        fun addEmoji(@FieldMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**
         * Null loginToken or data fields are left out of the form body, while salt and beforeLogin
         * are always present.
         */
        @FormUrlEncoded
        @POST(AUTO_LOGIN)
        fun autoLogin(
            @Field("salt") salt: String,
            @Field("loginToken") loginToken: String?,
            @Field("data") data: String?,
            @Field("beforeLogin") beforeLogin: Boolean = true
        ): Flowable<BaseResult<EncryptedData>>

        @GET(BINDING_PHONE_BY_USER_LOGIN)
        fun bindPhone(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**
         * authKey and beforeLogin both travel as query parameters.
         */
        @GET(CHECK_AUTH_LOGIN)
        fun checkAuthLogin(@Query("authKey") authKey: String,
                           @Query("beforeLogin") beforeLogin: Boolean = true): Flowable<BaseResult<LoginRegisterResult>>

        @GET(CHECK_REPORT_URL)
        fun checkReportUrl(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(COURSE_DELETE)
        fun deleteCourse(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(EMOJI_DELETE)
        fun deleteEmoji(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(COURSE_EDIT)
        fun editCourse(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**
         * The map entries and beforeLogin are appended independently, so a map key named
         * beforeLogin is not replaced.
         */
        @GET(SEND_AUTH_CODE)
        fun getAuthCode(@QueryMap params: Map<String, String>,
                        @Query("beforeLogin") beforeLogin: Boolean = true): Flowable<BaseResult<Code>>

        @GET(AUTO_REPLY_MESSAGE_LIST)
        fun getAutoReplyMessageList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<AutoReplyMessage>>>

        @GET(COLLECTION_OTHER_LIST)
        fun getCollectionList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<CollectionEvery>>>

        @GET(USER_CONSUMER_RECORD)
        fun getConsumerRecord(@QueryMap params: Map<String, String>): Flowable<BaseResult<ConsumeRecordItemNew>>

        /**
         * A null telephone removes the parameter instead of sending an empty value.
         */
        @GET(CONTACT)
        fun getContact(@Query("telephone") telephone: String?): Flowable<BaseResult<List<Contact>>>

        @GET(COURSE_DETAIL)
        fun getCourseDetail(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<CourseChatBean>>>

        @GET(AUTH_GET_DH_KEY_LIST)
        fun getDHMsgKeyList(@QueryMap params: Map<String, String>): Flowable<BaseResult<PublicKeyServer>>

        @GET(GET_DEPOSIT_HTML)
        fun getDepositHtml(@Query("productName") productName: String): Flowable<BaseResult<String>>

        @GET(EMOJI_LIST)
        fun getEmojiList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<Collection>>>

        @GET(OPEN_MEET)
        fun getMeetingUrl(@QueryMap params: Map<String, String>): Flowable<BaseResult<String>>

        @GET(OFFICIAL_ACCOUNT_LIST)
        fun getOfficialAccountList(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<User>>>

        @GET(OFFICIAL_ACCOUNT_MENU)
        fun getOfficialAccountMenu(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<PublicMenu>>>

        @GET(GET_PRODUCT_DEPOSIT_MSG)
        fun getProductDepositMsg(@Query("toUserId") toUserId: String): Flowable<BaseResult<Any>>

        @GET(USER_GET_RANDOM_STR)
        fun getRandomStr(@QueryMap params: Map<String, String>): Flowable<BaseResult<UserRandomStr>>

        @GET(GET_ROOM_ALL_MEMBER_RSA_PUBLIC_KEY)
        fun getRoomAllMemberRsaPublicKey(@QueryMap params: Map<String, String>): Flowable<BaseResult<String>>

        @GET(GET_ROOM_MEMBER_RSA_PUBLIC_KEY)
        fun getRoomMemberRsaPublicKey(@QueryMap params: Map<String, String>): Flowable<BaseResult<String>>

        @GET(SEND_SMS_CODE_V2)
        fun getSmsCodeV2(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**
         * This is the only endpoint here that takes no arguments.
         */
        @GET(USER_BIND_ACCOUNT)
        fun getUserBindAccount(): Flowable<BaseResult<List<BindInfo>>>

        /**
         * A form POST. getUser is the only caller in this object, and it supplies userId and
         * access_token.
         */
        @FormUrlEncoded
        @POST(USER_INFO)
        fun getUserInfo(@FieldMap params: Map<String, String>): Flowable<BaseResult<User>>

        @GET(USER_GET_URL_ACCOUNT)
        fun getUserInfoByAccount(@Query("account") account: String): Flowable<BaseResult<User>>

        @GET(USER_NEARBY)
        fun getUserNearby(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<User>>>

        @GET(GET_USER_PRIVACY)
        fun getUserPrivacy(@QueryMap params: Map<String, String>): Flowable<BaseResult<PrivacySetting>>

        /**
         * A form POST, unlike most list queries here, which use GET.
         */
        @FormUrlEncoded
        @POST(USER_LABEL_LIST)
        fun getVerifiedUserIdList(@FieldMap params: Map<String, String>): Flowable<BaseResult<List<Long>>>

        @GET(AUTH_IS_SUPPORT_SECURE_CHAT)
        fun isSupportSecureChat(@QueryMap params: Map<String, String>): Flowable<BaseResult<UserRandomStr>>

        /**
         * The map is sent with beforeLogin=true appended.
         */
        @GET(VERIFY_TELEPHONE)
        fun isTelephoneRegistered(@QueryMap params: Map<String, String>,
                                  @Query("beforeLogin") beforeLogin: Boolean = true): Flowable<BaseResult<Any>>

        @GET(USER_LOGOUT)
        fun logout(@QueryMap params: Map<String, String>): Flowable<BaseResult<String>>

        @GET(MODIFY_FRIEND_ENCRYPT_TYPE)
        fun modifyFriendEncryptType(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**
         * A single userId query parameter is sent to USER_OUT_TIME.
         */
        @GET(USER_OUT_TIME)
        fun notifyOfflineTime(@Query("userId") userId: String): Flowable<BaseResult<Any>>

        @GET(COURSE_QUERY)
        fun queryCourse(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<CourseBean>>>

        @GET(RECHARGE_ADD)
        fun rechargeAdd(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(RECHARGE_GET)
        fun rechargeGet(@QueryMap params: Map<String, String>): Flowable<BaseResult<Balance>>

        @GET(RECOMMEND_DEPOSIT_ACCOUNT)
        fun recommendDepositAccount(@QueryMap params: Map<String, String>): Flowable<BaseResult<RecommendDepositAccount>>

        @GET(REPORT)
        fun report(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**
         * One of the few form POSTs among the key and encryption calls.
         */
        @FormUrlEncoded
        @POST(RESET_GROUP_CHAT_KEY)
        fun resetGroupChatKey(@FieldMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**
         * This method and resetLoginPwdV1 below both default beforeLogin to true.
         */
        @GET(USER_PASSWORD_RESET)
        fun resetLoginPwd(@QueryMap params: Map<String, String>,
                          @Query("beforeLogin") beforeLogin: Boolean = true): Flowable<BaseResult<Any>>

        @GET(USER_PASSWORD_RESET_V1)
        fun resetLoginPwdV1(@QueryMap params: Map<String, String>,
                            @Query("beforeLogin") beforeLogin: Boolean = true): Flowable<BaseResult<Any>>

        /**
         * Unlike the two reset methods above, this one has no beforeLogin parameter.
         */
        @GET(USER_PASSWORD_RESET_V2)
        fun resetLoginPwdV2(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(QR_CODE_LOGIN)
        fun scanLogin(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(SETUP_USER_PRIVACY)
        fun setupUserPrivacy(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(USER_THIRD_BIND)
        fun thirdBind(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**
         * Uses the UNBINDING_ACCOUNT path, while updateAccountBind below uses USER_UNBIND_ACCOUNT.
         */
        @GET(UNBINDING_ACCOUNT)
        fun unbindAccount(@Query("toUserId") toUserId: String): Flowable<BaseResult<Any>>

        @GET(BINDING_UNLOCK)
        fun unlockAccount(@Query("toUserId") toUserId: String): Flowable<BaseResult<Any>>

        @GET(USER_UNBIND_ACCOUNT)
        fun updateAccountBind(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(UPDATE_GROUP_CHAT_KEY)
        fun updateGroupChatKey(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(UPDATE_ONLINE_STATE)
        fun updateOnlineState(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(UPDATE_ROOM_ENCRYPT_TYPE)
        fun updateRoomEncryptType(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(USER_UPDATE)
        fun updateUserInfo(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        @GET(USER_PRODUCT_STATUS)
        fun updateUserProductStatus(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>

        /**
         * A form POST; the server's answer is parsed as a list of Contact.
         */
        @FormUrlEncoded
        @POST(UPLOAD_CONTACT)
        fun uploadContact(@FieldMap params: Map<String, String>): Flowable<BaseResult<List<Contact>>>

        @GET(USER_OFFLINE_OPERATION)
        fun userOfflineOperation(@QueryMap params: Map<String, String>): Flowable<BaseResult<List<SyncBean>>>

        /**
         * The caller's map goes into the query string of VERIFY_LOGIN_PASSWORD.
         */
        @GET(VERIFY_LOGIN_PASSWORD)
        fun verifyLoginPassword(@QueryMap params: Map<String, String>): Flowable<BaseResult<Any>>
    }
}
