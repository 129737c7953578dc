package com.sk.weichat.net

import com.mt.chat.internal.ResponseComposer
import com.sk.weichat.bean.EncryptedData
import com.sk.weichat.net.entity.IPContainerData
import com.sk.weichat.net.entity.IPInfoFromApi
import com.sk.weichat.util.IPDBUtil
import io.reactivex.rxjava3.core.Flowable

/**
 * The requests of ApiService that are not a repository's: login, the action log, the inner-account
 * check and the IP lookups (whose answers are not BaseResult-wrapped and come as Result.Success).
 */
object NetRepository {

    /** Reports a check of a domain (3 reachable, 4 not). */
    @JvmStatic
    fun logReport(type: Int, domain: String): Flowable<Result<Any>> {
        val params = mapOf("type" to type.toString(), "domain" to domain)
        return ResponseComposer.compose(RetrofitManager.service.logReport(params), "logReport")
    }

    @JvmStatic
    fun isInnerAccount(accessToken: String, account: String): Flowable<Result<Boolean>> =
        ResponseComposer.compose(RetrofitManager.service.isInnerAccount(accessToken, account), "isInnerAccount")

    /** The password login: the account, the MD5 of the password, the codes typed and the device's params. */
    @JvmStatic
    fun accountLoginUpdate(
        areaCode: String,
        account: String,
        password: String,
        validateCode: String?,
        digitalCode: String?,
        params: Map<String, String>
    ): Flowable<Result<EncryptedData>> {
        val all = HashMap(params)
        all["areaCode"] = areaCode
        all["account"] = account
        all["password"] = com.sk.weichat.util.secure.LoginPassword.encodeMd5(password)
        validateCode?.let { all["verificationCode"] = it }
        digitalCode?.let { all["googleCode"] = it }
        return ResponseComposer.compose(RetrofitManager.service.login(all), "login")
    }

    @JvmStatic
    fun fetchIpInfoFromApi(): Flowable<Result<IPInfoFromApi>> =
        RetrofitManager.stringService.fetchIpInfoFromApi(ApiUtils.getIpDataApi())
            .map<Result<IPInfoFromApi>> { Result.Success(it) }

    @JvmStatic
    fun queryIp(address: String): Flowable<Result<IPContainerData>> =
        RetrofitManager.stringService.queryIp(ApiUtils.getIpDbDomain(), address, IPDBUtil.getSignature(address))
            .map<Result<IPContainerData>> { Result.Success(it) }
}
