/*
 * Loads the user's profile at creation, masks the account name and email for display, and records
 * which of account name, phone and email are empty. Results reach the screen as effects sent
 * through a buffered channel, which the screen collects as a flow. When the user continues,
 * validateIsNeed2CompleteInfo emits either a prompt for the first missing field or a go-ahead. It
 * uses the loaded profile the first time and a stored slash-separated string afterwards.
 * nextStepClick separately asks the server which SMS verification view to show.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo

import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.viewModelScope
import com.welvarix.commonlibrary.utils.StringUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceSmsWayResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpExperienceDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SelfHelpExperienceViewModel constructor(
    private val userInfoDataSource: UserInfoDataSource,
    private val selfHelpExperienceDataSource: SelfHelpExperienceDataSource
) : AppViewModel() {

    /**
     * Buffered so that sends made before the screen starts collecting wait in the channel rather
     * than suspending. With receiveAsFlow, each effect reaches only one collector.
     */
    private val _effects = Channel<SelfHelpExperienceEffect>(Channel.BUFFERED)
    val effects = _effects.receiveAsFlow()

    //0-账户名，1-电话，2-邮箱
    private var completeArray: SparseArray<Boolean>? = null

    /**
     * Sends from a coroutine because send suspends; pending sends end when viewModelScope is
     * cancelled.
     */
    private fun emitEffect(effect: SelfHelpExperienceEffect) {
        viewModelScope.launch { _effects.send(effect) }
    }

    init {
        //加载用户数据
        loadUserInfo()
    }

    /**
     * 密文展示
     */
    private fun encrypt(srcStr: String, encryLength: Int): String {
        // Empty input gives an empty string.
        if (StringUtils.isEmpty(srcStr)) return ""
        val strBuilder = StringBuilder()
        // Keeps the first encryLength characters and replaces each remaining one with an asterisk;
        // for example, "alice" with 1 gives "a****".
        for (i in 0 until encryLength) {
            strBuilder.append(srcStr[i])
        }
        for (i in 0 until (srcStr.length - encryLength)) {
            strBuilder.append("*")
        }
        return strBuilder.toString()
    }

    /**
     * 密文展示
     */
    private fun encryptEmail(srcStr: String): String {
        if (StringUtils.isEmpty(srcStr)) return srcStr
        val emailStrings = srcStr.split("@")
        return encrypt(emailStrings[0], emailStrings[0].length - 4) + "@" + emailStrings[1]
    }

    /**
     * 拉取用户信息
     * */
    private fun loadUserInfo() {
        val flowable = userInfoDataSource.loadUserInfo(true)
            .compose(SchedulersTransformer())
        val subscriber: DisposableSubscriber<UserInfo> = object : DisposableSubscriber<UserInfo>() {
            override fun onNext(userInfo: UserInfo) {
                emitEffect(
                    SelfHelpExperienceEffect.ShowUserInfo(
                        encrypt(userInfo.accountName, 1),
                        userInfo.loginname,
                        userInfo.phone,
                        encryptEmail(userInfo.email),
                        userInfo.lastLoginIp,
                        userInfo.registerIp,
                        userInfo.aliasName
                    )
                )
                // Each emission builds a fresh array. True marks an empty field that still needs
                // completing, so index 0 is true when accountName is empty.
                completeArray = SparseArray()
                //已绑定则为false
                completeArray?.put(0, TextUtils.isEmpty(userInfo.accountName))
                completeArray?.put(1, TextUtils.isEmpty(userInfo.phone))
                completeArray?.put(2, TextUtils.isEmpty(userInfo.email))
            }

            override fun onError(t: Throwable) {

            }

            override fun onComplete() {

            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * 是否需要补全信息弹窗
     * */
    private fun showTipDialog() {
        // Emits nothing until flags exist, either from the profile load or from the stored string.
        if (completeArray == null )return
        // Checks account name, then phone, then email, and prompts only for the first missing one;
        // for example, flags false, true, true prompt for index 1.
        when {
            completeArray!![0] -> {
                emitEffect(SelfHelpExperienceEffect.ShowCompleteInfoTipDialog(0))
            }
            completeArray!![1] -> {
                emitEffect(SelfHelpExperienceEffect.ShowCompleteInfoTipDialog(1))
            }
            completeArray!![2] -> {
                emitEffect(SelfHelpExperienceEffect.ShowCompleteInfoTipDialog(2))
            }
            else -> {
                //不需要补全
                emitEffect(SelfHelpExperienceEffect.NoNeedComplete2NextStep)
            }
        }
    }

    /**
     *点击下一步操作
     * */
    fun nextStepClick(type: String) {
        val flowable = selfHelpExperienceDataSource.getExperienceSmsWay(type)
            .compose(SchedulersTransformer())
        val subscriber: DisposableSubscriber<ExperienceSmsWayResponse> =
            object : DisposableSubscriber<ExperienceSmsWayResponse>() {
                override fun onNext(smsWayResponse: ExperienceSmsWayResponse) {
                    // Only "sms" and "smsReverse" emit an effect; any other verificationType
                    // leaves the screen unchanged.
                    when (smsWayResponse.verificationType) {
                        "sms" -> {
                            emitEffect(SelfHelpExperienceEffect.ShowSmsVerificationView)
                        }
                        "smsReverse" -> {
                            emitEffect(SelfHelpExperienceEffect.ShowSmsReverseVerificationView)
                        }
                    }
                }

                override fun onError(t: Throwable) {

                }

                override fun onComplete() {

                }
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * 校验是否需要补全信息
     * */
    private var isFirstClick = true
    fun validateIsNeed2CompleteInfo() {
        // The first call after the profile has loaded uses its flags. Later calls, and first calls
        // made before loading finishes, rebuild the flags from storage.
        if (isFirstClick&&completeArray != null){
            showTipDialog()
            isFirstClick = false
        }else {
            // If the stored value is empty, no effect is emitted.
            val userNamePhoneEmail = KeyValueUtils.getKeyValue().getString("user_name_phone_email")
            if (!TextUtils.isEmpty(userNamePhoneEmail)) {
                if (completeArray == null) {
                    completeArray = SparseArray()
                }
                val strings = userNamePhoneEmail!!.split("/")
                //已绑定则为false
                completeArray?.put(0, TextUtils.equals("null", strings[0]))
                completeArray?.put(1, TextUtils.equals("null", strings[1]))
                completeArray?.put(2, TextUtils.equals("null", strings[2]))
                showTipDialog()
            }
        }
    }
}
