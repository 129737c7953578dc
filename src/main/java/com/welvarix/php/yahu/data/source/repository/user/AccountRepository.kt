/*
 * Keeps the signed-in user's local account state and wraps the account web calls. Names, password,
 * the save-password flag and the role are read and written under fixed keys in the KeyValueUtils
 * store. Network methods build a request object, call the matching AccountService endpoint and
 * pass the result through CommonResponseTransformer, which turns each Flowable<ResponseInfo<T>>
 * into a Flowable<T>. logoutUser is the full sign-out path: it clears SDK, repository and cache
 * state, calls clearLocalAccountInfo, emits the logout event, then clears web data and
 * GlobalCache.
 */
package com.welvarix.php.yahu.data.source.repository.user

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.norvonor.sport.ui.pages.home.ThirdPartyAuthorizationCodeApiBuilder
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.AppApplication
import com.welvarix.php.yahu.data.source.auth.AuthSharedEventsEntryPoint
import com.welvarix.php.yahu.data.source.entity.common.UrlPageResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.FyChatLogInResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.FyChatLogOutRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.FyLoginResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UpdateUserInfoRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.google.BindGoogleAuthenticatorRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.order.BillCashOutDetailResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.order.BillDetailResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.order.BillRechargeDetailResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.order.OrderDetailRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.order.OrderInvalidRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.order.OrderListResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.order.OrderRequest
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.BaseRepository
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer
import com.welvarix.php.yahu.ui.module.fychat.FyChatUtils
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.sport.sdk.core.App
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Flowable

/**
 * 用户信息Repository
 */
class AccountRepository : BaseRepository() {
    companion object {

        /**
         * Holds the single shared instance; SYNCHRONIZED mode means concurrent first calls still
         * build only one AccountRepository, and every later call gets the same object.
         */
        val lazyInstance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = {
            AccountRepository()
        })

        @JvmStatic
        fun obtain(): AccountRepository {
            return lazyInstance.value
        }

