/*
 * Loads the user's bet records once, when the ViewModel is created, and exposes them as a
 * StateFlow for the screen to observe. The init block starts one RxJava request through the
 * promotion repository. A result replaces the flow's value, and a failure becomes a toast. The
 * value stays null until a list arrives, so null means not loaded or failed, while an empty list
 * means the load succeeded with no records.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord

import com.welvarix.php.yahu.data.source.entity.usercenter.vip.UserPlatBetModel
import com.welvarix.php.yahu.data.source.interfaces.SelfPromotionDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

@HiltViewModel
class VipBetRecordViewModel @Inject constructor(
    private val promotionRepository: SelfPromotionDataSource
) : AppViewModel() {

    private val _betRecords = MutableStateFlow<ArrayList<UserPlatBetModel>?>(null)
    val betRecords: StateFlow<ArrayList<UserPlatBetModel>?> = _betRecords.asStateFlow()

    init {
        loadBetRecords()
    }

    private fun loadBetRecords() {
        val flowable = promotionRepository.getUserPlatBets()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<List<UserPlatBetModel>>() {
                override fun onStart() {
                    // Requests unbounded items so the upstream is never held back by backpressure.
                    request(Long.MAX_VALUE)
                }

                override fun onNext(data: List<UserPlatBetModel>) {
                    // An ArrayList is stored as it is; any other List is copied into a new
                    // ArrayList to fit the flow's type.
                    _betRecords.value = data as? ArrayList<UserPlatBetModel> ?: ArrayList(data)
                }

                override fun onError(e: Throwable) {
                    sendToast(e.message ?: "")
                }

                override fun onComplete() {
                }
            }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
