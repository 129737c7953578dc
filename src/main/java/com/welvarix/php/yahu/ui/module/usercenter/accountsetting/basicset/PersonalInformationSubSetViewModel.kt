/*
 * Updates one profile field, chosen by a numeric type code, through remote Rx calls. It reports
 * the outcome as one-time effects on a buffered channel and through shared event objects. Codes 0,
 * 2, 3 and 4 all go through updateUserInfo, which receives the new text in the chosen slot and the
 * current UserInfo values in the other slots. Code 1 uses the separate nickname endpoint. Both
 * request chains pass through SchedulersTransformer, turn loading on at start and off on result or
 * error, and register their subscriber with addDisposable.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.MomentOperateType
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PersonalInformationSubSetViewModel @Inject constructor(
    private val userInfoDataSource: UserInfoDataSource,
    private val momentDataSource: MomentDataSource,
    private val userProfileSharedEvents: UserProfileSharedEvents,
    private val playerInfoSharedEvents: PlayerInfoSharedEvents
) : AppViewModel() {

    /**
     * The buffer holds events until the screen collects them. With receiveAsFlow, each event goes
     * to only one collector, once.
     */
    private val _effects = Channel<PersonalInformationSubSetEffect>(Channel.BUFFERED)
    val effects = _effects.receiveAsFlow()

    /**
     * Sending happens in a coroutine because the Rx callbacks that call this are not suspending.
     */
    private fun emitUpdateSuccess() {
        viewModelScope.launch {
            _effects.send(PersonalInformationSubSetEffect.UpdateSuccess)
        }
    }

    /**
     * This only emits the effect; the actual name change happens when the screen later calls
     * updatePersonalInfo with type 0.
     */
    fun confirmUpdateRealName() {
        viewModelScope.launch {
            _effects.send(PersonalInformationSubSetEffect.ConfirmUpdateRealName)
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * 0 真实姓名
     * 1 昵称
     * 2 出生年月
     * 3 微信号
     * 4 QQ
     */
    fun updatePersonalInfo(
        updateTextContentType : Int,
        updateText : String,
        idNum: String?,
        userInfo : UserInfo?,
        operateType: MomentOperateType?
    ){
        // A type of -1 means nothing to update. Other unknown codes also stop, in the else branch.
        if (updateTextContentType == -1){
            return
        }

        // With a null userInfo no request is made, loading stays unchanged and no effect is
        // emitted.
        userInfo?.also {
            // This when is an expression: its Flowable result is composed and subscribed below.
            // Branch 1 and else return instead, so they never reach that shared chain.
            when(updateTextContentType){
                0 -> { //0 真实姓名
                    // The real-name update is the only branch that sends a name and an ID number.
                    userInfoDataSource.updateUserInfo(updateText, idNum, it.birthday, it.qq, it.wechat, it.aliasName)
                }
                2 -> {//2 出生年月
                    // The name and ID slots are sent as null here. Example: type 3 with "abc"
                    // calls updateUserInfo(null, null, birthday, qq, "abc", aliasName).
                    userInfoDataSource.updateUserInfo(null, null, updateText, it.qq, it.wechat, it.aliasName)

                }
                3 -> {//3 微信号
                    userInfoDataSource.updateUserInfo(null, null, it.birthday, it.qq, updateText, it.aliasName)

                }
                4 -> {//4 QQ
                    userInfoDataSource.updateUserInfo(null, null, it.birthday, updateText, it.wechat, it.aliasName)

                }
                1 -> { //1 昵称
                    // The nickname uses its own endpoint and subscriber, because on success it
                    // also broadcasts the new name.
                    momentDataSource.updateNickname(updateText)
                        .compose(SchedulersTransformer())
                        .subscribe(
                            object : DisposableSubscriber<NullData>(){
                                override fun onStart() {
                                    super.onStart()
                                    setLoading(true)
                                }

                                override fun onNext(t : NullData) {
                                    setLoading(false)
                                    emitUpdateSuccess()
                                    playerInfoSharedEvents.emitUpdateUserInfoSuccess(false)
                                    // Listeners receive both the new nickname and the operateType
                                    // the caller passed in.
                                    userProfileSharedEvents.emitNicknameUpdated(updateText, operateType)
                                }

                                // A failure only clears loading, so the screen gets no effect and
                                // no event is broadcast.
                                override fun onError(t : Throwable) {
                                    setLoading(false)
                                }

                                override fun onComplete() {

                                }
                            }.also {
                                addDisposable(it)
                            }
                        )
                    // Without this return, the when expression would have no Flowable to compose
                    // for the shared chain below.
                    return
                }
                else -> return
            }.compose(SchedulersTransformer())
                .subscribe(
                    object : DisposableSubscriber<NullData>(){
                        // Loading turns on before any request data flows.
                        override fun onStart() {
                            super.onStart()
                            setLoading(true)
                        }

                        override fun onNext(t : NullData) {
                            setLoading(false)
                            emitUpdateSuccess()
                            // The flag is true only when the real name was the field updated.
                            playerInfoSharedEvents.emitUpdateUserInfoSuccess(updateTextContentType == 0)
                        }

                        override fun onError(t : Throwable) {
                            // As with the nickname, a failure emits nothing apart from clearing
                            // loading.
                            setLoading(false)
                        }

                        override fun onComplete() {

                        }
                    }.also {
                        addDisposable(it)
                    }
                )

        }
    }
}
