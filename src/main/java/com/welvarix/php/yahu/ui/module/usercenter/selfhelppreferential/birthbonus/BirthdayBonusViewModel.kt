/*
 * Drives the birthday bonus screen. Each public method starts an RxJava request through one of the
 * injected data sources. Its subscriber turns the result into a BirthdayBonusEffect queued on a
 * buffered channel, or into a toast on error. The bonus info loads as soon as the view model is
 * created. A successful birthday update writes the date into GlobalCache and reloads the info, and
 * a successful claim also fires the shared first event for the self-help preferential screens.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.deposit.OnlinePayUrlOldResponse
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BirthdayMoneyResponse
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.interfaces.FreeGiftMoneyDataSource
import com.welvarix.php.yahu.data.source.interfaces.OnlinePayUrlDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.SelfHelpPreferentialSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BirthdayBonusViewModel @Inject constructor(
    private val freeGiftMoneyRepository: FreeGiftMoneyDataSource,
    private val userInfoRepository: UserInfoDataSource,
    private val onlinePayUrlRepository: OnlinePayUrlDataSource,
    private val selfHelpPreferentialSharedEvents: SelfHelpPreferentialSharedEvents
) : AppViewModel() {
    /**
     * The buffered channel holds effects sent before the view starts collecting, such as the one
     * from the init load; receiveAsFlow hands each effect to only one collector.
     */
    private val _effects = Channel<BirthdayBonusEffect>(Channel.BUFFERED)
    val effects: Flow<BirthdayBonusEffect> = _effects.receiveAsFlow()

    init {
        loadBirthdayBonusInfo()
    }

    /**
     * send suspends, so it runs in a viewModelScope coroutine to let the non-suspending Rx
     * callbacks emit.
     */
    private fun emitEffect(effect: BirthdayBonusEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    // Claim window runs from three days before to three days after this year's birthday
    private fun getBirthdayClaimWindowText(birthDate: String): String = try {
        val todaycal = Calendar.getInstance()
        val currentYear = todaycal[Calendar.YEAR]
        // SimpleDateFormat is lenient by default, so a Feb 29 birthday in a non-leap year parses
        // as Mar 1 and gives the window 2.26～3.4.
        val format: DateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
        var thisYearBirthday = birthDate
        // Only a dotted date with exactly three parts gets the current year swapped in; any other
        // string is parsed unchanged.
        if (!TextUtils.isEmpty(birthDate) && birthDate.contains(".")) {
            val births = birthDate.split(".")
            if (births.size == 3) {
                val month = births[1]
                val day = births[2]
                thisYearBirthday = "$currentYear.$month.$day"
            }
        }
        // A string that doesn't match the pattern throws here, and the catch returns the raw
        // birthDate instead.
        val date = format.parse(thisYearBirthday)!!
        todaycal.time = date
        todaycal.add(Calendar.DAY_OF_YEAR, -3)
        val startMonth = todaycal[Calendar.MONTH] + 1
        val startDay = todaycal[Calendar.DAY_OF_MONTH]
        // Six days after the start is three days after the birthday; for example, 12.30 gives
        // 12.27～1.2, because Calendar.add rolls into the next year.
        todaycal.add(Calendar.DAY_OF_YEAR, 6)
        val endMonth = todaycal[Calendar.MONTH] + 1
        val endDay = todaycal[Calendar.DAY_OF_MONTH]
        "领取时间：" + startMonth + "." + startDay + "～" + endMonth + "." + endDay
    } catch (_: Exception) {
        birthDate
    }

    /**
     * Claims the bonus by platCode; on success the shared event fires first, then OnGetSuccess
     * carries the display name plat.
     */
    fun getBirthdayBonus(platform: GamePlatBalanceInfo) {
        val single: Flowable<NullData> = freeGiftMoneyRepository.receiveGiftWithCode(platform.platCode)
            .compose(SchedulersTransformer())
        val subscriber: DisposableSubscriber<NullData> = object : DisposableSubscriber<NullData>() {
            override fun onNext(response: NullData) {
                selfHelpPreferentialSharedEvents.emitFirstEvent()
                emitEffect(BirthdayBonusEffect.OnGetSuccess(platform.plat))
            }
            override fun onError(t: Throwable) {
                // A throwable without a message shows an empty toast.
                sendToast(t.message ?: "")
            }
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        single.subscribe(subscriber)
    }

    fun loadBirthdayBonusInfo() {
        val single: Flowable<BirthdayMoneyResponse> = freeGiftMoneyRepository.fetchBirthdayMoney()
            .compose(SchedulersTransformer())
        val subscriber: DisposableSubscriber<BirthdayMoneyResponse> = object : DisposableSubscriber<BirthdayMoneyResponse>() {
            override fun onNext(response: BirthdayMoneyResponse) {
                // A null or empty `is` means the bonus can't be claimed now; the claim-window text
                // is built only when msg contains the window phrase.
                if (response.`is`.isNullOrEmpty()) {
                    val buttonText =
                        if (response.msg.contains("内领取")) getBirthdayClaimWindowText(response.birthDay) else null
                    emitEffect(
                        BirthdayBonusEffect.CantBirthdayBonus(
                            birthday = response.birthDay,
                            msg = response.msg,
                            amount = response.amount,
                            buttonText = buttonText
                        )
                    )
                } else {
                    // Otherwise the amount becomes money, and the platform list is passed on for
                    // the user to pick from.
                    emitEffect(
                        BirthdayBonusEffect.RenderBonusAndPlats(
                            birthday = response.birthDay,
                            money = response.amount,
                            list = response.platformInfo
                        )
                    )
                }
            }
            override fun onError(t: Throwable) {
                sendToast(t.message ?: "")
            }
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        single.subscribe(subscriber)
    }

    fun openDeposit() {
        val single: Flowable<OnlinePayUrlOldResponse> = onlinePayUrlRepository.fetchOnlinePayUrl("BirthdayBonusViewModel")
            .compose(SchedulersTransformer())
        val subscriber: DisposableSubscriber<OnlinePayUrlOldResponse> = object : DisposableSubscriber<OnlinePayUrlOldResponse>() {
            override fun onNext(response: OnlinePayUrlOldResponse) {
                // Only the exact value "app" opens the in-app deposit screen; any other value,
                // including null, goes to the URL branch.
                if (response.depositOpenType == "app") {
                    emitEffect(BirthdayBonusEffect.NavigateDeposit)
                } else {
                    val openUrl =
                        if (response.onlinePayUrlListV2.isNullOrEmpty()) "" else (response.onlinePayUrlListV2[0].openUrl ?: "")
                    emitEffect(BirthdayBonusEffect.OpenDepositUrl(response.openType ?: "", openUrl))
                }
            }
            override fun onError(t: Throwable) {
                sendToast(t.message ?: "")
            }
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        single.subscribe(subscriber)
    }

    fun updateBirthday(birthday: String) {
        // Only the birthday argument is set; every other field is passed as null.
        val single: Flowable<NullData> = userInfoRepository.updateUserInfo(null, null, birthday, null, null, null)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(nullData: NullData) {
                // If no user info is cached, info stays null and the birthday isn't stored
                // locally, but the success effect and the reload still happen.
                val info = GlobalCache.getInstance().userInfo
                info?.birthday = birthday
                GlobalCache.getInstance().userInfo = info
                emitEffect(BirthdayBonusEffect.UpdateUserInfoSuccess(birthday))
                // Reloads the bonus info so that eligibility and the claim window reflect the new
                // birthday.
                loadBirthdayBonusInfo()
            }
            override fun onError(t: Throwable) {
                sendToast(t.message ?: "")
            }
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        single.subscribe(subscriber)
    }
}
