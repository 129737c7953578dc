/*
 * Declares the appeal operations: checking appeal status, proving ownership of the account by
 * phone, email or Google code, sending an email code, listing past appeals page by page, and
 * submitting an appeal. Each call returns a Flowable of the unwrapped response.
 */
package com.welvarix.php.yahu.data.source.repository.user.appeal

import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealListResponse
import com.welvarix.php.yahu.data.source.remote.entity.NullData

import io.reactivex.Flowable

interface AppealDataSource {

    fun checkAppeal(): Flowable<AppealCheckResponse>

    /**
     * 手机号验证
     */
    fun verifyPhoneCode(phone: String, code: String): Flowable<NullData>

    /**
     * 邮件验证
     */
    fun verifyEmailCode(email: String, code: String): Flowable<NullData>

    /**
     * Google验证
     */
    fun verifyGoogleCode(key: String, code: String): Flowable<NullData>

    /**
     * page is a numeric page index; the repository turns it into a string before sending it.
     */
    fun queryAppealRecords(page: Int): Flowable<AppealListResponse>

    /**
     * Emits the string payload from the server's envelope.
     */
    fun sendEmailCode(email: String): Flowable<String>

    /**
     * Every argument is nullable and is copied unchanged into the submit request by the
     * repository.
     */
    fun submitAppeal(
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
    ): Flowable<String>
}