        /**
         * Same object as obtain().
         */
        @JvmStatic
        fun getInstance(): AccountRepository = obtain()
    }

    /**
     * Read from the store on each access, not cached here; saveUserRole writes the key and
     * logoutUser removes it.
     */
    val userRole
        get() = KeyValueUtils.getKeyValue().getString("user_role")

    /**
     * True only when the stored role equals "AGENT" exactly (case-sensitive); a null or empty role
     * gives false.
     */
    fun isAgentRole(): Boolean {
        val roleName = userRole
        if (!TextUtils.isEmpty(roleName)) {
            return TextUtils.equals(roleName, "AGENT")
        }
        return false
    }

    fun saveLoginName(value: String?) {
        KeyValueUtils.getKeyValue().putString("user_loginname", value)
    }

    fun accBindGoogleAuthenticator(
        smsCode: String,
        googleAuthenticatorCode: String,
        googleSecretKey: String,
        phoneNum: String
    ): Flowable<String> {
        // The request takes its values by position in an order that differs from this method's
        // parameters (secret key, code, SMS code, phone), so keep both orders in step.
        return getApiService(AccountService::class.java)
            .bindUserSecretKey(
                BindGoogleAuthenticatorRequest(
                    googleSecretKey,
                    googleAuthenticatorCode,
                    smsCode,
                    phoneNum
                )
            )
            .compose(CommonResponseTransformer())
    }

    fun savePassword(value: String?) {
        KeyValueUtils.getKeyValue().putString("user_password", value)
    }


    /**
     * clearLocalAccountInfo reads this flag to decide whether the login name and password survive
     * sign-out.
     */
    fun savePasswordSaveStatus(value: Boolean) {
        KeyValueUtils.getKeyValue().putBoolean("user_password_save_status", value)
    }

    fun saveNickname(value: String?) {
        GLogger.logDebugTag("saveLocalNickname", value)
        KeyValueUtils.getKeyValue().putString("user_nickname", value)
    }

    fun saveAccountName(value: String?) {
        KeyValueUtils.getKeyValue().putString("user_account_name", value)
    }

    fun saveUserRole(value: String?) {
        KeyValueUtils.getKeyValue().putString("user_role", value)
    }


    /**
     * GlobalCache wins when it holds a non-empty name that differs from the stored one, and that
     * name is written back so the store catches up. Example: stored "alice" and cached "bob" saves
     * and returns "bob"; an empty cache returns "alice".
     */
    fun getLoginName(): String? {
        val nameFromKV = KeyValueUtils.getKeyValue().getString("user_loginname")
        val nameFromCache = GlobalCache.getInstance().accountName
        if (!nameFromCache.isNullOrEmpty() && nameFromCache != nameFromKV) {
            saveLoginName(nameFromCache)
            return nameFromCache
        }
        return nameFromKV
    }

    fun getPassword(): String? {
        return KeyValueUtils.getKeyValue().getString("user_password")
    }

    fun getPasswordSaveStatus(): Boolean {
        return KeyValueUtils.getKeyValue().getBoolean("user_password_save_status")
    }

    fun clearPassword() {
        KeyValueUtils.getKeyValue().remove("user_password")
    }

    fun clearPasswordSaveStatus() {
        KeyValueUtils.getKeyValue().remove("user_password_save_status")
    }

    fun getNickname(): String? {
        return KeyValueUtils.getKeyValue().getString("user_nickname")
    }


    /**
     * 是否token存在（用来判断用户是否登陆）
     */
    fun hasToken(): Boolean {
        // Passes null as the default; a missing key and an empty string both count as not logged
        // in.
        val reqTokenInfo = KeyValueUtils.getKeyValue().getString("req_token", null)
        return !TextUtils.isEmpty(reqTokenInfo)
    }

    /**
     * 退出登录并清除用户信息
     */
    fun logoutUser() {
        // 使用sport sdk logout
        App.appDataSource.logout()
        // 清除授权码
        ThirdPartyAuthorizationCodeApiBuilder.clearAuthorizationCode()
        // 清除数据仓库缓存数据
        RepositoryManager.getInstance().logout()
        // Moment data is cleared here, in addition to the caches cleared through
        // RepositoryManager.
        MomentRepository.instance.clearUserCache()
        // 清除本地信息
        clearLocalAccountInfo()
        // The role is removed here and not in clearLocalAccountInfo, so calling that method alone
        // leaves isAgentRole unchanged.
        KeyValueUtils.getKeyValue().remove("user_role")
        // 发送登出事件
        val application = AppApplication.getInstance()
        // Emitted after the key-value entries are removed but before web data and GlobalCache are
        // cleared, so listeners may still see GlobalCache contents.
        EntryPointAccessors.fromApplication(application, AuthSharedEventsEntryPoint::class.java).getAuthSharedEvents().emitLogout()
        AppApplication.getInstance().clearWebData()
        GlobalCache.getInstance().clearAll()
    }

    /**
     * Clears chat login info, logs the chat SDK out on the main thread and removes the stored
     * account keys. Which keys go depends on the save-password flag.
     */
    fun clearLocalAccountInfo() {
        FyChatUtils.clearLoginInfo()
        // 在主线程中退出聊天SDK
        if (Looper.myLooper() == Looper.getMainLooper()) {
            FyChatUtils.logoutChatSdk("account logout clear local info")
        } else {
            // Off the main thread, the logout is posted and runs later, so the key removals below
            // can finish before the chat SDK logs out.
            val handler = Handler(Looper.getMainLooper())
            handler.post {

                FyChatUtils.logoutChatSdk("account logout clear local info")
            }
        }
        // With the flag set, the login name and password stay so the next login can be prefilled;
        // otherwise all four keys go. The flag itself is never removed here.
        if (getPasswordSaveStatus()) {
            KeyValueUtils.getKeyValue().remove("user_account_name")
            KeyValueUtils.getKeyValue().remove("user_nickname")
        } else {
            KeyValueUtils.getKeyValue().remove("user_loginname")
            KeyValueUtils.getKeyValue().remove("user_password")
            KeyValueUtils.getKeyValue().remove("user_account_name")
            KeyValueUtils.getKeyValue().remove("user_nickname")
        }
    }

    fun updateUserInfo(
        name: String,
        birthday: String,
        qq: String,
        wechat: String,
        aliasName: String?,
        idNum: String
    ): Flowable<NullData> {
        // Only non-empty arguments are copied in, so an empty string leaves that field at the
        // request's default instead of sending an empty value. TextUtils.isEmpty treats a null
        // aliasName as empty too.
        val updateUserInfoRequest = UpdateUserInfoRequest()
        if (!TextUtils.isEmpty(name)) {
            updateUserInfoRequest.accountName = name
        }
        if (!TextUtils.isEmpty(idNum)) {
            updateUserInfoRequest.idNum = idNum
        }
        if (!TextUtils.isEmpty(birthday)) {
            updateUserInfoRequest.birthday = birthday
        }
        if (!TextUtils.isEmpty(qq)) {
            updateUserInfoRequest.qq = qq
        }
        if (!TextUtils.isEmpty(wechat)) {
            updateUserInfoRequest.wechat = wechat
        }
        if (!TextUtils.isEmpty(aliasName)) {
            updateUserInfoRequest.aliasName = aliasName
        }
        return getApiService(AccountService::class.java)
            .updateUserInfo(updateUserInfoRequest)
            .compose(CommonResponseTransformer())
    }


    /**
     * 飞语登录
     */
    fun fyLogin(): Flowable<FyLoginResponse> {
        // No parameters are needed, so the shared NullData instance is sent as the request body.
        return getApiService(AccountService::class.java).fyLogin(NullData.getInstance())
            .compose(CommonResponseTransformer())
    }

    /**
     * 飞语
     */
    fun fyChatLogIn(): Flowable<FyChatLogInResponse> {
        // A null value after the transformer is replaced by a default-constructed response, so
        // subscribers always get an object.
        return getApiService(AccountService::class.java).fyChatLogIn(NullData.getInstance())
            .compose(CommonResponseTransformer())
            .map { it ?: FyChatLogInResponse() }
    }

    /**
     * Both values go into the request unchanged.
     */
    fun fyChatLogOut(uuId: String, outFlag: String): Flowable<NullData> {
        val fyChatLogOutRequest = FyChatLogOutRequest()
        fyChatLogOutRequest.uuId = uuId
        fyChatLogOutRequest.outFlag = outFlag
        return getApiService(AccountService::class.java)
            .fyChatLogOut(fyChatLogOutRequest)
            .compose(CommonResponseTransformer())
    }

    /**
     * The bill id is the request's only content.
     */
    fun invalidBill(id: String): Flowable<String> {
        val request = OrderInvalidRequest(id)
        return getApiService(AccountService::class.java)
            .invalidBill(request)
            .compose(CommonResponseTransformer())
    }

    fun getBillList(
        pageIndex: Int,
        pageSize: Int,
        billsType: Int,
        billsStatus: Int,
        billsStartTime: String,
        billsEndTime: String
    ): Flowable<OrderListResponse> {
        // Every argument is copied by name with no checks, so page bounds and the date range are
        // left to the server.
        val request = OrderRequest(
            pageIndex = pageIndex,
            pageSize = pageSize,
            billsType = billsType,
            billsStatus = billsStatus,
            billsStartTime = billsStartTime,
            billsEndTime = billsEndTime,
        )
        return getApiService(AccountService::class.java)
            .getUserBills(request)
            .compose(CommonResponseTransformer())
    }

    fun getRechargeDetail(id: String, billType: Int): Flowable<BillRechargeDetailResponse> {

        // This method and the other two detail methods below build the same request and differ
        // only in endpoint and response type.
        val request = OrderDetailRequest(
            id = id,
            billType = billType,
        )
        return getApiService(AccountService::class.java)
            .getUserBillRechargeDetails(request)
            .compose(CommonResponseTransformer())
    }

    fun getCashOutDetail(id: String, billType: Int): Flowable<BillCashOutDetailResponse> {

        // Same request as getRechargeDetail, sent to the cash-out endpoint.
        val request = OrderDetailRequest(
            id = id,
            billType = billType,
        )
        return getApiService(AccountService::class.java)
            .getUserBillCashOutDetails(request)
            .compose(CommonResponseTransformer())
    }

    fun getBillDetail(id: String, billType: Int): Flowable<BillDetailResponse> {

        // Same request as the other detail methods, sent to the general bill-detail endpoint.
        val request = OrderDetailRequest(
            id = id,
            billType = billType,
        )
        return getApiService(AccountService::class.java)
            .getUserBillDetails(request)
            .compose(CommonResponseTransformer())
    }

    fun getDownloadGoogleUrl(): Flowable<UrlPageResponse> {
        // Takes no input; the page URL comes back as a UrlPageResponse.
        return getApiService(AccountService::class.java)
            .getDownloadGoogleUrl(NullData.getInstance())
            .compose(CommonResponseTransformer())
    }

    fun getSecretKeyForGoogle(): Flowable<String> {
        // The generated secret key comes back as a plain string, ready to pass to
        // accBindGoogleAuthenticator as googleSecretKey.
        return getApiService(AccountService::class.java)
            .generateSecretKey(NullData.getInstance())
            .compose(CommonResponseTransformer())
    }
}
