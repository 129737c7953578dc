/*
 * Implements the appeal data source by building request objects, calling the Retrofit
 * AppealService from the base repository, and unwrapping each envelope with a response
 * transformer. Phone, email and Google verification all post to one endpoint and are told apart by
 * the validateType each method hard-codes. checkAppeal is the one call that uses the
 * error-ignoring transformer; every other call uses CommonResponseTransformer. A lazily created
 * shared instance is available through the companion's getInstance().
 */
package com.welvarix.php.yahu.data.source.repository.user.appeal

import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealListRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealListResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealSubmitRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealVerifyEmailRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealVerifyGoogleRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealVerifyPhoneRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.SendEmailCodeRequest
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.BaseRepository
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformerIgnoreError

import io.reactivex.Flowable

class AppealRepository : BaseRepository(), AppealDataSource {

    override fun verifyPhoneCode(phone: String, code: String): Flowable<NullData> {
        // Sends the phone number and SMS code with validateType "1", which is how the shared
        // verification endpoint tells this case apart from email and Google verification.
        return getApiService(AppealService::class.java).checkPhoneCode(AppealVerifyPhoneRequest().apply {
            this.phone = phone
            this.smsCode = code
            this.validateType = "1"
        })
            .compose(CommonResponseTransformer())
    }

    override fun queryAppealRecords(page: Int): Flowable<AppealListResponse> {
        return getApiService(AppealService::class.java).queryAppealRecord(AppealListRequest().apply {
            // The request carries the page index as a string, so an Int page of 2 is sent as "2".
            this.pageIndex = page.toString()
        })
            .compose(CommonResponseTransformer())
    }

    override fun verifyEmailCode(email: String, code: String): Flowable<NullData> {
        return getApiService(AppealService::class.java).checkEmailCode(AppealVerifyEmailRequest().apply {
            this.email = email
            this.emailCode = code
            // Email verification uses validateType "2" on the same endpoint as phone verification.
            this.validateType = "2"
        })
            .compose(CommonResponseTransformer())
    }

    override fun submitAppeal(
        accountName: String?,
        phone: String?,
        email: String?,
        banNo: String?,
        photo1: String?,
        photo2: String?,
        photo3: String?,
        validateType: String?,
        appealType: String?,
        contactNumber: String?,
        newPayPassword: String?,
        unBankNo: String?,
        newPhone: String?,
        smsCode: String?,
        newEmail: String?,
        emailCode: String?,
        withdrawType: String?
    ): Flowable<String> {
        // Copies each argument into the field of the same name with no checks or defaults, so any
        // null argument reaches the request as null.
        return getApiService(AppealService::class.java).submitAppeal(AppealSubmitRequest().apply {
            this.accountName = accountName
            this.phone = phone
            this.email = email
            this.banNo = banNo
            this.photo1 = photo1
            this.photo2 = photo2
            this.photo3 = photo3
            this.validateType = validateType
            this.appealType = appealType
            this.contactNumber = contactNumber
            this.newPayPassword = newPayPassword
            this.unBankNo = unBankNo
            this.newPhone = newPhone
            this.smsCode = smsCode
            this.newEmail = newEmail
            this.emailCode = emailCode
            this.withdrawType = withdrawType
        })
            .compose(CommonResponseTransformer())
    }

    override fun verifyGoogleCode(key: String, code: String): Flowable<NullData> {
        return getApiService(AppealService::class.java).checkGoogleCode(AppealVerifyGoogleRequest().apply {
            this.key = key
            this.keyCode = code
            // Google verification uses validateType "3" and sends the code as keyCode next to key.
            this.validateType = "3"
        })
            .compose(CommonResponseTransformer())
    }

    override fun sendEmailCode(email: String): Flowable<String> {
        // The email is the only field set on the request.
        return getApiService(AppealService::class.java).sendEmailCode(SendEmailCodeRequest().apply {
            this.email = email
        })
            .compose(CommonResponseTransformer())
    }

    override fun checkAppeal(): Flowable<AppealCheckResponse> {
        // An empty NullData is sent because the endpoint takes no input. This call uses the
        // error-ignoring transformer, unlike every other call in this class.
        return getApiService(AppealService::class.java).checkAppeal(NullData())
            .compose(CommonResponseTransformerIgnoreError())
    }

    /**
     * Holds a single shared AppealRepository, created on first access. SYNCHRONIZED mode means
     * concurrent first calls still build just one instance.
     */
    companion object {
        /**
         * Gives the generated getter a different JVM name so it does not clash with getInstance()
         * below.
         */
        @get:JvmName("instance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppealRepository() }
        fun getInstance() = instance
    }
}
